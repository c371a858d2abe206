package com.miraLia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, as a user would: screens are built
 * the way the app starts them, clicks go to the bound views, and the io thread's answers are
 * awaited on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Seeded accounts (stubs/server/stubserver/BackendServer.java), password "123456". */
    public static final String AGENT_OWNER = "13800000001";
    public static final String AGENT = "13800000002";
    public static final String RESIDENT = "13800000003";
    public static final String PASSWORD = "123456";

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = BackendServer.start();
        }
    }

    /**
     * Each test starts from the seeded data, and with ButterKnife's clicks on (they stay off when a
     * test ends right after one).
     */
    @Before
    public void resetServerAndClicks() throws Exception {
        server.reset();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Lets the answers still on their way arrive within this test, where they are dropped with its
     * looper, rather than in the next one after its reset (a lost-login answer would log it out).
     */
    @After
    public void awaitQuietServer() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 5 && i < 250; i++) {
            Thread.sleep(20);
            quiet = server.active() == 0 ? quiet + 1 : 0;
        }
    }

    /** Idles the main looper until the condition holds, letting the io thread answer between. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the given one started, waiting for the request that leads there. */
    public static Intent nextStarted(final Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** The view under the given one that shows exactly the text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        // ButterKnife ignores clicks until the main looper has run since the last one.
        idle();
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        view.performClick();
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    /** The intent with which the splash opens the login screen. */
    public static Intent loginIntent() {
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        LoginActivity.openActivity(host, 0);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Logs in on the login screen as it is opened from the splash; returns the screen it starts. */
    public static Intent login(String phone) {
        Activity login = start(LoginActivity.class, loginIntent());
        type(login, R.id.et_login_userPhone, phone);
        type(login, R.id.et_login_passWord, PASSWORD);
        click(login, R.id.tv_login_login);
        return nextStarted(login);
    }

    /** Logs in as the agent and builds the activity of the given class from the main screen. */
    public static <T extends Activity> T startLoggedIn(String phone, Class<T> type, Intent intent) {
        login(phone);
        return start(type, intent);
    }

    /** The shown fragment of the type in the manager or, below it, in a fragment's own pager. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shownFragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return (T) f;
            }
            T nested = f.isAdded() ? shownFragment(f.getChildFragmentManager(), type) : null;
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    public static void assertToast(String expected) {
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }
}
