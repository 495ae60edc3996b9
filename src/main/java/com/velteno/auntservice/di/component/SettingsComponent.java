/*
 * Builds the dependency graph for the settings activity, scoped with ActivityScope. The builder
 * takes the view and the AppComponent, and build() creates the component. inject then fills the
 * activity's @Inject fields from SettingsModule and from what AppComponent exposes.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.SettingsModule;
import com.velteno.auntservice.mvp.contract.SettingsContract;
import com.velteno.auntservice.mvp.ui.activity.mine.SettingsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingsModule.class)
public interface SettingsComponent {
    void inject(SettingsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(SettingsContract.View view);

        Builder appComponent(AppComponent appComponent);

        /**
         * Dagger's build() throws IllegalStateException if view or appComponent was not set first.
         */
        SettingsComponent build();
    }
}
