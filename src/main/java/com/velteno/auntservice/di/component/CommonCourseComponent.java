/*
 * Dagger component that injects CommonCourseFragment with CommonCourseModule's bindings and the
 * objects AppComponent exposes.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velteno.auntservice.di.module.CommonCourseModule;
import com.velteno.auntservice.mvp.contract.CommonCourseContract;
import com.velteno.auntservice.mvp.ui.home.fragment.CommonCourseFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CommonCourseModule.class)
public interface CommonCourseComponent {
    void inject(CommonCourseFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view instance passed in, so bindings can take CommonCourseContract.View as a
         * dependency; it is not nullable, so build() fails if it is left unset.
         */
        @BindsInstance
        Builder view(CommonCourseContract.View view);

        Builder appComponent(AppComponent appComponent);

        CommonCourseComponent build();
    }
}
