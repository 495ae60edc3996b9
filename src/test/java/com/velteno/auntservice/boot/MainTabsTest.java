/*
 * Checks Main's tab bar, its back-twice-to-exit rule, and the left-edge swipe that closes a page,
 * each test starting from an accepted agreement. Taps sleep on the wall clock first, because both
 * the click window and the exit rule time by it. Touch events are built and dispatched by hand, so
 * the page's drag handling can be checked by position.
 */
package com.velteno.auntservice.boot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.velteno.auntservice.R;
import com.velteno.auntservice.Screens;
import com.velteno.auntservice.mvp.ui.activity.mine.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The three tabs, the login gate on 我的, back twice to exit; swipe back. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Runs once, so the server exists before any launch.
     */
    @BeforeClass
    public static void server() {
        Screens.server();
    }

    @Test
    public void mineWhileLoggedOutOpensLoginAndReturnsToLastTab() throws Exception {
        Activity main = main();
        // All three tab labels must be visible on Main.
        assertTrue(Screens.shows(main, "首页") && Screens.shows(main, "课程") && Screens.shows(main, "我的"));
        CommonTabLayout tabs = main.findViewById(R.id.common_tab_layout);
        tap(tabs, 1);
        // Tab 1 switches normally.
        assertEquals(1, tabs.getCurrentTab());
        tap(tabs, 2);
        // Tab 2 while logged out starts login, and the bar stays on the tab chosen before.
        assertTrue(Screens.follow(main).get() instanceof LoginActivity);
        assertEquals(1, tabs.getCurrentTab());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        Activity main = main();
        // The first back press only shows the toast.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // MainActivity reads the wall clock, which Robolectric does not fake.
        Thread.sleep(2100);
        // Cleared so the assertion below reads the new toast, not the earlier one.
        ShadowToast.reset();
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press within 2 s finishes Main.
        back(main);
        assertTrue(main.isFinishing());
    }

    /** A left-edge drag follows the finger; past a quarter of the width it closes the page, a drag drifting too far up or down snaps back. */
    @Test
    public void edgeSwipeClosesAPageAndADriftSnapsBack() throws Exception {
        Activity main = main();
        // Wall-clock gap before the tap, so the click window does not drop it.
        Thread.sleep(600);
        // The search field opens the page the swipe is tried on.
        Screens.shown(main.getWindow().getDecorView(), R.id.tv_search).performClick();
        Activity page = Screens.follow(main).get();
        View decor = page.getWindow().getDecorView();
        // The press at x 10 is at the left edge, so the drag starts.
        touch(page, MotionEvent.ACTION_DOWN, 10, 200);
        touch(page, MotionEvent.ACTION_MOVE, 150, 220);
        // The decor view follows the finger: 150 − 10 = 140 px.
        assertEquals(140f, decor.getX(), 0f);
        // Moving to y 800 drifts 600 px vertically from the press, so the release snaps back to 0
        // and the page stays open.
        touch(page, MotionEvent.ACTION_MOVE, 160, 800);
        touch(page, MotionEvent.ACTION_UP, 160, 800);
        assertEquals(0f, decor.getX(), 0f);
        assertFalse(page.isFinishing());

        int width = page.getResources().getDisplayMetrics().widthPixels;
        touch(page, MotionEvent.ACTION_DOWN, 10, 200);
        // The drag is width/4 + 10 px: at a 1080 px width, the finger ends at 290, a 280 px drag
        // past the 270 px quarter.
        touch(page, MotionEvent.ACTION_MOVE, 20 + width / 4, 200);
        touch(page, MotionEvent.ACTION_UP, 20 + width / 4, 200);
        assertTrue(page.isFinishing());
    }

    private static void touch(Activity activity, int action, float x, float y) {
        // obtain takes the event from a shared pool, so it is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    private static Activity main() throws Exception {
        Activity splash = Screens.launch().get();
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.follow(splash).get();
    }

    private static void tap(CommonTabLayout tabs, int index) throws InterruptedException {
        // Each tab tap pays this delay.
        Thread.sleep(600); // past ClickUtil's 500 ms window (wall clock)
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
    }

    private static void back(Activity activity) {
        // Calls onKeyDown directly, so only the activity's own key handling runs.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
