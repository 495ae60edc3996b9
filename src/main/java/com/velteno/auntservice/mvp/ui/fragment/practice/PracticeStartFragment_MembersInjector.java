/*
 * Puts the practice presenter into the start fragment's mPresenter field, using the base
 * fragment's injector to set it.
 */
package com.velteno.auntservice.mvp.ui.fragment.practice;

import com.velteno.auntservice.mvp.base.BaseTrainFragment_MembersInjector;
import com.velteno.auntservice.mvp.presenter.PracticingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeStartFragment_MembersInjector implements MembersInjector<PracticeStartFragment> {
  private final Provider<PracticingPresenter> mPresenterProvider;

  public PracticeStartFragment_MembersInjector(
      Provider<PracticingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PracticeStartFragment> create(
      Provider<PracticingPresenter> mPresenterProvider) {
    return new PracticeStartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PracticeStartFragment instance) {
    // The presenter is taken from the provider at the moment of injection, not when this injector
    // is built.
    BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
