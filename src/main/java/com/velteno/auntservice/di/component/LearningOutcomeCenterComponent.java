/*
 * Dagger component for LearningOutcomeCenterActivity, combining LearningOutcomeCenterModule's
 * bindings with AppComponent's exposed objects and the view handed to the builder.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.LearningOutcomeCenterModule;
import com.velteno.auntservice.mvp.contract.LearningOutcomeCenterContract;
import com.velteno.auntservice.mvp.ui.activity.mine.LearningOutcomeCenterActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are created once per component instance, so they are shared within one
 * activity's graph but not across activities.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = LearningOutcomeCenterModule.class)
public interface LearningOutcomeCenterComponent {
    void inject(LearningOutcomeCenterActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as given and must be set along with appComponent before build().
         */
        @BindsInstance
        Builder view(LearningOutcomeCenterContract.View view);

        Builder appComponent(AppComponent appComponent);

        LearningOutcomeCenterComponent build();
    }
}
