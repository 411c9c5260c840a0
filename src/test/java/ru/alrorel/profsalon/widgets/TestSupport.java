/*
 * Shared helpers for the Robolectric tests. One login server process is started lazily and shared
 * through static fields. A loop idles the main looper until a condition holds, and small view
 * helpers click, type and read snackbar texts. The server's output is read on a daemon thread that
 * feeds SMS codes into SMS_CODES for tests to take. topicOperations reads Firebase's topic queue
 * from the preferences of the FirebaseApp's context.
 */
package ru.alrorel.profsalon.widgets;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The login stand-in (stubs/LoginServer.java) run as its own process, and waits on the app's main looper. */
final class TestSupport {
    private static Process server;
    private static String url;
    /**
     * Filled by the reader thread in the order the codes are printed; tests take from it to get
     * the code of an SMS request.
     */
    static final BlockingQueue<String> SMS_CODES = new LinkedBlockingQueue<>();

    /** Starts the stand-in once for the whole run and returns its base URL. */
    static synchronized String loginServerUrl() throws IOException {
        if (server == null) {
            // Uses the same Java the tests run on, which can launch the single source file
            // directly.
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            // Port 0 lets the server pick a free port, and the path is relative to the working
            // directory. Stderr is merged, so a startup error appears in the same stream.
            server = new ProcessBuilder(java, "stubs/LoginServer.java", "0").redirectErrorStream(true).start();
            // Ends the server when the test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
            String first = out.readLine();
            url = "http://127.0.0.1:" + first.substring(first.lastIndexOf(' ') + 1) + "/";
            // Keeps draining the output so the pipe never fills, and takes the last word of each
            // SMS line: "SMS to +79990000001: 0427" queues "0427".
            Thread reader = new Thread(() -> {
                try {
                    for (String line; (line = out.readLine()) != null; ) {
                        if (line.startsWith("SMS to ")) SMS_CODES.add(line.substring(line.lastIndexOf(' ') + 1));
                    }
                } catch (IOException ignored) {
                }
            });
            // A daemon thread, so it does not keep the JVM alive.
            reader.setDaemon(true);
            reader.start();
        }
        return url;
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    static void waitUntil(BooleanSupplier condition) {
        // Waits 15 seconds in all, checking every 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Runs callbacks that background threads have posted to the main thread since the last
            // round.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                TimeUnit.MILLISECONDS.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set, and the loop goes on until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // One last check after the deadline, which fails with this message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main looper before returning.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Only sets the text; no looper work runs.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts of the snackbars now on the screen, the newest last. */
    static List<String> snackbarTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * True only when the last snackbar found has exactly this text; no snackbar gives false.
     */
    static boolean snackbarShows(Activity activity, String text) {
        List<String> texts = snackbarTexts(activity);
        return !texts.isEmpty() && texts.get(texts.size() - 1).equals(text);
    }

    private static void collect(View view, List<String> texts) {
        // Snackbars put their text in a TextView with this support design id, and the walk does
        // not descend below a match.
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Firebase's queue of topic operations ("S!topic" to subscribe, "U!topic" to unsubscribe), in the preferences
     * of the context that the run's FirebaseApp, a singleton, was made with.
     */
    static String topicOperations() {
        // Empty when Firebase has queued no topic operation.
        return FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).getString("topic_operation_queue", "");
    }

    private TestSupport() {
    }
}
