/*
 * Robolectric harness that sends HTTP traffic honouring the JVM proxy properties through a local
 * web server, launches the start screen via its launcher intent, lets queued main-looper work run,
 * and renders the window plus any showing dialog into a PNG. The proxy properties are set before
 * the activity is built, so network calls made during startup already go through the local server.
 */
package com.galvitor.walter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galvitor.walter.activty.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import standin.WebServer;

/**
 * The start (not part of the test run): launches StartActivity as the launcher icon would, with the
 * stand-in web server serving -Dweb.root (default target/web), and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        File root = new File(System.getProperty("web.root", "target/web"));
        root.mkdirs();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(new WebServer(root).start(0)));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Runs work posted to the main looper during setup so the captured screen reflects it.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        // ARGB_8888 keeps full colour and alpha for the PNG; the NATIVE graphics mode makes the
        // drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // A dialog has its own window, so it is drawn separately and centred: a 1080x1920
            // screen and a 900x600 dialog shift the canvas by 90 and 660.
            canvas.translate((screen.getWidth() - dialogView.getWidth()) / 2f, (screen.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png");
    }
}
