/*
 * Shared helpers for the Robolectric tests: they drive the app the way a user would, against one
 * ApiServer per JVM. server() must run before any screen is built, because it sets the
 * breadfm.server property that points the app at the server. launch() and login() both start the
 * server and turn ButterKnife clicks back on, then hand control to settle(). settle() pumps the
 * main looper in real time, so replies from background threads land on the UI before a test reads
 * it. texts() and screenshot() read back what the resulting activity shows.
 */
package com.dradera.breadfm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.breadfm.activity.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/** The host's part of the start under Robolectric: the server stand-in, the launcher, the screens it opens. */
public final class AppHost {
    /**
     * One server for the whole JVM, created lazily; server() is synchronized, so only one caller
     * can create it.
     */
    private static ApiServer server;

    private AppHost() {
    }

    /** Starts the API server stand-in once and points the app at it (the breadfm.server setting). */
    public static synchronized ApiServer server() throws Exception {
        // Only the first call starts the server and sets the property; every later call returns
        // the same instance untouched.
        if (server == null) {
            server = ApiServer.start(0);
            // baseUrl() is what the app is pointed at; tests build request links from the same
            // value.
            System.setProperty("breadfm.server", server.baseUrl());
        }
        return server;
    }

    /**
     * ButterKnife ignores clicks until a runnable it posts after each click has run; a test that
     * ended before that leaves clicks off for the rest of the JVM. Launch and login turn them on.
     */
    public static void clicksOn() throws Exception {
        // The field is static, so setBoolean takes a null target; if ButterKnife has no field by
        // this name, getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper for about millis ms, letting background replies come back. */
    public static void settle(long millis) {
        // Wall-clock deadline. The do-while always runs at least one round, even when millis is 0
        // or negative.
        long end = System.currentTimeMillis() + millis;
        do {
            // idle() runs what is queued on the main looper now. The 20 ms sleep gives background
            // threads time to post more, so settle(1500) makes about 75 rounds.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns early rather than swallowing the
                // interrupt.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until done holds, for at most 10 s (a slow machine's replies come late). */
    public static void settleUntil(java.util.function.BooleanSupplier done) {
        // The condition is checked before each round, so a condition that already holds costs
        // nothing. After 100 rounds of settle(100) the method returns silently, so the caller must
        // assert the outcome itself.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle(100);
        }
    }

    /**
     * Launches the app from its launcher and follows the app's screens that it starts by itself (not
     * the system's, such as a permission request); returns the last one.
     */
    public static Activity launch() throws Exception {
        // The server starts before any activity is built, so the property is set before the first
        // screen is created.
        server();
        clicksOn();
        // The device's media player: every source plays for 3 s, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The package manager resolves the launcher intent from the manifest; the loop starts from
        // it.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity activity = null;
        // Follows each screen that the previous one started. getNextStartedActivity() consumes
        // that intent, and an intent with no component, such as a system request, ends the chain.
        while (intent != null && intent.getComponent() != null) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, and attaches it so its
            // views are laid out.
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle(1500);
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // The last screen gets a further wait for its own loads before it is returned.
        settle(1500);
        return activity;
    }

    /**
     * Logs in the way a user does: LoginActivity, phone and password typed, 登录 tapped. The data
     * file's listener is 13800000001 / 123456, its anchor 13900000399 / 123456.
     */
    public static void login(String phone, String password) throws Exception {
        server();
        clicksOn();
        // Builds the login screen directly, without going through the launcher.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Taps the button as a user would, so the screen's own click handler sends the request.
        login.findViewById(R.id.tv_login).performClick();
        // Waits for the login reply but does not check that it succeeded.
        settle(1500);
    }

    /** The texts shown on the activity's screen, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Depth-first, in view order. A view that is not shown is skipped together with its whole
     * subtree, because the method returns before recursing.
     */
    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are dropped. EditText and Button are TextViews, so their contents are
        // included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Saves a PNG of what the activity shows. */
    public static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the activity must already be laid
        // out, as setup() does.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the file even when compress fails. The quality argument has no
        // effect for PNG.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
