// Stand-in for MVPArms' ActivityLifecycleable (com.jess.arms), written from this app's callers.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

/**
 * An activity whose lifecycle events ActivityLifecycle pushes into this subject, for RxLifecycle.
 */
public interface ActivityLifecycleable {
    Subject<ActivityEvent> provideLifecycleSubject();
}
