package com.example.android_oa.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts in the application's context, set by {@link #init(Context)} when an activity starts.
 */
public class T {
    private static Context context;

    public static void init(Context context) {
        T.context = context.getApplicationContext();
    }

    /** Shows a short toast. */
    public static void ss(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
