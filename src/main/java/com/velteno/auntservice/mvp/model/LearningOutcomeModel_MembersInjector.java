/*
 * Assigns LearningOutcomeModel's two package-private injected fields. injectMembers does this from
 * the stored providers, and the static setters do it from ready values for
 * LearningOutcomeModel_Factory.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningOutcomeModel_MembersInjector implements MembersInjector<LearningOutcomeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LearningOutcomeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LearningOutcomeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LearningOutcomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Gson is set first, then Application. Each call fetches new values from both providers and
   * overwrites whatever the model held.
   */
  @Override
  public void injectMembers(LearningOutcomeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct field write without a null check; a null argument simply leaves the field null.
   */
  public static void injectMGson(LearningOutcomeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(
      LearningOutcomeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
