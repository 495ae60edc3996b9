/*
 * Gives a PracticeActivity its presenter by taking one from the provider and storing it through
 * the base activity's injector helper each time injectMembers is called.
 */
package com.velteno.auntservice.mvp.ui.activity.practice;

import com.velteno.auntservice.mvp.base.BaseTrainActivity_MembersInjector;
import com.velteno.auntservice.mvp.presenter.PracticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeActivity_MembersInjector implements MembersInjector<PracticeActivity> {
  private final Provider<PracticePresenter> mPresenterProvider;

  public PracticeActivity_MembersInjector(Provider<PracticePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticeActivity> create(
      Provider<PracticePresenter> mPresenterProvider) {
    return new PracticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticeActivity instance) {
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
