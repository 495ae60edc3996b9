/*
 * Dagger component for CourseFragment, fragment-scoped, taking its dependencies from AppComponent
 * and CourseModule.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velteno.auntservice.di.module.CourseModule;
import com.velteno.auntservice.mvp.contract.CourseContract;
import com.velteno.auntservice.mvp.ui.course.fragment.CourseFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CourseModule.class)
public interface CourseComponent {
    void inject(CourseFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The fragment hands itself in here as CourseContract.View; build() throws
         * IllegalStateException if this or appComponent was not set.
         */
        @BindsInstance
        Builder view(CourseContract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseComponent build();
    }
}
