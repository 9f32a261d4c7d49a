/*
 * Media helpers: a random UUID string for unique file names, and a media scanner request so a
 * saved file shows up in the gallery.
 */
package com.galvitor.walter.e;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.util.UUID;

public class FileUtils {

    public static String createFileName() {
        return UUID.randomUUID().toString();
    }

    public static void refreshGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
