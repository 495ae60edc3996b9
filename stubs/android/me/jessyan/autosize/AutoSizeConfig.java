// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), written from this app's callers.
package me.jessyan.autosize;

/**
 * Screen adaptation settings; this app only sets whether the system font scale is ignored.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig sInstance = new AutoSizeConfig();
    private boolean isExcludeFontScale;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return sInstance;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        isExcludeFontScale = excludeFontScale;
        return this;
    }
}
