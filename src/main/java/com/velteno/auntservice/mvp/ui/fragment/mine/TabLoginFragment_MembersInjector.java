/*
 * Supplies TabLoginFragment's presenter through Dagger. On each injectMembers call it takes one
 * presenter from the provider and passes it to BaseTrainFragment_MembersInjector, which writes the
 * mPresenter field.
 */
package com.velteno.auntservice.mvp.ui.fragment.mine;

import com.velteno.auntservice.mvp.base.BaseTrainFragment_MembersInjector;
import com.velteno.auntservice.mvp.presenter.TabLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabLoginFragment_MembersInjector implements
    MembersInjector<TabLoginFragment> {

  private final Provider<TabLoginPresenter> mPresenterProvider;

  public TabLoginFragment_MembersInjector(final Provider<TabLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabLoginFragment> create(
      Provider<TabLoginPresenter> mPresenterProvider) {
    return new TabLoginFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * A new provider.get() happens on every call, so injecting twice may assign a different
   * presenter instance.
   */
  @Override
  public void injectMembers(final TabLoginFragment instance) {
    BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
