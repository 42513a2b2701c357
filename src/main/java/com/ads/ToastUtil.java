/*
 * Static helpers that create a toast with the given text and show it at once; they differ only in
 * short or long duration.
 */
package com.ads;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short or a long toast.
 */
public class ToastUtil {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
