/*
 * Dagger component for CourseDetailActivity that joins CourseDetailModule's bindings with
 * AppComponent's exposed objects and the activity's own view.
 */
package com.velteno.auntservice.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velteno.auntservice.di.module.CourseDetailModule;
import com.velteno.auntservice.mvp.contract.CourseDetailContract;
import com.velteno.auntservice.mvp.ui.activity.course.CourseDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are cached per component instance, so one instance of each lives as long as the
 * component built for a given activity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = CourseDetailModule.class)
public interface CourseDetailComponent {
    void inject(CourseDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view is bound as given, not constructed, and must be set along with appComponent
         * before build().
         */
        @BindsInstance
        Builder view(CourseDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        CourseDetailComponent build();
    }
}
