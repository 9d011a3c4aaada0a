/*
 * Runs the app from a plain main method: main starts a MerchantBackend, puts its baseUrl() in the
 * BASE_URL system property and runs the single JUnit test here under Robolectric. The test builds
 * QDActivity and then loops: print the screen's visible texts, fill and submit the login form once
 * if credentials were given, and move on to whatever activity the screen starts next. next() also
 * prints each new dialog that shows while it waits. The process exits with 0 only when the test
 * passed.
 */
package com.selvonix.wooyhmerchant;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvonix.wooyhmerchant.backend.MerchantBackend;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host's part and no more. It starts the backend stand-in, creates QDActivity
 * under Robolectric as Android would, follows each activity the open one starts and prints its
 * visible texts. Given a username and a password, it types them into the login screen and taps
 * the login button once.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) throws Exception {
        MerchantBackend backend = new MerchantBackend(Paths.get("stubs/backend-data.json"));
        backend.start(0);
        // Set before JUnitCore runs, so anything that reads BASE_URL during the test gets this
        // server's address.
        System.setProperty("BASE_URL", backend.baseUrl());
        // Credentials are taken only when exactly two arguments are given; without them the run
        // stops at the login screen once next() gives up waiting.
        if (args.length == 2) {
            System.setProperty("start.username", args[0]);
            System.setProperty("start.password", args[1]);
        }
        boolean ok = JUnitCore.runClasses(AppStart.class).wasSuccessful();
        // The server is stopped after the test run and before System.exit, which ends the process
        // with 1 when the test failed.
        backend.stop();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Activity screen = Robolectric.buildActivity(QDActivity.class).setup().get();
        while (screen != null) {
            print(screen);
            if (screen instanceof LoginActivity && System.getProperty("start.username") != null) {
                ((EditText) screen.findViewById(R.id.et_login_username)).setText(System.getProperty("start.username"));
                ((EditText) screen.findViewById(R.id.et_login_password)).setText(System.getProperty("start.password"));
                // Clearing the property means the form is filled and the button tapped at most
                // once, even if a LoginActivity is reached again.
                System.clearProperty("start.username");
                screen.findViewById(R.id.btn_login).performClick();
            }
            // A null from next() ends the loop, so the run stops at the first screen that starts
            // nothing within the wait.
            screen = next(screen);
        }
    }

    /** The activity that screen starts within three seconds, created, or null. */
    private static Activity next(Activity screen) throws Exception {
        // The dialog already current is remembered so that only dialogs appearing during this wait
        // are printed.
        Dialog shown = ShadowDialog.getLatestDialog();
        // Up to 300 rounds of idling the main looper plus a 10 ms sleep, about three seconds,
        // giving work on other threads time to post back.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null) {
                // The class is loaded from the intent's component name and the activity is built
                // with that intent, so it sees the extras the starter put in.
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(cls, intent).setup().get();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The identity check prints each dialog once; a dialog that is not showing is skipped.
            if (dialog != shown && dialog != null && dialog.isShowing()) {
                System.out.println("  dialog: " + String.join(" | ", texts(dialog.getWindow().getDecorView(), new ArrayList<>())));
                shown = dialog;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static void print(Activity screen) {
        List<String> texts = texts(screen.getWindow().getDecorView(), new ArrayList<>());
        System.out.println(screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private static List<String> texts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree adds
        // nothing.
        if (!view.isShown()) {
            return texts;
        }
        // An empty EditText adds its hint in brackets; an EditText with text falls to the TextView
        // branch, since EditText is a TextView.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0 && ((EditText) view).getHint() != null) {
            texts.add("[" + ((EditText) view).getHint() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited depth first in child order, all appending to the one list.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
