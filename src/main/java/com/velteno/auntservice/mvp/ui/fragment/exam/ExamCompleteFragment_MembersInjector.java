/*
 * Dagger member injector that sets the fragment's presenter from a provider when the fragment is
 * injected.
 */
package com.velteno.auntservice.mvp.ui.fragment.exam;

import com.velteno.auntservice.mvp.base.BaseTrainFragment_MembersInjector;
import com.velteno.auntservice.mvp.presenter.ExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamCompleteFragment_MembersInjector implements MembersInjector<ExamCompleteFragment> {
  private final Provider<ExamPresenter> mPresenterProvider;

  public ExamCompleteFragment_MembersInjector(Provider<ExamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExamCompleteFragment> create(
      Provider<ExamPresenter> mPresenterProvider) {
    return new ExamCompleteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExamCompleteFragment instance) {
    // Takes a presenter from the provider on each injection and stores it through the base class
    // injector, which sets mPresenter.
    BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
