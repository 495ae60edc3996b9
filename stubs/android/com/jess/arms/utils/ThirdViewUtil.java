// Stand-in for MVPArms' ThirdViewUtil (com.jess.arms), written from this app's callers.
package com.jess.arms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ThirdViewUtil {
    private ThirdViewUtil() {
    }

    /**
     * Would swap in AutoLayout's view for a layout tag; AutoLayout is not in this app, so there is never one
     * and the caller inflates the view itself.
     */
    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
