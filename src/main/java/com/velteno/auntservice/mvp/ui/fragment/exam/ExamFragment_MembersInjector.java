/*
 * Dagger members injector for ExamFragment: each injectMembers call takes one presenter from the
 * provider and passes it to BaseTrainFragment_MembersInjector.injectMPresenter.
 */
package com.velteno.auntservice.mvp.ui.fragment.exam;

import com.velteno.auntservice.mvp.base.BaseTrainFragment_MembersInjector;
import com.velteno.auntservice.mvp.presenter.ExamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamFragment_MembersInjector implements MembersInjector<ExamFragment> {

    private final Provider<ExamPresenter> mPresenterProvider;

    public ExamFragment_MembersInjector(Provider<ExamPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ExamFragment> create(Provider<ExamPresenter> mPresenterProvider) {
        return new ExamFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ExamFragment instance) {
        // get() is called on every injection, so the provider's scope decides whether the
        // presenter is shared.
        BaseTrainFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
