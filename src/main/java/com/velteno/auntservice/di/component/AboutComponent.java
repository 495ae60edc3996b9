/*
 * Dagger component that injects AboutActivity, drawing shared objects from AppComponent and
 * page-level bindings from AboutModule.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.AboutModule;
import com.velteno.auntservice.mvp.contract.AboutContract;
import com.velteno.auntservice.mvp.ui.activity.AboutActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped bindings are created once per built component, so each activity instance that
 * builds its own component gets its own copies.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AboutModule.class)
public interface AboutComponent {
    void inject(AboutActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both view and appComponent must be set before build().
         */
        @BindsInstance
        Builder view(AboutContract.View view);

        Builder appComponent(AppComponent appComponent);

        AboutComponent build();
    }
}
