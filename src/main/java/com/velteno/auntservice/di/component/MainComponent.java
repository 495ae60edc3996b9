/*
 * Dagger component for MainActivity that joins MainModule's bindings with the objects AppComponent
 * exposes.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.MainModule;
import com.velteno.auntservice.mvp.contract.MainContract;
import com.velteno.auntservice.mvp.ui.activity.MainActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are created once per built component, so each MainActivity instance gets its
 * own.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Both view and appComponent must be set before build().
         */
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Returns the graph; inject must then be called on it to fill the activity's fields.
         */
        MainComponent build();
    }
}
