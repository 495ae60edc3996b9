/*
 * Injects the Gson and Application fields of AuthentificationModel, either from the stored
 * providers through injectMembers or from given values through the static setters, which the
 * factory uses right after construction.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthentificationModel_MembersInjector
    implements MembersInjector<AuthentificationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AuthentificationModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {

    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AuthentificationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AuthentificationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AuthentificationModel instance) {
    // Reads both providers on each call, so injecting two instances asks each provider twice.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment into a package-visible field, so passing null simply clears it.
   */
  public static void injectMGson(AuthentificationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AuthentificationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
