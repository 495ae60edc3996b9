// Stand-in for MVPArms' IView (com.jess.arms), written from this app's callers.
package com.jess.arms.mvp;

import android.content.Intent;

/**
 * What a presenter may ask of its screen.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
