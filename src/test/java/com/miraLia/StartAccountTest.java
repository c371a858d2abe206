/*
 * Covers the app's entry and account flows: the splash routing to the guide pages and then to
 * login, and storing the user on login and routing by role. It also covers a rejected password,
 * the login check on the mine tab, logging out, and leaving with two back presses. splashNext
 * builds a splash, runs its delay and returns the screen it started. The other tests use the base
 * class's login, click, type and waitFor helpers. splashShowsGuideOnceThenLogin relies on state
 * kept between its two splash runs in one test.
 */
package com.miraLia;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.anderson.AndroidUtils;
import com.hyphenate.chat.EMClient;
import com.miraLia.mine.activity.SetActivity;
import com.miraLia.resident.ResidentAndManagerActivity;
import com.miraLia.util.MyUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1-S5: start, log in, login check, log out, exit. */
public class StartAccountTest extends AppTestBase {

    /**
     * The splash must start nothing at once. After two seconds of main-looper time its delayed
     * work has run, it must be finishing, and the intent it started is returned.
     */
    private Intent splashNext() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashShowsGuideOnceThenLogin() {
        Intent guide = splashNext();
        assertEquals(GuidePageActivity.class.getName(), guide.getComponent().getClassName());
        Activity guidePage = start(GuidePageActivity.class, guide);
        // The start button is reached on the last guide page, so the pager is moved there before
        // the click.
        android.support.v4.view.ViewPager pager = guidePage.findViewById(R.id.vp_GuidePageActivity);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        click(guidePage, R.id.tv_start_GuidePageActivity);
        assertEquals(LoginActivity.class.getName(), shadowOf(guidePage).getNextStartedActivity().getComponent().getClassName());

        // A second splash in the same test goes straight to login, so the guide is shown only
        // once.
        assertEquals(LoginActivity.class.getName(), splashNext().getComponent().getClassName());

        // With exitAppFlag set, the splash is already finishing right after setup.
        Intent exit = new Intent(guidePage, SplashActivity.class).putExtra("exitAppFlag", true);
        assertTrue(Robolectric.buildActivity(SplashActivity.class, exit).setup().get().isFinishing());
    }

    @Test
    public void loginStoresTheUserAndRoutesByRole() {
        Intent next = login(AGENT_OWNER);
        // AGENT_OWNER lands on MainActivity and is stored as user id 1 with type 0. The stored
        // fields and the chat client's current user are checked against that account.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", AndroidUtils.prefs.getString(MyUtils.USERID, ""));
        assertFalse(AndroidUtils.prefs.getString(MyUtils.TOKEN, "").isEmpty());
        assertEquals("0", AndroidUtils.prefs.getString(MyUtils.TYPE, ""));
        assertEquals(AGENT_OWNER, AndroidUtils.prefs.getString(MyUtils.BORKERPHONE, ""));
        assertFalse(AndroidUtils.prefs.getString(MyUtils.BORKERNAME, "").isEmpty());
        // loginType() gives 0 here, matching the stored type "0"; after logout it gives -1.
        assertEquals(0, MyUtils.loginType());
        assertEquals(AGENT_OWNER, EMClient.getInstance().getCurrentUser());

        // A resident account is routed to ResidentAndManagerActivity instead, so the screen after
        // login depends on the role.
        assertEquals(ResidentAndManagerActivity.class.getName(), login(RESIDENT).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class, loginIntent());
        type(login, R.id.et_login_userPhone, AGENT);
        type(login, R.id.et_login_passWord, "wrong");
        click(login, R.id.tv_login_login);
        // The server's answer arrives asynchronously, so the test waits for the toast. Only then
        // does it check that login stays open and started nothing.
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertFalse(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        click(login, R.id.tv_login_terms_LoginActivity);
        assertEquals(WebPageActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineTabChecksTheLogin() {
        // With no login stored, a tap on the mine tab starts LoginActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.activity_mine);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        login(AGENT);
        // After login a fresh main screen is built; the same tap now shows fragment index 4 and
        // starts no screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.activity_mine);
        final MainActivity shown = main;
        waitFor(() -> shown.frags[4].isAdded() && shown.frags[4].isVisible());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheLogin() {
        SetActivity set = startLoggedIn(AGENT, SetActivity.class, new Intent());
        click(set, R.id.tv_quit);
        idle();
        assertEquals("", AndroidUtils.prefs.getString(MyUtils.TOKEN, ""));
        assertEquals("", AndroidUtils.prefs.getString(MyUtils.USERID, ""));
        assertEquals(-1, MyUtils.loginType());
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceClosesEveryScreen() {
        login(AGENT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SetActivity other = start(SetActivity.class, new Intent());
        // The first back press leaves the main screen open. The second finishes it and also the
        // SetActivity started alongside it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
    }
}
