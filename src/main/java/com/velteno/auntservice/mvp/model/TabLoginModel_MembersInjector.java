/*
 * Assigns Gson and Application to a TabLoginModel that has already been constructed. Values come
 * either from the held providers in injectMembers or from arguments passed to the static setters
 * that TabLoginModel_Factory calls.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabLoginModel_MembersInjector implements MembersInjector<TabLoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TabLoginModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TabLoginModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TabLoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TabLoginModel instance) {
    // Providers are queried at the moment of injection, Gson first and then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * There is no null check, so a null argument is stored as is, replacing any earlier value.
   */
  public static void injectMGson(TabLoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TabLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
