// Stand-in for AndroidVideoCache (com.danikula:videocache, not served here): a small local HTTP
// proxy on the loopback interface. getProxyUrl hands the player a local URL; the proxy fetches the
// original stream, passes it on and stores it in the cache directory, so a stream played once is
// served from the cache afterwards. Only the members the app calls, written from its callers.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpProxyCacheServer {

    private static final Pattern RANGE = Pattern.compile("[Rr]ange:\\s*bytes=(\\d*)-(\\d*)");

    private final File cacheDirectory;
    private final long maxCacheSize;
    private final InetAddress host = InetAddress.getLoopbackAddress();
    private final ServerSocket serverSocket;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, List<CacheListener>> listeners = new HashMap<>();
    private final Set<String> downloading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        this(new Builder(context));
    }

    private HttpProxyCacheServer(Builder builder) {
        cacheDirectory = builder.cacheDirectory;
        maxCacheSize = builder.maxCacheSize;
        cacheDirectory.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, host);
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "HttpProxyCacheServer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /**
     * A stream already stored whole comes back as a file URI; any other as a URL of this proxy.
     */
    public String getProxyUrl(String url) {
        if (url == null) {
            return null;
        }
        File cached = getCacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        // This stub hands back the proxy URL without first checking that the proxy answers, unlike
        // the library, which pings its server and returns the original url when the ping fails.
        if (!(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        try {
            return "http://" + host.getHostAddress() + ":" + serverSocket.getLocalPort() + "/"
                    + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public boolean isCached(String url) {
        return url != null && getCacheFile(url).exists();
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
        if (cacheListener == null || url == null) {
            return;
        }
        synchronized (listeners) {
            List<CacheListener> list = listeners.get(url);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                listeners.put(url, list);
            }
            if (!list.contains(cacheListener)) {
                list.add(cacheListener);
            }
        }
    }

    public void unregisterCacheListener(CacheListener cacheListener) {
        synchronized (listeners) {
            for (List<CacheListener> list : listeners.values()) {
                list.remove(cacheListener);
            }
        }
    }

    public File getCacheFile(String url) {
        String name = md5(url);
        String path = Uri.parse(url).getLastPathSegment();
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && path.length() - dot <= 6) {
                name += path.substring(dot);
            }
        }
        return new File(cacheDirectory, name);
    }

    private void acceptLoop() {
        while (true) {
            try {
                final Socket socket = serverSocket.accept();
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                });
            } catch (IOException e) {
                // a failed accept drops that one connection
            }
        }
    }

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            String request = readHead(in);
            String[] firstLine = request.split("\r\n", 2)[0].split(" ");
            if (firstLine.length < 2) {
                return;
            }
            String url = URLDecoder.decode(firstLine[1].substring(1), "UTF-8");
            long offset = 0;
            Matcher range = RANGE.matcher(request);
            boolean partial = range.find() && range.group(1).length() > 0;
            if (partial) {
                offset = Long.parseLong(range.group(1));
            }
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            File cached = getCacheFile(url);
            if (cached.exists()) {
                serveFile(cached, offset, partial, out);
            } else {
                serveOrigin(url, offset, partial, out);
            }
            out.flush();
        } catch (IOException ignored) {
            // the player closed the connection or the origin failed
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int b;
        while ((b = in.read()) != -1) {
            head.append((char) b);
            int n = head.length();
            if (n >= 4 && head.charAt(n - 1) == '\n' && head.charAt(n - 2) == '\r'
                    && head.charAt(n - 3) == '\n' && head.charAt(n - 4) == '\r') {
                break;
            }
        }
        return head.toString();
    }

    private void serveFile(File file, long offset, boolean partial, OutputStream out) throws IOException {
        long length = file.length();
        file.setLastModified(System.currentTimeMillis());
        writeHead(out, partial, offset, length, mimeOf(file.getName()));
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            raf.seek(offset);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = raf.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            raf.close();
        }
    }

    private void serveOrigin(String url, long offset, boolean partial, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        int code = connection.getResponseCode();
        if (code >= 400) {
            out.write(("HTTP/1.1 " + code + " Error\r\nContent-Length: 0\r\n\r\n").getBytes("UTF-8"));
            connection.disconnect();
            return;
        }
        long length = connection.getContentLength();
        long total = offset + length;
        String mime = connection.getContentType() != null ? connection.getContentType() : mimeOf(url);
        writeHead(out, partial && code == 206, offset, length < 0 ? -1 : total, mime);

        // Only a whole download from the start is stored, and one url is stored by one request at
        // a time; a request for a later part is passed through.
        boolean store = offset == 0 && code == 200 && startDownload(url);
        File temp = new File(cacheDirectory, getCacheFile(url).getName() + ".download");
        OutputStream cacheOut = null;
        long stored = 0;
        boolean complete = false;
        InputStream in = connection.getInputStream();
        try {
            if (store) {
                cacheOut = new BufferedOutputStream(new FileOutputStream(temp));
            }
            byte[] buffer = new byte[8192];
            int read;
            int lastPercent = -1;
            while ((read = in.read(buffer)) != -1) {
                if (cacheOut != null) {
                    cacheOut.write(buffer, 0, read);
                    stored += read;
                    if (length > 0) {
                        int percent = (int) (stored * 100 / length);
                        if (percent != lastPercent && percent < 100) {
                            lastPercent = percent;
                            notifyListeners(temp, url, percent);
                        }
                    }
                }
                out.write(buffer, 0, read);
            }
            complete = length < 0 || stored == length;
        } finally {
            in.close();
            connection.disconnect();
            if (cacheOut != null) {
                cacheOut.close();
                File file = getCacheFile(url);
                if (complete && temp.renameTo(file)) {
                    notifyListeners(file, url, 100);
                    trimCache();
                } else {
                    temp.delete();
                }
                endDownload(url);
            }
        }
    }

    private synchronized boolean startDownload(String url) {
        return downloading.add(url);
    }

    private synchronized void endDownload(String url) {
        downloading.remove(url);
    }

    private void notifyListeners(File file, String url, int percent) {
        List<CacheListener> list;
        synchronized (listeners) {
            list = listeners.get(url);
        }
        if (list != null) {
            for (CacheListener listener : list) {
                listener.onCacheAvailable(file, url, percent);
            }
        }
    }

    /**
     * Removes the least recently used complete files until the cache fits maxCacheSize.
     */
    private void trimCache() {
        File[] files = cacheDirectory.listFiles();
        if (files == null) {
            return;
        }
        List<File> complete = new ArrayList<>();
        long size = 0;
        for (File file : files) {
            if (file.isFile() && !file.getName().endsWith(".download")) {
                complete.add(file);
                size += file.length();
            }
        }
        File[] sorted = complete.toArray(new File[0]);
        Arrays.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File file : sorted) {
            if (size <= maxCacheSize) {
                break;
            }
            long fileSize = file.length();
            if (file.delete()) {
                size -= fileSize;
            }
        }
    }

    private static void writeHead(OutputStream out, boolean partial, long offset, long total, String mime) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append(partial ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        head.append("Accept-Ranges: bytes\r\n");
        if (total >= 0) {
            head.append("Content-Length: ").append(total - offset).append("\r\n");
            if (partial) {
                head.append("Content-Range: bytes ").append(offset).append('-').append(total - 1)
                        .append('/').append(total).append("\r\n");
            }
        }
        if (mime != null) {
            head.append("Content-Type: ").append(mime).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes("UTF-8"));
    }

    private static String mimeOf(String name) {
        String lower = name.toLowerCase(Locale.US);
        if (lower.contains(".mp3")) return "audio/mpeg";
        if (lower.contains(".m4a") || lower.contains(".aac")) return "audio/mp4";
        if (lower.contains(".ogg")) return "audio/ogg";
        if (lower.contains(".wav")) return "audio/wav";
        if (lower.contains(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    public static final class Builder {
        private File cacheDirectory;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheDirectory = new File(base, "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheDirectory = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
