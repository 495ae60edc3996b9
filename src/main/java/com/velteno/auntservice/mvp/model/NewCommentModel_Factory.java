/*
 * Assembles NewCommentModel for the Dagger graph: get() calls the constructor with a repository
 * manager, then uses NewCommentModel_MembersInjector's static setters to fill mGson and
 * mApplication. create() wraps the three providers without reading them, so the providers supply
 * nothing until get() builds a model.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewCommentModel_Factory implements Factory<NewCommentModel> {
  /**
   * Each of these three providers is queried every time get() runs; whether the results are shared
   * across models depends on the providers' scopes, not on this class.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewCommentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewCommentModel get() {
    // Field setters run only after the constructor has finished, so mGson and mApplication are
    // null inside the constructor.
    NewCommentModel instance = new NewCommentModel(repositoryManagerProvider.get());
    NewCommentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewCommentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NewCommentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new NewCommentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the comment model it returns lacks both the Gson and the Application
   * reference.
   */
  public static NewCommentModel newInstance(IRepositoryManager repositoryManager) {
    return new NewCommentModel(repositoryManager);
  }
}
