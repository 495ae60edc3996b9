/*
 * Sets a CourseFragment's presenter after construction: injectMembers asks the provider for a
 * CoursePresenter and hands it to BaseTrainFragment_MembersInjector.injectMPresenter, which fills
 * the field declared in BaseTrainFragment. create is a static factory for the same object.
 */
package com.velteno.auntservice.mvp.ui.course.fragment;

import com.velteno.auntservice.mvp.base.BaseTrainFragment_MembersInjector;
import com.velteno.auntservice.mvp.presenter.CoursePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseFragment_MembersInjector implements MembersInjector<CourseFragment> {
  private final Provider<CoursePresenter> mPresenterProvider;

  public CourseFragment_MembersInjector(Provider<CoursePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CourseFragment> create(
      Provider<CoursePresenter> mPresenterProvider) {
    return new CourseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CourseFragment instance) {
    BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
