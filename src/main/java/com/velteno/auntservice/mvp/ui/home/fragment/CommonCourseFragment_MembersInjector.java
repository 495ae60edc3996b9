/*
 * Supplies the fragment's presenter: on each injection it takes a fresh value from the provider
 * and hands it to the base fragment's injector, which sets mPresenter.
 */
package com.velteno.auntservice.mvp.ui.home.fragment;

import com.velteno.auntservice.mvp.base.BaseTrainFragment_MembersInjector;
import com.velteno.auntservice.mvp.presenter.CommonCoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonCourseFragment_MembersInjector implements MembersInjector<CommonCourseFragment> {
  private final Provider<CommonCoursePresenter> mPresenterProvider;

  public CommonCourseFragment_MembersInjector(Provider<CommonCoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory; the result is the same as calling the constructor.
   */
  public static MembersInjector<CommonCourseFragment> create(
      Provider<CommonCoursePresenter> mPresenterProvider) {
    return new CommonCourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommonCourseFragment instance) {
    // The provider is asked once for each injected fragment.
    BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
