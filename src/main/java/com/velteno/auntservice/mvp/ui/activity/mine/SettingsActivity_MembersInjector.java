/*
 * Supplies a SettingsActivity with its SettingsPresenter. The injector holds a provider and, at
 * injection time, writes one presenter from it into the activity through the base activity's
 * presenter setter.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import com.velteno.auntservice.mvp.base.BaseTrainActivity_MembersInjector;
import com.velteno.auntservice.mvp.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> mPresenterProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsPresenter> mPresenterProvider) {
    return new SettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // get() runs on every injection, so the provider's scope decides whether injections share a
    // presenter.
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
