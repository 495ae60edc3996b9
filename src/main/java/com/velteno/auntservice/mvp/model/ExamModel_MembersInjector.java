/*
 * Populates ExamModel's Gson and Application fields. injectMembers() requests one value from each
 * provider and hands it to the matching static setter. ExamModel_Factory calls the same setters
 * right after building a model.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamModel_MembersInjector implements MembersInjector<ExamModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ExamModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ExamModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ExamModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ExamModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field write, possible because ExamModel's mGson is package-private and both classes
   * share a package.
   */
  public static void injectMGson(ExamModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ExamModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
