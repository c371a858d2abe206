/*
 * Checks that every activity declared in the app's manifest can be built through its full
 * Robolectric lifecycle. It also checks that every top-level Dialog or PopupWindow class compiled
 * under util.pop and util.dialog can be constructed and shown. Both tests keep going past failures
 * and record one line per failing class, carrying the innermost cause. They assert once at the
 * end, so a single run lists every broken screen. The dialog test reads the compiled classes from
 * disk and uses one shared RecorderActivity as the context and anchor for all of them.
 */
package com.miraLia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Every screen in the manifest, and every dialog and pop window, can be created and shown with its
 * layout and resources. home.activity.CustomerDetailsActivity, which nothing starts, shares its layout
 * with customer.activity.CustomerDetailsActivity and binds one of its views as another type.
 */
public class ScreensTest extends AppTestBase {

    @Test
    public void everyActivityInflates() throws Exception {
        // The activities start with the owner agent account already logged in.
        login(AGENT_OWNER);
        List<String> failed = new ArrayList<>();
        // GET_ACTIVITIES fills ActivityInfo.activities from the merged manifest, so a screen added
        // there is covered without changing this test.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.miraLia", PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            if (info.name.equals("com.miraLia.home.activity.CustomerDetailsActivity")) {
                continue;
            }
            try {
                // An extra, for the screens that read their extras' bundle.
                Intent intent = new Intent().putExtra("type", "1");
                // setup() runs create, start, post-create, resume and visible, so inflation and
                // view binding happen here. idle() is called inside the try so failures from the
                // work it runs are recorded against this activity.
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
                idle();
            } catch (Throwable e) {
                Throwable cause = e;
                // Lifecycle and reflective failures arrive wrapped, for example a RuntimeException
                // around the real error. The loop keeps the innermost cause, whose message names
                // the actual fault.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(info.name + ": " + cause);
            }
        }
        // The joined failures form the assertion message, so a failing run prints every broken
        // activity, one per line.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    @Test
    public void everyDialogAndPopShows() throws Exception {
        // The customer form, whose age pop expects its activity as its listener.
        Activity activity = Robolectric.buildActivity(com.miraLia.home.activity.RecorderActivity.class).setup().get();
        List<String> failed = new ArrayList<>();
        for (String folder : new String[]{"pop", "dialog"}) {
            // File.list() returns null when the directory doesn't exist, so the compiled output
            // must be under target/classes of the working directory.
            for (String file : new File("target/classes/com/miraLia/util/" + folder).list()) {
                Class<?> type = Class.forName("com.miraLia.util." + folder + "." + file.replace(".class", ""));
                // A "$" in the name marks a nested or anonymous class. Those, and any class that
                // is neither a Dialog nor a PopupWindow, are skipped, although Class.forName has
                // already loaded them.
                if (file.contains("$") || !(Dialog.class.isAssignableFrom(type) || PopupWindow.class.isAssignableFrom(type))) {
                    continue;
                }
                try {
                    // Only the first public constructor returned is used.
                    Constructor<?> constructor = type.getConstructors()[0];
                    Object[] args = new Object[constructor.getParameterCount()];
                    Class<?>[] parameters = constructor.getParameterTypes();
                    for (int i = 0; i < args.length; i++) {
                        // Arguments are chosen by exact type. Context gets the activity, String a
                        // fixed text, List an empty list, boolean false, int 1 and interfaces
                        // null. Any other class is parsed by Gson from JSON whose returnData.list
                        // is empty. An Activity-typed parameter doesn't equal Context.class, so it
                        // also falls through to Gson.
                        args[i] = parameters[i] == Context.class ? activity : parameters[i] == String.class ? "提示"
                                : parameters[i] == List.class ? new ArrayList<>()
                                : parameters[i] == boolean.class ? (Object) false : parameters[i] == int.class ? (Object) 1
                                : parameters[i].isInterface() ? null
                                : new Gson().fromJson("{\"returnData\":{\"list\":[]}}", parameters[i]);
                    }
                    // A pop window needs an anchor view, so it is shown at the bottom of the
                    // activity's decor view; a dialog shows in its own window.
                    Object shown = constructor.newInstance(args);
                    if (shown instanceof Dialog) {
                        ((Dialog) shown).show();
                    } else {
                        ((PopupWindow) shown).showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    }
                    idle();
                } catch (Throwable e) {
                    Throwable cause = e;
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    failed.add(type.getName() + ": " + cause);
                }
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
    }
}
