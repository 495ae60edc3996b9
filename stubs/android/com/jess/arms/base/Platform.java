// Stand-in for MVPArms' Platform (com.jess.arms), written from this app's callers.
package com.jess.arms.base;

/**
 * Which optional libraries are on the class path.
 */
public final class Platform {
    /** True when the Material library (and so its Snackbar) is present. */
    public static final boolean DEPENDENCY_SUPPORT_DESIGN;

    static {
        boolean found;
        try {
            Class.forName("com.google.android.material.snackbar.Snackbar");
            found = true;
        } catch (ClassNotFoundException e) {
            found = false;
        }
        DEPENDENCY_SUPPORT_DESIGN = found;
    }

    private Platform() {
    }
}
