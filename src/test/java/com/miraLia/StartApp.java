/*
 * Walks through the app's first run as a user would, writing each screen as a PNG under target/
 * and printing its path. The path runs from the launcher intent through splash, guide pages and
 * login to the screen the owner account lands on. Each screen is built from the intent the
 * previous one started, so the steps must run in this order. Native graphics mode makes drawing
 * the decor view produce real pixels.
 */
package com.miraLia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the backend stand-in, launches the app as Android would,
 * prints each screen reached and writes its screenshot under target/, logs in with a seeded account
 * and does the same for the screen that follows. Not a test: surefire runs it only by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the package manager, the same one the launcher uses to open
        // the app.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        show(splash, 1);
        // Two seconds of main-looper time let the splash run its delayed start of the guide page.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);

        Activity guide = Robolectric.buildActivity(GuidePageActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        show(guide, 2);
        ViewPager pager = guide.findViewById(R.id.vp_GuidePageActivity);
        // The start button is used from the last guide page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        click(guide, R.id.tv_start_GuidePageActivity);

        Activity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        type(login, R.id.et_login_userPhone, AGENT_OWNER);
        type(login, R.id.et_login_passWord, PASSWORD);
        show(login, 3);
        click(login, R.id.tv_login_login);

        Intent next = nextStarted(login);
        // The landing class is read from the started intent, so the step follows whatever screen
        // the account's role routes to.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        waitFor(() -> true);
        // The sleep and the idle that follows give the landing screen's requests time to answer
        // and be drawn before the capture.
        Thread.sleep(500);
        idle();
        show(main, 4);
    }

    private static void show(Activity activity, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, step 3 on LoginActivity writes target/start-3-LoginActivity.png.
        File file = new File("target", "start-" + step + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + step + ": " + activity.getClass().getName() + " -> " + file.getAbsolutePath());
    }
}
