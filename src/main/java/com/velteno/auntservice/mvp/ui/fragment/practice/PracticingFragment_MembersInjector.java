/*
 * Puts the practice presenter into the practicing fragment's mPresenter field, using the base
 * fragment's injector to set it.
 */
package com.velteno.auntservice.mvp.ui.fragment.practice;

import com.velteno.auntservice.mvp.base.BaseTrainFragment_MembersInjector;
import com.velteno.auntservice.mvp.presenter.PracticingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticingFragment_MembersInjector implements MembersInjector<PracticingFragment> {
  private final Provider<PracticingPresenter> mPresenterProvider;

  public PracticingFragment_MembersInjector(Provider<PracticingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticingFragment> create(
      Provider<PracticingPresenter> mPresenterProvider) {
    return new PracticingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticingFragment instance) {
    // The presenter is taken from the provider each time injectMembers runs, not when this
    // injector is built.
    BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
