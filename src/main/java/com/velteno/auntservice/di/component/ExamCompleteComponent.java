/*
 * Dagger component for ExamCompleteFragment, built from AppComponent and ExamCompleteModule.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velteno.auntservice.di.module.ExamCompleteModule;
import com.velteno.auntservice.mvp.contract.ExamContract;
import com.velteno.auntservice.mvp.ui.fragment.exam.ExamCompleteFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = ExamCompleteModule.class)
public interface ExamCompleteComponent {
    void inject(ExamCompleteFragment fragment);

    /**
     * The bound view type is the shared ExamContract.View rather than a contract of its own, so
     * any binding needing that view gets the fragment passed in here.
     */
    @Component.Builder
    interface Builder {
        /**
         * The view is bound as given, not constructed, and must be set along with appComponent
         * before build().
         */
        @BindsInstance
        Builder view(ExamContract.View view);

        Builder appComponent(AppComponent appComponent);

        ExamCompleteComponent build();
    }
}
