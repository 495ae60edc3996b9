/*
 * Writes the Gson and Application fields of a CertInfoModel: the factory calls the static setters
 * directly after construction, while injectMembers fills an existing instance from the held
 * providers.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertInfoModel_MembersInjector implements MembersInjector<CertInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CertInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {

    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CertInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CertInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CertInfoModel instance) {
    // Requests fresh values from both providers on each call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CertInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Overwrites any Application already set on the instance.
   */
  public static void injectMApplication(CertInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
