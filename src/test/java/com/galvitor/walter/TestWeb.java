/*
 * Points the JVM's plain-HTTP proxy at a local WebServer whose folder decides what any http URL
 * returns. Tests call start, lay out bodies with put, and call stop afterwards; server is one
 * static field, so stop only stops the latest start.
 */
package com.galvitor.walter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import standin.WebServer;

/** Starts the stand-in web server on a fresh folder, with the JVM's HTTP proxy pointed at it. */
public class TestWeb {
    private static WebServer server;

    public static File start() throws IOException {
        File root = Files.createTempDirectory("web").toFile();
        server = new WebServer(root);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.start(0)));
        return root;
    }

    public static File put(File root, String url, byte[] body) throws IOException {
        File file = new File(root, url.replaceFirst("^http://", ""));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
        return file;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
        }
    }
}
