/*
 * The feed calls getPlayUrl for each video, which returns a cached path or queues one download on
 * a single worker thread. onPageDragging and onPageIdle toggle a held flag that the worker checks
 * before the request and after every chunk, and release stops everything. The held and released
 * flags are guarded by the object's monitor, shared between the UI caller and the worker.
 */
package com.galvitor.walter.toktik;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The feed's video cache. Videos are fetched one at a time into the cache folder (a .tmp file
 * renamed when complete); while a page swipe is in progress the fetching waits.
 */
public class PlayerManager {
    private final File dir;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Urls with a download queued or running, so repeat calls for the same video do not queue a
     * second fetch.
     */
    private final Set<String> queued = Collections.synchronizedSet(new HashSet<>());
    private boolean held;
    private boolean released;

    private PlayerManager(File dir) {
        this.dir = dir;
    }

    public static PlayerManager create(Activity activity) {
        File dir = new File(activity.getCacheDir(), "video");
        dir.mkdirs();
        return new PlayerManager(dir);
    }

    /** The cached file's path once the video is wholly cached; else the url, and caching starts. */
    public String getPlayUrl(String url) {
        // The name is a name-based UUID of the url's bytes, so the same url always maps to the
        // same file across calls and launches.
        File file = new File(dir, UUID.nameUUIDFromBytes(url.getBytes()) + ".mp4");
        if (file.exists()) {
            return file.getPath();
        }
        if (queued.add(url)) {
            worker.execute(() -> cache(url, file));
        }
        return url;
    }

    private void cache(String url, File file) {
        File tmp = new File(file.getPath() + ".tmp");
        try {
            awaitTurn();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(tmp)) {
                if (!response.isSuccessful()) {
                    throw new IOException(response.toString());
                }
                byte[] buf = new byte[8192];
                // The loop's update step waits between chunks, so a swipe pauses a running
                // download mid-file and not only before it starts.
                for (int len; (len = in.read(buf)) != -1; awaitTurn()) {
                    out.write(buf, 0, len);
                }
            }
            // The final name appears only after all bytes are written, so getPlayUrl never returns
            // a partly written file.
            tmp.renameTo(file);
        } catch (IOException | InterruptedException e) {
            // Any failure, release included, drops the partial file; the url then leaves queued so
            // a later call can try again.
            tmp.delete();
        }
        queued.remove(url);
    }

    private synchronized void awaitTurn() throws InterruptedException, IOException {
        while (held && !released) {
            wait();
        }
        if (released) {
            // Thrown as an IOException so cache() treats release like a failed download.
            throw new IOException("released");
        }
    }

    public synchronized void onPageDragging(int index, boolean back) {
        held = true;
    }

    public synchronized void onPageIdle(int index, boolean back) {
        held = false;
        notifyAll();
    }

    public synchronized void release() {
        released = true;
        notifyAll();
        worker.shutdownNow();
    }
}
