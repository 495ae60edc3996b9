/*
 * Dagger component for MyInfoActivity, fed by MyInfoModule, AppComponent and the view passed to
 * its builder.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.MyInfoModule;
import com.velteno.auntservice.mvp.contract.MyInfoContract;
import com.velteno.auntservice.mvp.ui.activity.mine.MyInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped: scoped bindings are cached per component, so one set lives with each built
 * component.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyInfoModule.class)
public interface MyInfoComponent {
    void inject(MyInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view itself must be a FragmentActivity, because the permissions provider casts
         * it.
         */
        @BindsInstance
        Builder view(MyInfoContract.View view);

        /**
         * Supplies the app-wide objects; required before build().
         */
        Builder appComponent(AppComponent appComponent);

        MyInfoComponent build();
    }
}
