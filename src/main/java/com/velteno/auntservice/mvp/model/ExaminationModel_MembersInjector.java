/*
 * Injects Gson and Application into an ExaminationModel that has already been constructed.
 * injectMembers() takes one value per provider and passes it to the static setters.
 * ExaminationModel_Factory also calls those setters after construction, which keeps both paths
 * identical.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExaminationModel_MembersInjector implements MembersInjector<ExaminationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExaminationModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ExaminationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ExaminationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ExaminationModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment works because the field has no access modifier and this class lives in the
   * model's package.
   */
  public static void injectMGson(ExaminationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ExaminationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
