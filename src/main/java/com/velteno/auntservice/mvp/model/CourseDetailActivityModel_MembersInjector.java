/*
 * Fills the Gson and Application fields of a CourseDetailActivityModel that already exists.
 * injectMembers() reads each provider once and delegates to the static setters. The model's
 * factory calls those setters too, so both injection paths share one assignment.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailActivityModel_MembersInjector implements MembersInjector<CourseDetailActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CourseDetailActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CourseDetailActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CourseDetailActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CourseDetailActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly; this compiles only because the model's mGson has no access modifier
   * and this class sits in the same package.
   */
  public static void injectMGson(CourseDetailActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CourseDetailActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
