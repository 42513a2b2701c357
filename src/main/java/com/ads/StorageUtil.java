package com.ads;

import android.content.Context;

import java.io.File;

/**
 * Places the app's saved files.
 */
public class StorageUtil {

    /**
     * The file at the given path under the app's external files folder (the internal one when no
     * external storage is mounted), with its parent folders made.
     */
    public static File getFile(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        File file = new File(root != null ? root : context.getFilesDir(), name);
        // The mkdirs result is ignored. Only the folders are made, never the file itself.
        file.getParentFile().mkdirs();
        return file;
    }
}
