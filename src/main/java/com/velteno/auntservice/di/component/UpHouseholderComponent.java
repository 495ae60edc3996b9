/*
 * Builds the injection graph for the UpHouseholder activity. The builder binds the view, which
 * UpHouseholderModule also reads to make an ActivityScope RxPermissions, and takes the
 * AppComponent for app-wide objects. inject then fills the activity's @Inject fields.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.UpHouseholderModule;
import com.velteno.auntservice.mvp.contract.UpHouseholderContract;
import com.velteno.auntservice.mvp.ui.activity.mine.UpHouseholderActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = UpHouseholderModule.class)
public interface UpHouseholderComponent {
    void inject(UpHouseholderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(UpHouseholderContract.View view);

        Builder appComponent(AppComponent appComponent);

        UpHouseholderComponent build();
    }
}
