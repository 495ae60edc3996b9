/*
 * Creates RxPermissions for the course detail screen by fetching the view from its provider and
 * passing it to CourseDetailModule.provideRxPermissions. Every get() repeats both steps, so any
 * reuse must come from whatever wraps this factory.
 */
package com.velteno.auntservice.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velteno.auntservice.mvp.contract.CourseDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourseDetailModule_ProvideRxPermissionsFactory
    implements Factory<RxPermissions> {
  private final Provider<CourseDetailContract.View> viewProvider;

  public CourseDetailModule_ProvideRxPermissionsFactory(
      Provider<CourseDetailContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(viewProvider.get());
  }

  public static CourseDetailModule_ProvideRxPermissionsFactory create(
      Provider<CourseDetailContract.View> viewProvider) {
    return new CourseDetailModule_ProvideRxPermissionsFactory(viewProvider);
  }

  /**
   * Rejects a null return with a NullPointerException carrying the message below, so injected
   * fields never receive null.
   */
  public static RxPermissions provideRxPermissions(CourseDetailContract.View view) {
    return Preconditions.checkNotNull(
        CourseDetailModule.provideRxPermissions(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
