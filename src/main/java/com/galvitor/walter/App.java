/*
 * Keeps the running Application in a static field for global access, resolves the app-specific
 * picture and movie folders on external storage, and starts the ad SDK when the process starts.
 */
package com.galvitor.walter;

import android.app.Application;
import android.os.Environment;

import com.galvitor.walter.ad.AdSdkHelper;

import java.io.File;

public class App extends Application {
    private static App app;
    /** Ends with a separator: MediaDownloader appends the file name directly. */
    public String imagePath;
    public String videoPath;

    public static App getContext() {
        return app;
    }

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        imagePath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator;
        // Unlike imagePath, no trailing separator is added here.
        videoPath = getExternalFilesDir(Environment.DIRECTORY_MOVIES).getPath();
        AdSdkHelper.init(null);
    }
}
