// Stand-in for MVPArms' FragmentLifecycleable (com.jess.arms), written from this app's callers.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

/**
 * A fragment whose lifecycle events FragmentLifecycle pushes into this subject, for RxLifecycle.
 */
public interface FragmentLifecycleable {
    Subject<FragmentEvent> provideLifecycleSubject();
}
