/*
 * Dagger graph that fills PracticeActivity's injected fields from PracticeModule and what
 * AppComponent exposes, binding the given view as PracticeContract.View.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.PracticeModule;
import com.velteno.auntservice.mvp.contract.PracticeContract;
import com.velteno.auntservice.mvp.ui.activity.practice.PracticeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = PracticeModule.class)
public interface PracticeComponent {
    /**
     * ActivityScope objects are shared by every inject call on this one component.
     */
    void inject(PracticeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(PracticeContract.View view);

        Builder appComponent(AppComponent appComponent);

        PracticeComponent build();
    }
}
