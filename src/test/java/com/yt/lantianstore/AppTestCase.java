package com.yt.lantianstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.soloader.SoLoader;
import com.yt.lantianstore.listener.Order_ChangeFactory;
import com.yt.lantianstore.net.RetrofitManager;
import com.yt.lantianstore.util.SettingHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.ShopServer;

/**
 * Runs the app as the host does: the stand-in server on 127.0.0.1 (one for the whole run, back to its
 * seed data before each test), the app pointed at it, and the main looper run while the app's requests
 * answer on their own threads. Each test starts the app as a new process would: the application is made
 * after the statics of the old one are gone, and Fresco's native loader has no device libraries to load.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestCase {

    protected static ShopServer server;

    /** The first exception that the app let go uncaught in this test; the test fails on it. */
    private static volatile Throwable uncaught;

    @Before
    public void startServer() {
        if (server == null) {
            server = ShopServer.start();
        }
        server.store().reset();
        RetrofitManager.host = server.url();
        SoLoader.setInTestMode();
        clear(ViewTarget.class, "tagId", null);
        clear(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        clear(EventBus.class, "defaultInstance", null);
        // The order tabs of earlier tests stay registered there: an order change would reload them too.
        clear(Order_ChangeFactory.class, "order_changeFactory", null);
        // SettingHelper keeps the preferences it was first given, FileProvider the folders it first saw.
        clear(SettingHelper.class, "preferences", null);
        clear(SettingHelper.class, "editor", null);
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        RuntimeEnvironment.getApplication();
        // The crash reporter ends the process on an uncaught exception; the test fails on it instead.
        uncaught = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Uncaught on " + thread.getName());
            e.printStackTrace();
            if (uncaught == null) {
                uncaught = e;
            }
        });
    }

    /** The app's requests end within their test, so that none of their answers lands in the next one. */
    @After
    public void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (server.quietFor() < 500 && System.currentTimeMillis() < end) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                e.printStackTrace();
                if (uncaught == null) {
                    uncaught = e;
                }
            }
            Thread.sleep(20);
        }
        // Glide's loads of this test end here too; the next app gets a Glide of its own.
        Glide.tearDown();
        // The code countdowns run for a minute on java.util.Timer threads: they end with the test.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("java.util.TimerThread")) {
                cancelTimer(thread);
            }
        }
        if (uncaught != null) {
            throw new AssertionError("uncaught exception in the app", uncaught);
        }
    }

    /** What Timer.cancel() does, for a timer known by its thread alone (the pom opens java.util for it). */
    private static void cancelTimer(Thread thread) {
        try {
            Field queueField = thread.getClass().getDeclaredField("queue");
            queueField.setAccessible(true);
            Object queue = queueField.get(thread);
            Field scheduling = thread.getClass().getDeclaredField("newTasksMayBeScheduled");
            scheduling.setAccessible(true);
            Method clear = queue.getClass().getDeclaredMethod("clear");
            clear.setAccessible(true);
            synchronized (queue) {
                scheduling.setBoolean(thread, false);
                clear.invoke(queue);
                queue.notify();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void clear(Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, for 30 s at most (a slow machine loads the app slowly). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The launcher's start: SplashActivity, the answer to its permission request, then MainActivity. */
    protected static MainActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertNotNull("SplashActivity asks for its permissions", request);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        MainActivity main = next(splash, MainActivity.class);
        // The permission request stays among the started intents: later waits look for the app's own.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** The activity that `from` started last, created and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " starts an activity", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A user of the stand-in, logged in as the login screens leave it (id and token saved). */
    protected static void login(String userId) {
        String token = server.store().signIn(userId);
        SettingHelper.setEditor(context(), "user_id", userId);
        SettingHelper.setEditor(context(), "token_new", token);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }
}
