// Stand-in for the outside web sites: serves <root>/<host>/<path> to proxy-style or Host-header GETs.
package standin;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public class WebServer {
    private final File root;
    private ServerSocket serverSocket;

    public WebServer(File root) { this.root = root; }

    public int start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Socket socket = serverSocket.accept();
                    daemon(() -> serve(socket));
                } catch (IOException e) {
                }
            }
        });
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try { serverSocket.close(); } catch (IOException e) { }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Reads one request and ignores its method, answering with a file or an empty 404 and closing
     * the connection each time; any error drops the socket without a response.
     */
    private void serve(Socket accepted) {
        try (Socket socket = accepted) {
            socket.setSoTimeout(10000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            URI uri = URI.create(reader.readLine().split(" ")[1]);
            String host = uri.getHost();
            for (String header; (header = reader.readLine()) != null && !header.isEmpty(); )
                if (host == null && header.regionMatches(true, 0, "Host:", 0, 5)) host = header.substring(5).trim().split(":")[0];
            File file = new File(new File(root, host.toLowerCase(Locale.ROOT)), uri.getPath());
            if (file.isDirectory()) file = new File(file, "index.html");
            byte[] body = file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath()) ? Files.readAllBytes(file.toPath()) : null;
            String contentType = URLConnection.guessContentTypeFromName(file.getName());
            String head = body == null ? "404 Not Found\r\nContent-Length: 0"
                    : "200 OK\r\nContent-Type: " + (contentType == null ? "application/octet-stream" : contentType) + "\r\nContent-Length: " + body.length;
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 " + head + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            if (body != null) out.write(body);
            out.flush();
        } catch (Exception e) {
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println(new WebServer(new File(args[0])).start(Integer.parseInt(args[1])));
        Thread.currentThread().join();
    }
}
