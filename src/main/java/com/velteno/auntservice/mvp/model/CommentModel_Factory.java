/*
 * Dagger factory that produces CommentModel: create stores providers for the repository manager,
 * Gson and Application. get() builds a new model with the repository manager, then sets the other
 * two values as fields through CommentModel_MembersInjector.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentModel_Factory implements Factory<CommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {

    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommentModel get() {
    CommentModel instance = new CommentModel(repositoryManagerProvider.get());
    // The field values are read from their providers only now, after construction has succeeded.
    CommentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model through the constructor alone, leaving its Gson and Application fields unset,
   * unlike get().
   */
  public static CommentModel newInstance(IRepositoryManager repositoryManager) {
    return new CommentModel(repositoryManager);
  }
}
