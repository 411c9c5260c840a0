/*
 * Exercises WebViewActivity with a stored session. The tests check which URL its WebView loads
 * from stored data or from a page in the PROFSALON1_FCM_EXTRA extra. They also cover logout links,
 * login pages, non-web links, file choosers, back presses and lost connectivity. Robolectric's
 * WebView shadow records loaded URLs and holds the clients the activity installs, so tests call
 * those clients directly. Results are read from the shadows, the started intents and the
 * preferences. Every test starts from the five session values stored in @Before.
 */
package ru.alrorel.profsalon.widgets;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alrorel.profsalon.widgets.TestSupport.click;
import static ru.alrorel.profsalon.widgets.TestSupport.snackbarShows;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewFactory;

import java.lang.reflect.Proxy;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import ru.alrorel.profsalon.widgets.ui.component.authorization.MainAuthorizationActivity;
import ru.alrorel.profsalon.widgets.ui.component.webview.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class WebViewScreenTest {
    private static final String EXTRA = "PROFSALON1_FCM_EXTRA";
    private static final String HOME = "https://webapp.example/widgets/1";
    private SharedPreferences prefs;

    @Before
    public void storeSession() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the values are in place before any activity is built.
        prefs.edit()
                .putString("ru.alrorel.profsalon.widgets.SESSION_ID_TAG", "sess1")
                .putString("ru.alrorel.profsalon.widgets.REDIRECT_WIDGETS_TAG", "/widgets/1")
                .putString("ru.alrorel.profsalon.widgets.INSTALLATION_TAG", "inst")
                .putString("ru.alrorel.profsalon.widgets.EID_TAG", "1")
                .putString("ru.alrorel.profsalon.widgets.TOPIC_TAG", "inst-1-android")
                .commit();
    }

    /**
     * setup takes the activity from create through resume, and idling then runs what those steps
     * posted.
     */
    private ActivityController<WebViewActivity> open(String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        if (page != null) intent.putExtra(EXTRA, page);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.content_web_view);
    }

    private static String loaded(Activity activity) {
        // Null while the WebView has loaded nothing.
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /**
     * A main-frame GET with a user gesture to the given URL, as a tapped link would produce.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private void assertLoggedOut(Activity activity, String topic) {
        // Unsubscribing is queued in Firebase's topic queue as "U!" followed by the topic.
        assertTrue(TestSupport.topicOperations().contains("U!" + topic));
        assertTrue(activity.isFinishing());
        assertEquals(MainAuthorizationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        for (String key : new String[] {"SESSION_ID_TAG", "REDIRECT_WIDGETS_TAG", "INSTALLATION_TAG", "EID_TAG", "TOPIC_TAG"}) {
            // Logout writes the string "empty" into every session key rather than removing it.
            assertEquals("empty", prefs.getString("ru.alrorel.profsalon.widgets." + key, null));
        }
    }

    @Test
    public void loadsStoredPageWithSessionCookie() {
        Activity activity = open(null).get();
        assertEquals(HOME, loaded(activity));
        // The session id must be in the cookie store for the site.
        assertTrue(CookieManager.getInstance().getCookie("https://webapp.example").contains("PHPSESSID=sess1"));
    }

    @Test
    public void notificationPageReplacesStoredOneUnlessNullOrOffSite() {
        // A relative page from the extra is appended to the site's base.
        assertEquals(HOME + "/orders", loaded(open("/widgets/1/orders").get()));
        // The text "null" counts as no page.
        assertEquals(HOME, loaded(open("null").get()));
        assertEquals(HOME, loaded(open("@evil.example/phish").get()));
        assertEquals(HOME, loaded(open(".evil.example/phish").get()));
    }

    @Test
    public void newIntentLoadsItsPageAndBackWalksHistory() {
        ActivityController<WebViewActivity> controller = open(null);
        // An intent that reaches the already open screen also replaces the page.
        controller.newIntent(new Intent().putExtra(EXTRA, "/widgets/1/chat"));
        WebViewActivity activity = controller.get();
        assertEquals(HOME + "/chat", loaded(activity));

        // The shadow stands for the WebView engine, which keeps the history.
        shadowOf(webView(activity)).setCanGoBack(true);
        // With history, the back press goes back inside the WebView and the screen stays open.
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(webView(activity)).setCanGoBack(false);
        // Without history, the back press closes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedScreenKeepsNotificationOrNewIntentPage() {
        ActivityController<WebViewActivity> controller = open("/widgets/1/calendar");
        // The page from the notification survives recreation instead of falling back to the stored
        // one.
        controller.recreate();
        assertEquals(HOME + "/calendar", loaded(controller.get()));
        controller.newIntent(new Intent().putExtra(EXTRA, "/widgets/1/chat"));
        // After newIntent, recreation restores the newer page.
        controller.recreate();
        assertEquals(HOME + "/chat", loaded(controller.get()));
    }

    @Test
    public void logoutUrlClearsSessionAndOpensLogin() {
        Activity activity = open(null).get();
        // True tells the WebView not to load the logout URL itself.
        assertTrue(shadowOf(webView(activity)).getWebViewClient()
                .shouldOverrideUrlLoading(webView(activity), request("https://webapp.example/login/out")));
        assertLoggedOut(activity, "inst-1-android");
    }

    @Test
    public void pageTitledLoginClearsSessionAndOpensLoginWithoutStoredTopic() {
        // With no stored topic, the expected topic is rebuilt from the installation and eid: inst2
        // and 1 give inst2-1-android.
        prefs.edit().remove("ru.alrorel.profsalon.widgets.TOPIC_TAG").putString("ru.alrorel.profsalon.widgets.INSTALLATION_TAG", "inst2").commit();
        Activity activity = open(null).get();
        // The title marks this as the login page, so a WebView reporting that title is passed in.
        WebView loginPage = new WebView(activity) {
            @Override
            public String getTitle() {
                return "Вход";
            }
        };
        // This is not the activity's own WebView, so the client has to read the title from the
        // view it is given.
        shadowOf(webView(activity)).getWebViewClient().onPageFinished(loginPage, "https://webapp.example/login");
        assertLoggedOut(activity, "inst2-1-android");
    }

    @Test
    public void nonHttpLinkGoesToAnotherApp() {
        Activity activity = open(null).get();
        // A non-HTTP scheme is handed to another app as an ACTION_VIEW intent, and the WebView
        // does not load it.
        assertTrue(shadowOf(webView(activity)).getWebViewClient()
                .shouldOverrideUrlLoading(webView(activity), request("tel:+79990000001")));
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("tel:+79990000001", other.getDataString());
        assertFalse(activity.isFinishing());

        // A scheme that no installed app handles is not loaded and does not crash the screen.
        shadowOf(activity.getApplication()).checkActivities(true);
        // Must still return true without the exception reaching the test.
        assertTrue(shadowOf(webView(activity)).getWebViewClient()
                .shouldOverrideUrlLoading(webView(activity), request("unknown-app:open")));
    }

    /** Stand-in for the WebView engine's reading of a picker's result, which Robolectric does not have. */
    private static void installFileChooserParser() throws ClassNotFoundException {
        // Both interfaces come from WebView's class loader, so the proxies match the types the
        // framework expects.
        ClassLoader loader = WebView.class.getClassLoader();
        Class<?> statics = Class.forName("android.webkit.WebViewFactoryProvider$Statics", false, loader);
        Class<?> provider = Class.forName("android.webkit.WebViewFactoryProvider", false, loader);
        // Answers parseFileChooserResult by wrapping the result intent's data in a one-element
        // array, or returns null when the intent is null. The result code is ignored, and every
        // other method returns null.
        Object parser = Proxy.newProxyInstance(loader, new Class<?>[] {statics}, (proxy, method, args) ->
                method.getName().equals("parseFileChooserResult") && args[1] != null ? new Uri[] {((Intent) args[1]).getData()} : null);
        // The engine only has to supply that parser through getStatics.
        Object engine = Proxy.newProxyInstance(loader, new Class<?>[] {provider}, (proxy, method, args) ->
                method.getName().equals("getStatics") ? parser : null);
        // WebViewFactory hands out this cached instance, so FileChooserParams.parseResult reaches
        // the parser above.
        ReflectionHelpers.setStaticField(WebViewFactory.class, "sProviderInstance", engine);
    }

    @Test
    public void fileChooserHandsPickOrCancelBackToPage() throws Exception {
        // Must run before any file chooser result is parsed.
        installFileChooserParser();
        Activity activity = open(null).get();
        // The arrays let the lambdas record each attempt. called is kept apart from received
        // because a cancel passes null.
        Uri[][] received = new Uri[2][];
        boolean[] called = new boolean[2];
        for (int i = 0; i < 2; i++) {
            int attempt = i;
            ValueCallback<Uri[]> callback = value -> { called[attempt] = true; received[attempt] = value; };
            // No parameters are passed, so the picker intent has to be built without them.
            shadowOf(webView(activity)).getWebChromeClient().onShowFileChooser(webView(activity), callback, null);
            Intent picker = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            if (attempt == 0) {
                // A pick returns the chosen content URI.
                shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
            } else {
                // A cancel returns no data.
                shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
            }
        }
        assertArrayEquals(new Uri[] {Uri.parse("content://files/1")}, received[0]);
        // The callback is still answered after a cancel, with null, so the page is not left
        // waiting.
        assertTrue(called[1]);
        assertNull(received[1]);
    }

    @Test
    public void noInternetShowsRetryPanelAndRetryLoadsOnceOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be brought back later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // No active network counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity activity = open(null).get();
        View panel = activity.findViewById(R.id.constraint_layout_no_internet_content);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.INVISIBLE, webView(activity).getVisibility());
        assertTrue(snackbarShows(activity, "Нет подключения к интернету"));

        click(activity, R.id.button_no_internet_retry);
        // Retrying while offline loads nothing and keeps the panel shown.
        assertNull(loaded(activity));
        assertEquals(View.VISIBLE, panel.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        click(activity, R.id.button_no_internet_retry);
        // Once online, the panel is gone, the WebView shows again and the stored page loads.
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, webView(activity).getVisibility());
        assertEquals(HOME, loaded(activity));
    }
}
