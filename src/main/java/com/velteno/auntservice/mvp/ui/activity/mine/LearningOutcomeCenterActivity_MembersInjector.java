/*
 * Gives a LearningOutcomeCenterActivity its presenter for Dagger. injectMembers takes a value from
 * the stored provider and hands it to the base-class injector, which assigns the activity's
 * mPresenter field.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import com.velteno.auntservice.mvp.base.BaseTrainActivity_MembersInjector;
import com.velteno.auntservice.mvp.presenter.LearningOutcomeCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningOutcomeCenterActivity_MembersInjector implements MembersInjector<LearningOutcomeCenterActivity> {
  private final Provider<LearningOutcomeCenterPresenter> mPresenterProvider;

  public LearningOutcomeCenterActivity_MembersInjector(
      Provider<LearningOutcomeCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearningOutcomeCenterActivity> create(
      Provider<LearningOutcomeCenterPresenter> mPresenterProvider) {
    return new LearningOutcomeCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearningOutcomeCenterActivity instance) {
    // The provider is asked on every injection; whether that returns a new presenter depends on
    // how it was bound.
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
