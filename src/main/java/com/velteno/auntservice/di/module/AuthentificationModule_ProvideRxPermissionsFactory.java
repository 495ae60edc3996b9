/*
 * Turns the view provider into RxPermissions instances by calling
 * AuthentificationModule.provideRxPermissions. The class holds only the provider, so each get()
 * looks up the view again and builds a new object; nothing is cached here.
 */
package com.velteno.auntservice.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.mvp.contract.AuthentificationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthentificationModule_ProvideRxPermissionsFactory
    implements Factory<RxPermissions> {
  private final Provider<AuthentificationContract.View> viewProvider;

  public AuthentificationModule_ProvideRxPermissionsFactory(
      Provider<AuthentificationContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static AuthentificationModule_ProvideRxPermissionsFactory create(
      Provider<AuthentificationContract.View> viewProvider) {
    return new AuthentificationModule_ProvideRxPermissionsFactory(viewProvider);
  }

  /**
   * Static entry point that also rejects a null result, throwing NullPointerException with the
   * message below instead of handing null to injected fields.
   */
  public static RxPermissions provideRxPermissions(AuthentificationContract.View view) {
    return Preconditions.checkNotNull(
        AuthentificationModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
