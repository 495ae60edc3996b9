/*
 * Injects the presenter into a BaseTrainFragment. injectMembers takes one presenter from
 * mPresenterProvider and stores it through injectMPresenter, which writes the protected mPresenter
 * field directly. create() builds the injector for a given provider, and the static setter can
 * also be called alone with a ready presenter.
 */
package com.velteno.auntservice.mvp.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseTrainFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BaseTrainFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseTrainFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseTrainFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseTrainFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseTrainFragment<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends IPresenter> void injectMPresenter(BaseTrainFragment<P> instance,
      P mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
