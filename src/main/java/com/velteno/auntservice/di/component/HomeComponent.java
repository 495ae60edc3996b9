/*
 * Dagger component that injects HomeFragment using HomeModule and the objects AppComponent
 * exposes.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velteno.auntservice.di.module.HomeModule;
import com.velteno.auntservice.mvp.contract.HomeContract;
import com.velteno.auntservice.mvp.ui.home.fragment.HomeFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped bindings live as long as this component instance.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the fragment passed in as HomeContract.View; build() throws IllegalStateException
         * if it or appComponent is missing.
         */
        @BindsInstance
        Builder view(HomeContract.View view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
