/*
 * Assembles injection for the study center activity. The builder needs both the
 * StudyCenterContract.View and the AppComponent before build(). inject then fills the activity's
 * @Inject fields, and ActivityScope bindings are shared within this one component.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.StudyCenterModule;
import com.velteno.auntservice.mvp.contract.StudyCenterContract;
import com.velteno.auntservice.mvp.ui.activity.mine.StudyCenterActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = StudyCenterModule.class)
public interface StudyCenterComponent {
    void inject(StudyCenterActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(StudyCenterContract.View view);

        Builder appComponent(AppComponent appComponent);

        StudyCenterComponent build();
    }
}
