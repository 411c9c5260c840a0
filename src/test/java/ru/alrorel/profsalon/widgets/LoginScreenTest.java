/*
 * Drives MainAuthorizationActivity under Robolectric against the server whose address TestSupport
 * gives. Tests type into fields and press buttons, then wait for snackbar texts, a finishing
 * activity or a started intent. Setup points ServiceGenerator at that server, empties SMS_CODES
 * and starts Firebase before the activity is built. A successful login is checked through the
 * started WebViewActivity, stored preferences and TestSupport's topic record.
 */
package ru.alrorel.profsalon.widgets;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alrorel.profsalon.widgets.TestSupport.SMS_CODES;
import static ru.alrorel.profsalon.widgets.TestSupport.click;
import static ru.alrorel.profsalon.widgets.TestSupport.snackbarShows;
import static ru.alrorel.profsalon.widgets.TestSupport.type;
import static ru.alrorel.profsalon.widgets.TestSupport.waitUntil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.firebase.provider.FirebaseInitProvider;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.alrorel.profsalon.widgets.ui.component.authorization.MainAuthorizationActivity;
import ru.alrorel.profsalon.widgets.ui.component.webview.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    private static final String PHONE = "+79990000001";
    private ActivityController<MainAuthorizationActivity> controller;
    private MainAuthorizationActivity activity;

    @Before
    public void openLogin() throws Exception {
        // ServiceGenerator reads this property when it builds its Retrofit instance, so it must be
        // set before the activity is built.
        System.setProperty("profsalon.api.url", TestSupport.loginServerUrl());
        // Otherwise a code left over from an earlier test could be polled as this test's code.
        SMS_CODES.clear();
        // Android creates the manifest's providers when the process starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        controller = Robolectric.buildActivity(MainAuthorizationActivity.class).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idle();
    }

    private View column() {
        // The container's first child is the sliding column; its translationY is what the slide
        // test measures.
        return ((ViewGroup) activity.findViewById(R.id.authorization_container)).getChildAt(0);
    }

    /**
     * Sends down, one move halfway and up over 60 ms, then idles 600 ms so the slide can finish;
     * fling(100, 400) passes through y 250 and drags 300 px downward.
     */
    private void fling(float fromY, float toY) {
        View container = activity.findViewById(R.id.authorization_container);
        long down = SystemClock.uptimeMillis();
        container.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void arrowAndVerticalFlingSlideBetweenForms() {
        // Gives layout time so translateAnchor has a real top position to compare against.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        float anchorTop = activity.findViewById(R.id.translateAnchor).getTop();
        assertTrue(anchorTop > 0);

        click(activity, R.id.ivArrow);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        // The column ends shifted up by the anchor's top: an anchor at 800 px gives translationY
        // -800, within half a pixel.
        assertEquals(-anchorTop, column().getTranslationY(), 0.5f);

        // A downward drag returns the column to rest; the upward one below sends it back up.
        fling(100, 400);
        assertEquals(0f, column().getTranslationY(), 0.5f);

        fling(400, 100);
        assertEquals(-anchorTop, column().getTranslationY(), 0.5f);
    }

    @Test
    public void emailLogin() {
        // With both fields empty the check is immediate, so the message must show without any
        // network wait.
        click(activity, R.id.button_auth_with_email);
        assertTrue(snackbarShows(activity, "Заполните все поля для входа"));

        type(activity, R.id.edit_text_email, "anna@example.com");
        // A wrong password must come back from the server as the wrong-credentials message.
        type(activity, R.id.edit_text_password, "wrong");
        click(activity, R.id.button_auth_with_email);
        waitUntil(() -> snackbarShows(activity, "Неверный e-mail или пароль"));

        // The same email with the right password finishes the activity, and assertLoggedIn then
        // checks eid 1.
        type(activity, R.id.edit_text_password, "anna-secret");
        click(activity, R.id.button_auth_with_email);
        waitUntil(activity::isFinishing);
        assertLoggedIn("1");
    }

    @Test
    public void networkFailureShowsDefaultText() {
        // A fresh activity is built after pointing the property at a local port with no server, so
        // the login call fails and the generic error text appears.
        System.setProperty("profsalon.api.url", "http://127.0.0.1:1/");
        activity = Robolectric.buildActivity(MainAuthorizationActivity.class).setup().get();
        type(activity, R.id.edit_text_email, "anna@example.com");
        type(activity, R.id.edit_text_password, "anna-secret");
        click(activity, R.id.button_auth_with_email);
        waitUntil(() -> snackbarShows(activity, "Произошла ошибка. Повторите попытку"));
    }

    @Test
    public void passwordRestore() {
        // Restore with the email field empty is refused at once with a prompt for the email.
        click(activity, R.id.button_request_password_restore);
        assertTrue(snackbarShows(activity, "Введите email"));

        type(activity, R.id.edit_text_email, "anna@example.com");
        click(activity, R.id.button_request_password_restore);
        // The success text repeats the address the reset mail went to.
        waitUntil(() -> snackbarShows(activity, "Письмо для восстановления пароля отправлено на anna@example.com"));

        // An unknown address gets the not-found message back from the server.
        type(activity, R.id.edit_text_email, "nobody@example.com");
        click(activity, R.id.button_request_password_restore);
        waitUntil(() -> snackbarShows(activity, "Пользователь с таким e-mail не найден"));
    }

    /**
     * Types the phone, presses send and waits until the code field has been added. It then returns
     * the code taken from SMS_CODES within 10 seconds, or null if none came.
     */
    private String requestCode() throws InterruptedException {
        type(activity, R.id.edit_text_phone_auth, PHONE);
        click(activity, R.id.button_send_sms_and_enter);
        waitUntil(() -> ((LinearLayout) activity.findViewById(R.id.linear_layout_type_code)).getChildCount() == 1);
        return SMS_CODES.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void smsCodeRequestShowsCodeFieldOnceAndResendAsksAgain() throws Exception {
        click(activity, R.id.button_send_sms_and_enter);
        assertTrue(snackbarShows(activity, "Введите номер телефона"));

        assertNotNull(requestCode());
        // Once a code is requested, the screen asks for it and the send button is relabelled as
        // the login action.
        assertTrue(snackbarShows(activity, "Введите ваш СМС код"));
        assertEquals("Войти", ((Button) activity.findViewById(R.id.button_send_sms_and_enter)).getText().toString());
        LinearLayout resend = activity.findViewById(R.id.linear_layout_request_code_again);
        assertEquals(1, resend.getChildCount());

        // A resend gives a code but must add no second resend button and no second code field.
        assertNotNull(requestCodeAgain());
        assertEquals(1, resend.getChildCount());
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.linear_layout_type_code)).getChildCount());
    }

    @Test
    public void recreatedScreenShowsCodeFieldOnNextRequest() throws Exception {
        // Recreation drops the added code field from the new view, so requestCode's wait for one
        // child passes only if the next press adds it again.
        assertNotNull(requestCode());
        activity = controller.recreate().get();
        assertNotNull(requestCode());
        assertEquals("Войти", ((Button) activity.findViewById(R.id.button_send_sms_and_enter)).getText().toString());
    }

    @Test
    public void smsLogin() throws Exception {
        String code = requestCode();
        // Picks a code sure to be wrong: 0001 if the real code is 0000, else 0000.
        type(activity, R.id.edit_text_sms_code, code.equals("0000") ? "0001" : "0000");
        click(activity, R.id.button_send_sms_and_enter);
        waitUntil(() -> snackbarShows(activity, "Неверный код из СМС"));

        // The right code is taken from a resend, so a resent code must also be accepted.
        type(activity, R.id.edit_text_sms_code, requestCodeAgain());
        click(activity, R.id.button_send_sms_and_enter);
        waitUntil(activity::isFinishing);
        assertLoggedIn("1");
    }

    /** Presses resend and waits until the answer has been handled: the code field takes the focus back. */
    private String requestCodeAgain() throws InterruptedException {
        // Focus is moved away first, so focus on the code field afterwards can only come from
        // handling the answer.
        activity.findViewById(R.id.edit_text_phone_auth).requestFocus();
        ((LinearLayout) activity.findViewById(R.id.linear_layout_request_code_again)).getChildAt(0).performClick();
        // Polled before the focus wait; null means no code arrived within 10 seconds.
        String code = SMS_CODES.poll(10, TimeUnit.SECONDS);
        waitUntil(() -> activity.findViewById(R.id.edit_text_sms_code).hasFocus());
        return code;
    }

    private void assertLoggedIn(String eid) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The stored session id must be 32 characters long.
        assertEquals(32, prefs.getString("ru.alrorel.profsalon.widgets.SESSION_ID_TAG", "").length());
        // The redirect path ends in the eid: eid 1 gives /widgets/1.
        assertEquals("/widgets/" + eid, prefs.getString("ru.alrorel.profsalon.widgets.REDIRECT_WIDGETS_TAG", null));
        String topic = prefs.getString("ru.alrorel.profsalon.widgets.TOPIC_TAG", null);
        // The topic joins the stored installation id, the eid and android with hyphens:
        // installation abc with eid 1 gives abc-1-android.
        assertEquals(prefs.getString("ru.alrorel.profsalon.widgets.INSTALLATION_TAG", null) + "-" + eid + "-android", topic);
        // The topic must appear in TestSupport's record with the S! prefix.
        assertTrue(TestSupport.topicOperations().contains("S!" + topic));
    }

    @Test
    public void noInternetEachLoginButtonSaysSo() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, each button must refuse at once with the no-connection message.
        shadowOf(cm).setActiveNetworkInfo(null);
        type(activity, R.id.edit_text_email, "anna@example.com");
        type(activity, R.id.edit_text_password, "anna-secret");
        type(activity, R.id.edit_text_phone_auth, PHONE);
        // Every field is filled, so only the missing network can stop the three buttons.
        for (int button : new int[] {R.id.button_auth_with_email, R.id.button_request_password_restore, R.id.button_send_sms_and_enter}) {
            click(activity, button);
            assertTrue(snackbarShows(activity, "Нет подключения к интернету"));
        }
        // No SMS code reached the queue, so the phone request was not served.
        assertTrue(SMS_CODES.isEmpty());
    }

    @Test
    public void agreementOnBothFormsOpensPrivacyPolicy() {
        // The agreement text on the email form and the one on the phone form must both open the
        // same privacy policy page through a view intent.
        for (int text : new int[] {R.id.text_personal_data_email, R.id.text_personal_data_phone}) {
            click(activity, text);
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https://app-vendor.example/docs/app_privacy_policy", browser.getDataString());
        }
    }
}
