/*
 * Fills NewCommentModel's Gson and Application fields once the object exists, either through
 * injectMembers() with its stored providers or through the static setters that
 * NewCommentModel_Factory calls with values it has already fetched.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCommentModel_MembersInjector implements MembersInjector<NewCommentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewCommentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<NewCommentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new NewCommentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(NewCommentModel instance) {
    // Each call reads both providers again; a second injection on the same model overwrites the
    // earlier references.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(NewCommentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(NewCommentModel instance, Application mApplication) {
    // Direct assignment with no validation, so a null Application is stored as is.
    instance.mApplication = mApplication;
  }
}
