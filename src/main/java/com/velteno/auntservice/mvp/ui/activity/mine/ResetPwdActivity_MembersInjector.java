/*
 * Supplies a ResetPwdActivity with its RegisterPresenter. The injector holds a provider, and on
 * each injection it takes one presenter from it and stores it through the base activity's shared
 * presenter setter.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import com.velteno.auntservice.mvp.base.BaseTrainActivity_MembersInjector;
import com.velteno.auntservice.mvp.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPwdActivity_MembersInjector implements MembersInjector<ResetPwdActivity> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public ResetPwdActivity_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPwdActivity> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new ResetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPwdActivity instance) {
    // get() is called on every injection, so the provider's scope decides whether repeated
    // injections share one presenter.
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
