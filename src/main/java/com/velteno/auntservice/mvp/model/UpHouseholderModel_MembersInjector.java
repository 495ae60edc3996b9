/*
 * Sets the Gson and Application fields on an UpHouseholderModel that already exists. injectMembers
 * takes its values from the providers held since construction, while the static setters take the
 * values directly.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpHouseholderModel_MembersInjector implements MembersInjector<UpHouseholderModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UpHouseholderModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UpHouseholderModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UpHouseholderModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UpHouseholderModel instance) {
    // Both providers are read at injection time, Gson before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(UpHouseholderModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Plain assignment to the package-private field, so any previous value is overwritten, including
   * a null left by onDestroy.
   */
  public static void injectMApplication(UpHouseholderModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
