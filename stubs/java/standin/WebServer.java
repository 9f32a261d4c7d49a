// Stand-in for the outside web sites: serves <root>/<host>/<path> to proxy-style or Host-header GETs.
package standin;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public class WebServer {
    private final File root;
    private ServerSocket ss;

    public WebServer(File root) { this.root = root; }

    public int start(int port) throws IOException {
        ss = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!ss.isClosed()) {
                try {
                    Socket s = ss.accept();
                    daemon(() -> serve(s));
                } catch (IOException e) {
                }
            }
        });
        return ss.getLocalPort();
    }

    public void stop() {
        try { ss.close(); } catch (IOException e) { }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    private void serve(Socket s) {
        try (Socket c = s) {
            c.setSoTimeout(10000);
            BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
            URI u = URI.create(in.readLine().split(" ")[1]);
            String host = u.getHost();
            for (String h; (h = in.readLine()) != null && !h.isEmpty(); )
                if (host == null && h.regionMatches(true, 0, "Host:", 0, 5)) host = h.substring(5).trim().split(":")[0];
            File f = new File(new File(root, host.toLowerCase(Locale.ROOT)), u.getPath());
            if (f.isDirectory()) f = new File(f, "index.html");
            byte[] b = f.isFile() && f.getCanonicalPath().startsWith(root.getCanonicalPath()) ? Files.readAllBytes(f.toPath()) : null;
            String t = URLConnection.guessContentTypeFromName(f.getName());
            String head = b == null ? "404 Not Found\r\nContent-Length: 0"
                    : "200 OK\r\nContent-Type: " + (t == null ? "application/octet-stream" : t) + "\r\nContent-Length: " + b.length;
            OutputStream o = c.getOutputStream();
            o.write(("HTTP/1.1 " + head + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            if (b != null) o.write(b);
            o.flush();
        } catch (Exception e) {
        }
    }

    public static void main(String[] a) throws Exception {
        System.out.println(new WebServer(new File(a[0])).start(Integer.parseInt(a[1])));
        Thread.currentThread().join();
    }
}
