/*
 * Runs as a single Robolectric JUnit method. Each pass of the loop builds and sets up the activity
 * named by the current intent and drains the main looper, then moves on only if that activity is
 * finishing. The last activity's decor view is then walked and printed.
 */
package ru.alrorel.profsalon.widgets;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.design.widget.TextInputLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start (not one of the tests): starts the app as Android does, App and then the manifest's launcher,
 * follows each screen that one opens and closes itself for, and prints the screen that shows and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            // Loads the class named by the intent, so any activity in the chain can be reached
            // without being imported here.
            Class<?> screen = Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity((Class<? extends Activity>) screen, intent).setup().get();
            // Lets posted main-thread work finish the screen or start the next one before the
            // check below.
            shadowOf(getMainLooper()).idle();
            // A screen that stays open ends the walk; so does one that finished without starting
            // another.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A TextInputLayout prints its hint in brackets and, being a ViewGroup, still has its
        // children visited below.
        if (view instanceof TextInputLayout && view.isShown()) System.out.println("  [" + ((TextInputLayout) view).getHint() + "]");
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) System.out.println("  " + text.getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
