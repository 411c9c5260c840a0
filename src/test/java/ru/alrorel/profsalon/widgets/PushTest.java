/*
 * Checks push handling inside Robolectric. A data message goes to AppFirebaseMessagingService, and
 * the posted notification's title, text and content intent are read back from the shadow
 * NotificationManager. The redirect_url value must reach WebViewActivity as the
 * PROFSALON1_FCM_EXTRA extra, and each notification keeps its own page. One channel serves all
 * notifications, and the first WebViewActivity asks for POST_NOTIFICATIONS until that permission
 * is granted.
 */
package ru.alrorel.profsalon.widgets;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ru.alrorel.profsalon.widgets.ui.component.webview.WebViewActivity;
import ru.alrorel.profsalon.widgets.utils.firebase.AppFirebaseMessagingService;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final NotificationManager notifications = (NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Posts one message and returns the intent its notification would open, after checking that
     * this intent targets WebViewActivity.
     */
    private Intent deliver(String redirectUrl) {
        Bundle data = new Bundle();
        data.putString("title", "Новая запись");
        data.putString("message", "Клиент записался на 12:00");
        // Without redirect_url, the notification must open the screen with no page extra.
        if (redirectUrl != null) data.putString("redirect_url", redirectUrl);
        Robolectric.setupService(AppFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        // The newest notification is the last one in the shadow's list.
        Notification posted = all.get(all.size() - 1);
        assertEquals("Новая запись", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Клиент записался на 12:00", posted.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(WebViewActivity.class.getName(), opens.getComponent().getClassName());
        return opens;
    }

    @Test
    public void messageBecomesNotificationOpeningItsPage() {
        assertFalse(deliver(null).hasExtra("PROFSALON1_FCM_EXTRA"));
        assertEquals("/widgets/1/orders", deliver("/widgets/1/orders").getStringExtra("PROFSALON1_FCM_EXTRA"));
        assertEquals("/widgets/1/chat", deliver("/widgets/1/chat").getStringExtra("PROFSALON1_FCM_EXTRA"));
        // The older notifications still open their own pages.
        List<Notification> all = shadowOf(notifications).getAllNotifications();
        // This fails if a later PendingIntent overwrites the extras of an earlier one, so each
        // notification has to keep its own pending intent.
        assertFalse(shadowOf(all.get(0).contentIntent).getSavedIntent().hasExtra("PROFSALON1_FCM_EXTRA"));
        assertEquals("/widgets/1/orders", shadowOf(all.get(1).contentIntent).getSavedIntent().getStringExtra("PROFSALON1_FCM_EXTRA"));
        // Three separate notifications means each message is posted under a different id instead
        // of replacing the previous one.
        assertEquals(3, shadowOf(notifications).size());
    }

    @Test
    public void channelIsCreatedOnce() {
        deliver(null);
        deliver(null);
        // Two deliveries still leave only one channel.
        assertEquals(1, notifications.getNotificationChannels().size());
        assertEquals("profsalon_default_notification_channel", notifications.getNotificationChannels().get(0).getId());
    }

    @Test
    public void firstActivityAsksForNotificationPermissionUntilGranted() {
        ShadowActivity.PermissionsRequest asked =
                shadowOf(Robolectric.buildActivity(WebViewActivity.class).setup().get()).getLastRequestedPermission();
        assertArrayEquals(new String[] {POST_NOTIFICATIONS}, asked.requestedPermissions);

        // Once the permission is granted, a fresh activity no longer asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(POST_NOTIFICATIONS);
        assertNull(shadowOf(Robolectric.buildActivity(WebViewActivity.class).setup().get()).getLastRequestedPermission());
    }
}
