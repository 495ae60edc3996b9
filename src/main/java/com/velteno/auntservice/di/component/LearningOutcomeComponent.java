/*
 * Dagger component for LearningOutcomeActivity, built from AppComponent and LearningOutcomeModule
 * plus the activity's view.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.LearningOutcomeModule;
import com.velteno.auntservice.mvp.contract.LearningOutcomeContract;
import com.velteno.auntservice.mvp.ui.activity.mine.LearningOutcomeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = LearningOutcomeModule.class)
public interface LearningOutcomeComponent {
    void inject(LearningOutcomeActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as given and must be set along with appComponent before build().
         */
        @BindsInstance
        Builder view(LearningOutcomeContract.View view);

        /**
         * Supplies the app-wide objects that AppComponent exposes through provision methods.
         */
        Builder appComponent(AppComponent appComponent);

        LearningOutcomeComponent build();
    }
}
