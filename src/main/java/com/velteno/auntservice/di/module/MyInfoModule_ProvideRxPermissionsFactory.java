/*
 * Produces RxPermissions for the MyInfo screen: get() pulls the view from viewProvider and hands
 * it to MyInfoModule.provideRxPermissions. A fresh instance is made on every call, because this
 * class stores nothing but the provider.
 */
package com.velteno.auntservice.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.mvp.contract.MyInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyInfoModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<MyInfoContract.View> viewProvider;

  public MyInfoModule_ProvideRxPermissionsFactory(Provider<MyInfoContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static MyInfoModule_ProvideRxPermissionsFactory create(
      Provider<MyInfoContract.View> viewProvider) {
    return new MyInfoModule_ProvideRxPermissionsFactory(viewProvider);
  }

  /**
   * Wraps the module call in a null check that throws NullPointerException with the message below.
   */
  public static RxPermissions provideRxPermissions(MyInfoContract.View view) {
    return Preconditions.checkNotNull(
        MyInfoModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
