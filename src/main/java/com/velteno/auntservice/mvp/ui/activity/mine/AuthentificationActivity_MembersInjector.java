/*
 * Fills two injected members of an AuthentificationActivity from the providers received at
 * construction. The presenter is stored through the base-class injector because its field is
 * declared in BaseTrainActivity. The RxPermissions helper is assigned directly by
 * injectMRxPermissions. Each injectMembers call asks each provider once, presenter first.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.mvp.base.BaseTrainActivity_MembersInjector;
import com.velteno.auntservice.mvp.presenter.AuthentificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthentificationActivity_MembersInjector implements MembersInjector<AuthentificationActivity> {
  private final Provider<AuthentificationPresenter> mPresenterProvider;

  private final Provider<RxPermissions> mRxPermissionsProvider;

  public AuthentificationActivity_MembersInjector(
      Provider<AuthentificationPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mRxPermissionsProvider = mRxPermissionsProvider;
  }

  public static MembersInjector<AuthentificationActivity> create(
      Provider<AuthentificationPresenter> mPresenterProvider,
      Provider<RxPermissions> mRxPermissionsProvider) {
    return new AuthentificationActivity_MembersInjector(mPresenterProvider, mRxPermissionsProvider);
  }

  @Override
  public void injectMembers(AuthentificationActivity instance) {
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMRxPermissions(instance, mRxPermissionsProvider.get());
  }

  /**
   * Writes the activity's field directly, which works only because that field is not private and
   * this class shares its package.
   */
  public static void injectMRxPermissions(AuthentificationActivity instance,
      RxPermissions mRxPermissions) {
    instance.mRxPermissions = mRxPermissions;
  }
}
