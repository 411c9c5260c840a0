/*
 * Puts each authorization form fragment alone in a bare FragmentActivity under Robolectric, away
 * from the login activity. It checks what each form shows and how the phone form behaves on
 * repeated presses and after recreation.
 */
package ru.alrorel.profsalon.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ru.alrorel.profsalon.widgets.TestSupport.click;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.alrorel.profsalon.widgets.ui.component.authorization.email.EmailAuthorizationFragment;
import ru.alrorel.profsalon.widgets.ui.component.authorization.phone.PhoneAuthorizationFragment;

@RunWith(RobolectricTestRunner.class)
public class FormFragmentsTest {

    /**
     * Kept so a test can recreate the activity the fragment lives in.
     */
    private ActivityController<FragmentActivity> controller;

    private FragmentActivity host(Fragment fragment) {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        // Set before the fragment inflates, as the form's support widgets need an AppCompat theme.
        activity.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_NoActionBar);
        // commitNow adds the fragment at once, so its views can be found as soon as host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void emailFragmentShowsItsForm() {
        FragmentActivity activity = host(EmailAuthorizationFragment.Companion.newInstance());
        assertTrue(activity.findViewById(R.id.edit_text_email).isShown());
        assertTrue(activity.findViewById(R.id.button_auth_with_email).isShown());
    }

    @Test
    public void phoneFragmentAddsResendButtonAndCodeFieldOnFirstPressOnly() {
        FragmentActivity activity = host(PhoneAuthorizationFragment.Companion.newInstance());
        assertTrue(activity.findViewById(R.id.edit_text_phone_auth).isShown());
        // The second press must not add a second resend button or code field next to the first
        // pair.
        click(activity, R.id.button_send_sms_and_enter);
        click(activity, R.id.button_send_sms_and_enter);
        // One child in each row shows the second press added nothing.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.linear_layout_request_code_again)).getChildCount());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.linear_layout_type_code)).getChildCount());
        assertNotNull(activity.findViewById(R.id.edit_text_sms_code));

        // The retained fragment gets a new view without the added pair; the next press adds it again.
        activity = controller.recreate().get();
        // The first press after recreation puts the code field back, still with a single resend
        // button.
        click(activity, R.id.button_send_sms_and_enter);
        assertNotNull(activity.findViewById(R.id.edit_text_sms_code));
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.linear_layout_request_code_again)).getChildCount());
    }
}
