package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PracticeModel's Gson and Application fields after construction, either from its providers
 * via injectMembers() or from caller-supplied values through the two static setters used by
 * PracticeModel_Factory.
 */
public final class PracticeModel_MembersInjector implements MembersInjector<PracticeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PracticeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PracticeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PracticeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PracticeModel instance) {
    // Gson is injected before Application, and both providers are called anew each time, so
    // repeated injection may change the stored objects.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PracticeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PracticeModel instance, Application mApplication) {
    // No null check: whatever is passed, including null, becomes the model's Application
    // reference.
    instance.mApplication = mApplication;
  }
}
