/*
 * Gives a LearningOutcomeActivity its presenter for Dagger. injectMembers takes a value from the
 * provider and passes it to the base-class injector, which sets the activity's mPresenter.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import com.velteno.auntservice.mvp.base.BaseTrainActivity_MembersInjector;
import com.velteno.auntservice.mvp.presenter.LearningOutcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearningOutcomeActivity_MembersInjector implements MembersInjector<LearningOutcomeActivity> {
  private final Provider<LearningOutcomePresenter> mPresenterProvider;

  public LearningOutcomeActivity_MembersInjector(Provider<LearningOutcomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LearningOutcomeActivity> create(
      Provider<LearningOutcomePresenter> mPresenterProvider) {
    return new LearningOutcomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LearningOutcomeActivity instance) {
    // The provider is asked again on every call; whether it returns a new presenter depends on how
    // it was bound.
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
