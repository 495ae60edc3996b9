/*
 * Gives a NewCommentActivity its presenter. The provider is received at construction or through
 * create. Each injectMembers call asks it for one presenter and stores that presenter through the
 * base-class injector.
 */
package com.velteno.auntservice.mvp.ui.activity.course;

import com.velteno.auntservice.mvp.base.BaseTrainActivity_MembersInjector;
import com.velteno.auntservice.mvp.presenter.NewCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCommentActivity_MembersInjector implements MembersInjector<NewCommentActivity> {
  private final Provider<NewCommentPresenter> mPresenterProvider;

  public NewCommentActivity_MembersInjector(Provider<NewCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewCommentActivity> create(
      Provider<NewCommentPresenter> mPresenterProvider) {
    return new NewCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewCommentActivity instance) {
    // The presenter field is declared in BaseTrainActivity, so the assignment is delegated to that
    // class's injector helper.
    BaseTrainActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
