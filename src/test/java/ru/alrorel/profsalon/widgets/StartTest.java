/*
 * Checks the app's start. WebViewActivity, launched with no stored session, finishes and starts
 * MainAuthorizationActivity, which opens on its e-mail form. That login screen still has one
 * fragment after it is recreated.
 */
package ru.alrorel.profsalon.widgets;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.alrorel.profsalon.widgets.ui.component.authorization.MainAuthorizationActivity;
import ru.alrorel.profsalon.widgets.ui.component.webview.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherWithoutSessionOpensLoginOnEmailForm() {
        WebViewActivity launcher = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Runs work that was posted to the main looper during setup, so the switch to login has
        // happened before the checks.
        shadowOf(getMainLooper()).idle();

        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainAuthorizationActivity.class.getName(), next.getComponent().getClassName());

        // Starts the login screen with the very intent the launcher sent.
        MainAuthorizationActivity login = Robolectric.buildActivity(MainAuthorizationActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(login.findViewById(R.id.button_auth_with_email).isShown());
    }

    @Test
    public void recreatedScreenKeepsItsOneFragment() {
        MainAuthorizationActivity login = Robolectric.buildActivity(MainAuthorizationActivity.class).setup().recreate().get();
        // A recreated activity gets its fragment back from saved state, so adding another one on
        // create would make the count two.
        assertEquals(1, login.getSupportFragmentManager().getFragments().size());
    }
}
