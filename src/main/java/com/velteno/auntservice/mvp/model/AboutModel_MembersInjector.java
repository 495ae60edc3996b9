/*
 * Sets AboutModel's package-visible Gson and Application fields from providers, either both at
 * once through injectMembers or one at a time through the static helpers that the factory calls.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutModel_MembersInjector implements MembersInjector<AboutModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AboutModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {

    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AboutModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AboutModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AboutModel instance) {
    // Each call asks both providers again rather than reusing values from an earlier injection.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field write, which works because this class sits in the model's package and the field
   * is not private.
   */
  public static void injectMGson(AboutModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AboutModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
