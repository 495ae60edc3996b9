/*
 * Dagger members injector for ExamStartFragment: it holds one presenter provider and on each
 * injectMembers call passes a fresh get() result to
 * BaseTrainFragment_MembersInjector.injectMPresenter, the same path ExamFragment's injector takes.
 */
package com.velteno.auntservice.mvp.ui.fragment.exam;

import com.velteno.auntservice.mvp.base.BaseTrainFragment_MembersInjector;
import com.velteno.auntservice.mvp.presenter.ExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamStartFragment_MembersInjector implements MembersInjector<ExamStartFragment> {

    private final Provider<ExamPresenter> mPresenterProvider;

    public ExamStartFragment_MembersInjector(Provider<ExamPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ExamStartFragment> create(Provider<ExamPresenter> mPresenterProvider) {
        return new ExamStartFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ExamStartFragment instance) {
        BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
