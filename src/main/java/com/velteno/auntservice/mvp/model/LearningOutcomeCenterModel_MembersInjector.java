/*
 * Fills LearningOutcomeCenterModel's two package-private injected fields. injectMembers reads the
 * stored providers, while the static setters take ready values and are what
 * LearningOutcomeCenterModel_Factory uses after construction.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningOutcomeCenterModel_MembersInjector implements MembersInjector<LearningOutcomeCenterModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearningOutcomeCenterModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearningOutcomeCenterModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearningOutcomeCenterModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is written before Application, and both providers are queried on every call, so repeating
   * it on the same model replaces the earlier values.
   */
  @Override
  public void injectMembers(LearningOutcomeCenterModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(
      LearningOutcomeCenterModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns the field directly with no null check; sharing the model's package is what makes this
   * write legal.
   */
  public static void injectMApplication(
      LearningOutcomeCenterModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
