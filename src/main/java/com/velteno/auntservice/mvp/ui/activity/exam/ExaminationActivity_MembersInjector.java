/*
 * Gives an ExaminationActivity its presenter. Each injectMembers call takes one presenter from the
 * provider that was received at construction or through create. It stores the presenter through
 * the base-class injector, because the field is declared in BaseTrainActivity.
 */
package com.velteno.auntservice.mvp.ui.activity.exam;

import com.velteno.auntservice.mvp.base.BaseTrainActivity_MembersInjector;
import com.velteno.auntservice.mvp.presenter.ExaminationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExaminationActivity_MembersInjector implements MembersInjector<ExaminationActivity> {
  private final Provider<ExaminationPresenter> mPresenterProvider;

  public ExaminationActivity_MembersInjector(Provider<ExaminationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExaminationActivity> create(
      Provider<ExaminationPresenter> mPresenterProvider) {
    return new ExaminationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExaminationActivity instance) {
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
