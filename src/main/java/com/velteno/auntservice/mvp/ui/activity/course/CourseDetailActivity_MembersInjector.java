/*
 * Injects two fields into CourseDetailActivity: the presenter, set through the base class's
 * injectMPresenter, and mRxPermissions, set directly. Each injectMembers call asks both providers
 * for a value, presenter first.
 */
package com.velteno.auntservice.mvp.ui.activity.course;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.mvp.base.BaseTrainActivity_MembersInjector;
import com.velteno.auntservice.mvp.presenter.CourseDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseDetailActivity_MembersInjector implements MembersInjector<CourseDetailActivity> {
  private final Provider<CourseDetailPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public CourseDetailActivity_MembersInjector(Provider<CourseDetailPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  /**
   * Factory matching the constructor's two providers, which must be passed in the same order:
   * presenter, then permissions.
   */
  public static MembersInjector<CourseDetailActivity> create(
      Provider<CourseDetailPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new CourseDetailActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(CourseDetailActivity instance) {
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * Static, so the permissions field can be set on its own without a presenter; injectMembers uses
   * it for its second step.
   */
  public static void injectMRxPermissions(CourseDetailActivity instance, RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
