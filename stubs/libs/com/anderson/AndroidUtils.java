// Stand-in for the com.anderson AndroidUtils helper: init with a context source, and string
// preferences (prefs.save/getString) kept in SharedPreferences.
package com.anderson;

import android.content.Context;
import android.content.SharedPreferences;

public class AndroidUtils {

    private static getContextListener contextListener;

    public static final Prefs prefs = new Prefs();

    public interface getContextListener {
        Context getContext();
    }

    public static void init(getContextListener listener) {
        contextListener = listener;
    }

    public static class Prefs {
        private static final String NAME = "android_utils_prefs";

        private SharedPreferences sp() {
            return contextListener.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }

        /**
         * A null value removes the key.
         */
        public void save(String key, String value) {
            if (value == null) {
                sp().edit().remove(key).apply();
            } else {
                sp().edit().putString(key, value).apply();
            }
        }

        public String getString(String key, String defValue) {
            return sp().getString(key, defValue);
        }
    }
}
