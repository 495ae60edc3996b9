// Stand-in for MVPArms' IPresenter (com.jess.arms), written from this app's callers.
package com.jess.arms.mvp;

/**
 * The logic of a screen; the view calls onDestroy when it goes.
 */
public interface IPresenter {
    void onDestroy();
}
