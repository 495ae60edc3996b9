/*
 * Writes HomeMoreModel's two package-private injected fields. This happens either through
 * injectMembers with the stored providers, or through the static setters that
 * HomeMoreModel_Factory calls during get().
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMoreModel_MembersInjector implements MembersInjector<HomeMoreModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeMoreModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HomeMoreModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HomeMoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider anew on every call and assigns Gson, then Application, replacing any
   * values the model already held.
   */
  @Override
  public void injectMembers(HomeMoreModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field write with no null check: passing null leaves the field null.
   */
  public static void injectMGson(HomeMoreModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      HomeMoreModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
