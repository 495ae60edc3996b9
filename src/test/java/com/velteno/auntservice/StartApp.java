/*
 * Runs the app's start sequence as a test. It makes sure the test server is up, launches the
 * manifest's launcher activity and prints its texts and those of the agreement dialog. It then
 * accepts the dialog, follows into the next activity, waits for its content and prints it before
 * checking for the 首页 tab.
 */
package com.velteno.auntservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The start command (README "Start"): the stand-in server, then the app from its launcher
 * activity through the agreement to Main, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startServer() {
        System.out.println("stand-in server at " + Screens.server().baseUrl());
    }

    @Test
    public void start() throws Exception {
        Activity splash = Screens.launch().get();
        print(splash.getClass().getSimpleName(), Screens.texts(splash));
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        print("dialog " + agreement.getClass().getSimpleName(), Screens.texts(agreement.getWindow().getDecorView()));
        // Accepting the agreement is what makes the splash start the next activity; Screens.follow
        // fails if nothing was started.
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Activity main = Screens.follow(splash).get();
        // The first wait is for the 全部 label; the second requires more than 12 visible texts
        // before the screen is printed.
        Screens.waitUntil(() -> Screens.shows(main, "全部"));
        Screens.waitUntil(() -> Screens.texts(main).size() > 12);
        print(main.getClass().getSimpleName(), Screens.texts(main));
        assertTrue(Screens.shows(main, "首页"));
    }

    private static void print(String screen, List<String> texts) {
        System.out.println("== " + screen + " ==");
        for (String t : texts) {
            // Newlines are flattened so each shown text prints on one line.
            System.out.println("  " + t.replace('\n', ' '));
        }
    }
}
