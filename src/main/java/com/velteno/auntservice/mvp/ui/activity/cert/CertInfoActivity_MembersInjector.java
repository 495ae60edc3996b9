/*
 * Supplies CertInfoActivity with its presenter: it holds a presenter provider and, on each
 * injectMembers call, takes one presenter from it and sets it through the base activity's
 * injector.
 */
package com.velteno.auntservice.mvp.ui.activity.cert;

import com.velteno.auntservice.mvp.base.BaseTrainActivity_MembersInjector;
import com.velteno.auntservice.mvp.presenter.CertInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertInfoActivity_MembersInjector implements MembersInjector<CertInfoActivity> {
  private final Provider<CertInfoPresenter> mPresenterProvider;

  public CertInfoActivity_MembersInjector(Provider<CertInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertInfoActivity> create(
      Provider<CertInfoPresenter> mPresenterProvider) {
    return new CertInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertInfoActivity instance) {
    // Calls the provider once for each injected instance.
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
