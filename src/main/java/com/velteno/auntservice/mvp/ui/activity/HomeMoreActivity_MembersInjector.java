/*
 * Fills the presenter field of a HomeMoreActivity: it holds a provider of HomeMorePresenter and,
 * on each injectMembers call, takes a value from that provider and passes it to the
 * BaseTrainActivity injector's setter.
 */
package com.velteno.auntservice.mvp.ui.activity;

import com.velteno.auntservice.mvp.base.BaseTrainActivity_MembersInjector;
import com.velteno.auntservice.mvp.presenter.HomeMorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMoreActivity_MembersInjector implements MembersInjector<HomeMoreActivity> {
  private final Provider<HomeMorePresenter> mPresenterProvider;

  public HomeMoreActivity_MembersInjector(Provider<HomeMorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<HomeMoreActivity> create(
      Provider<HomeMorePresenter> mPresenterProvider) {
    return new HomeMoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMoreActivity instance) {
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
