/*
 * Supplies CommentModel's Gson and Application fields, either from its two providers in
 * injectMembers or from explicit values through the static setters that the factory uses after
 * construction.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentModel_MembersInjector implements MembersInjector<CommentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {

    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommentModel instance) {
    // Gson is injected before Application, and since both steps are plain assignments neither
    // depends on the other.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Sets the field directly, replacing any Gson the instance already held.
   */
  public static void injectMGson(CommentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
