/*
 * Drives the splash screen's first-run agreement dialog and the launches after it under
 * Robolectric. Each test launches the splash with Screens.launch and builds whatever activity it
 * started with Screens.follow. Assertions check the dialog, the stored agreement flag and the
 * activity started next. The flag stays stored across launches within a test, so the second launch
 * in the first test skips the dialog. ShadowAlertDialog.reset keeps an earlier dialog from being
 * read as a new one.
 */
package com.velteno.auntservice.boot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.velteno.auntservice.R;
import com.velteno.auntservice.Screens;
import com.velteno.auntservice.mvp.ui.activity.MainActivity;
import com.velteno.auntservice.mvp.ui.activity.WebViewActivity;
import com.velteno.auntservice.utils.PreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreement dialog on first launch, the delayed start afterwards. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    /**
     * Runs once for the class, so whatever Screens.server() prepares exists before the first
     * splash is created.
     */
    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void agreeOpensMainAndLaterLaunchGoesToMainAfterDelay() throws Exception {
        // No agreement has been stored yet, so the dialog must already be showing right after
        // creation, with no idling.
        Activity splash = Screens.launch().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The click's work is posted, so the main looper is drained before checking the stored
        // flag, the finishing splash and the next activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceUtils.isAgree());
        assertTrue(splash.isFinishing());
        assertTrue(Screens.follow(splash).get() instanceof MainActivity);

        // Clears the record of dialogs, so the null below shows that this launch created none
        // rather than finding the first dialog again.
        ShadowAlertDialog.reset();
        // Taken before the launch, so the elapsed time below covers the whole delay from creation.
        long launched = SystemClock.uptimeMillis();
        Activity again = Screens.launch().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Step the clock until Main is started, then check that 3 s had passed (Bugly's upload
        // thread may also move Robolectric's clock, by SystemClock.sleep, so no fixed step is exact).
        for (int i = 0; i < 40 && shadowOf(again.getApplication()).peekNextStartedActivity() == null; i++) {
            // Forty steps of 100 ms allow up to 4 s of looper time, more than the 3 s delay, and
            // the loop stops as soon as any activity has been started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // For example, if Main is started on the 31st step, about 3100 ms have passed and the
        // check holds; it fails only if Main came before 3 s.
        assertTrue(SystemClock.uptimeMillis() - launched >= 3000);
        assertTrue(Screens.follow(again).get() instanceof MainActivity);
        assertTrue(again.isFinishing());

        // Back during the delay: the splash closes and Main does not open after it.
        ActivityController<? extends Activity> left = Screens.launch();
        // One second into the 3 s delay, well before Main would be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        left.get().onBackPressed();
        // The splash is destroyed after back, and the 3 s idle then runs past the moment Main
        // would have been started.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A null here means nothing was started from this launch during or after the delay.
        assertNull(shadowOf(left.get().getApplication()).getNextStartedActivity());
    }

    @Test
    public void declineStoresNothingAndLinksOpenTheirPages() throws Exception {
        Activity splash = Screens.launch().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's standard message view holds the spanned text that carries both links.
        TextView message = dialog.findViewById(android.R.id.message);
        // Both links are checked before the dialog is answered; each tap starts a web page from
        // the splash, which is then built and inspected.
        assertLink(splash, message, "用户协议", "user-service-agreement");
        assertLink(splash, message, "隐私协议", "user-privacy-agreement");

        // Declining finishes the splash, stores no agreement and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(PreferenceUtils.isAgree());
        assertNull(shadowOf(splash.getApplication()).getNextStartedActivity());
        ShadowAlertDialog.reset();
        // Because declining left the flag unset, a fresh launch shows the dialog again.
        Screens.launch();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Taps the link over the given words of the message, as LinkMovementMethod would. */
    private static void assertLink(Activity splash, TextView message, String words, String address) throws Exception {
        // The cast holds only if the message was set as spanned text.
        Spanned text = (Spanned) message.getText();
        // The +2 lands on the second character of the linked words: with 《 at index 10, at is 12,
        // so getSpans(at, at) returns only spans covering that point.
        int at = text.toString().indexOf("《" + words + "》") + 2;
        ClickableSpan[] links = text.getSpans(at, at, ClickableSpan.class);
        // Exactly one span must cover that point, so a missing link or two overlapping links both
        // fail.
        assertEquals(1, links.length);
        // The span's click starts the web page from the splash, which Screens.follow then builds.
        links[0].onClick(message);
        Activity web = Screens.follow(splash).get();
        assertTrue(web instanceof WebViewActivity);
        // The page must show the same words as the link, and its WebView must have loaded a URL
        // containing the given address.
        assertTrue(Screens.shows(web, words));
        WebView page = web.findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains(address));
    }
}
