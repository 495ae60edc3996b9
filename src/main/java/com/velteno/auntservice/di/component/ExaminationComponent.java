/*
 * Dagger component for ExaminationActivity, activity-scoped, fed by AppComponent and
 * ExaminationModule and holding the view given to its builder.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.ExaminationModule;
import com.velteno.auntservice.mvp.contract.ExaminationContract;
import com.velteno.auntservice.mvp.ui.activity.exam.ExaminationActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExaminationModule.class)
public interface ExaminationComponent {
    void inject(ExaminationActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as given, not constructed, and must be set along with appComponent
         * before build().
         */
        @BindsInstance
        Builder view(ExaminationContract.View view);

        /**
         * Supplies the app-wide objects.
         */
        Builder appComponent(AppComponent appComponent);

        ExaminationComponent build();
    }
}
