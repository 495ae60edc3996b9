/*
 * Injects the Gson and Application fields of an existing CommonCourseModel. injectMembers() takes
 * one value from each provider and passes it to the static setters. The model's factory also calls
 * those setters directly, so both routes assign the fields the same way.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonCourseModel_MembersInjector implements MembersInjector<CommonCourseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommonCourseModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommonCourseModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommonCourseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommonCourseModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, which requires the field to be visible within this package.
   */
  public static void injectMGson(CommonCourseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommonCourseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
