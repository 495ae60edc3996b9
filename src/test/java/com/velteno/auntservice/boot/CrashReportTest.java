package com.velteno.auntservice.boot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.velteno.auntservice.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bugly starts only once the agreement is given. Bugly keeps its state in statics, so this
 * class runs in a sandbox of its own: the extra instrumented package (it holds no class) only gives
 * it a class loader of its own, where Bugly's statics start unset.
 * Nothing here asks the app's server, and this class must not start a second stand-in (another
 * sandbox has its own Screens), whose address would replace the first one's for later classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velteno.auntservice.boot.sandbox")
public class CrashReportTest {

    @Test
    public void buglyStartsOnlyAfterAgreement() throws Exception {
        Activity splash = Screens.launch().get();
        assertNull(Bugly.applicationContext);
        assertEquals("unknown", CrashReport.getAppID());
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(splash.getApplication(), Bugly.applicationContext);
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
    }
}
