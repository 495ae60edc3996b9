/*
 * Dagger component for RegisterActivity, joining RegisterModule's bindings with AppComponent's
 * exposed objects and the view given to the builder.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.RegisterModule;
import com.velteno.auntservice.mvp.contract.RegisterContract;
import com.velteno.auntservice.mvp.ui.activity.mine.RegisterActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are created once per built component and shared within it.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = RegisterModule.class)
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both view and appComponent must be set before build().
         */
        @BindsInstance
        Builder view(RegisterContract.View view);

        Builder appComponent(AppComponent appComponent);

        RegisterComponent build();
    }
}
