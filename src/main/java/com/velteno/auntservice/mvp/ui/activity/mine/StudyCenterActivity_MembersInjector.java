package com.velteno.auntservice.mvp.ui.activity.mine;

import com.velteno.auntservice.mvp.base.BaseTrainActivity_MembersInjector;
import com.velteno.auntservice.mvp.presenter.StudyCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the presenter field inherited from BaseTrainActivity, through
 * BaseTrainActivity_MembersInjector.
 */
public final class StudyCenterActivity_MembersInjector implements MembersInjector<StudyCenterActivity> {
  private final Provider<StudyCenterPresenter> mPresenterProvider;

  public StudyCenterActivity_MembersInjector(Provider<StudyCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StudyCenterActivity> create(
      Provider<StudyCenterPresenter> mPresenterProvider) {
    return new StudyCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StudyCenterActivity instance) {
    // The provider is queried each time an activity is injected, so its scope decides whether
    // instances share one presenter.
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
