/*
 * Supplies RxPermissions for the UpHouseholder screen's dependency graph. get() pulls the contract
 * view from viewProvider and hands it to UpHouseholderModule.provideRxPermissions. The static
 * provideRxPermissions turns a null result into an exception carrying the given message. create()
 * is how callers obtain the factory instead of calling the constructor.
 */
package com.velteno.auntservice.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.mvp.contract.UpHouseholderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供请求权限
 */
public final class UpHouseholderModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
    private final Provider<UpHouseholderContract.View> viewProvider;

    public UpHouseholderModule_ProvideRxPermissionsFactory(Provider<UpHouseholderContract.View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public RxPermissions get() {
        // Nothing is cached here, so every get() goes through the provider and the module method
        // again.
        return provideRxPermissions(viewProvider.get());
    }

    public static UpHouseholderModule_ProvideRxPermissionsFactory create(Provider<UpHouseholderContract.View> viewProvider) {
        return new UpHouseholderModule_ProvideRxPermissionsFactory(viewProvider);
    }

    public static RxPermissions provideRxPermissions(UpHouseholderContract.View view) {
        return Preconditions.checkNotNull(UpHouseholderModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
