/*
 * Each test starts a JDK HttpServer on a free loopback port. The server records every request it
 * receives and answers 200 with "ok" and the path, or 404 for /missing. A Recorder handler logs
 * the client's callbacks in order and flags any that ran off the main looper, so a single string
 * comparison checks both order and thread. The tests compare those callbacks and the raw request
 * the server saw, covering query encoding, form and multipart bodies, and failure on an error
 * status or a closed server.
 */
package com.galmelix.android.async_http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.galmelix.android.AppTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * GET, POST and multipart requests against a server of the test's own on 127.0.0.1, with the
 * callbacks on the main looper.
 */
public class AsyncHttpClientTest extends AppTest {

    private HttpServer server;
    /**
     * Ends in a slash, so tests append a path that has none.
     */
    private String base;
    /** What the server got: method, uri, content type and body of each request. */
    private final List<String> received = new ArrayList<>();
    private final AsyncHttpClient client = new AsyncHttpClient();

    @Before
    public void startOwnServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back into base below; a backlog
        // of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // ISO-8859-1 maps each byte to one char, so the raw bytes of a multipart body, the
            // file part included, survive unchanged in the recorded string.
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            // The handler runs on the server's threads while the test reads on its own, so both
            // sides lock the list.
            synchronized (received) {
                received.add(ex.getRequestMethod() + " " + ex.getRequestURI() + "\n"
                        + ex.getRequestHeaders().getFirst("Content-Type") + "\n" + body);
            }
            // Only the path /missing fails, with 404 and the body "no such page"; every other path
            // gets 200 and "ok" plus the path, for example "ok /list".
            boolean missing = ex.getRequestURI().getPath().equals("/missing");
            byte[] answer = (missing ? "no such page" : "ok " + ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            // The length is known in advance, so the response goes out with a fixed
            // Content-Length.
            ex.sendResponseHeaders(missing ? 404 : 200, answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopOwnServer() {
        // A delay of 0 closes at once; the failure test has already stopped the server by this
        // point.
        server.stop(0);
    }

    /** Records the callbacks in order, each marked when it ran off the main thread. */
    private static class Recorder extends AsyncHttpResponseHandler {
        final List<String> calls = new ArrayList<>();

        private void add(String call) {
            // The " off main" suffix makes any expected list fail if a callback ran on another
            // thread.
            calls.add(call + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off main"));
        }

        @Override
        public void onStart() {
            add("start");
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            add("success " + statusCode + " " + content);
        }

        @Override
        public void onFailure(Throwable error, String content) {
            add("failure " + content);
        }

        @Override
        public void onFinish() {
            add("finish");
        }

        /**
         * finish is the last callback, so once it is in the list the list is complete.
         */
        List<String> await() {
            waitFor("onFinish", () -> calls.contains("finish"));
            return calls;
        }
    }

    private String lastReceived() {
        synchronized (received) {
            // The server records a request before it answers, so the entry exists once a callback
            // has reported success; on an empty list this would throw.
            return received.get(received.size() - 1);
        }
    }

    @Test
    public void getSendsTheParamsInTheQueryAndCallsBackInOrderOnTheMainThread() {
        RequestParams params = new RequestParams();
        params.put("q", "a b&c");
        // A null value must be left out, since the expected query below has no "none".
        params.put("none", (String) null);
        Recorder recorder = new Recorder();
        client.get(base + "list?page=1", params, recorder);
        assertEquals("[start, success 200 ok /list, finish]", recorder.await().toString());
        // The params are appended to the existing query with &, and a space becomes + while &
        // becomes %26.
        assertTrue(lastReceived(), lastReceived().startsWith("GET /list?page=1&q=a+b%26c\n"));
    }

    @Test
    public void postSendsAFormBodyOrAMultipartOneWithAFile() throws IOException {
        RequestParams params = new RequestParams();
        params.put("q", "a b&c");
        Recorder form = new Recorder();
        client.post(base + "form", params, form);
        assertEquals("[start, success 200 ok /form, finish]", form.await().toString());
        // The form body is encoded like the query, and the content type names UTF-8.
        assertEquals("POST /form\napplication/x-www-form-urlencoded; charset=UTF-8\nq=a+b%26c", lastReceived());

        File file = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("JPEGDATA".getBytes(StandardCharsets.US_ASCII));
        }
        // Adding a File to the same params makes postPic send multipart, where q goes as plain
        // unencoded text.
        params.put("img_file", file);
        Recorder upload = new Recorder();
        client.postPic(null, base + "upload", params, upload);
        assertEquals("[start, success 200 ok /upload, finish]", upload.await().toString());
        String request = lastReceived();
        assertTrue(request, request.startsWith("POST /upload\nmultipart/form-data; boundary="));
        // Parts are separated by CRLF, and the file part carries its own file name and an
        // image/jpeg type.
        assertTrue(request, request.contains("name=\"q\"\r\n\r\na b&c\r\n"));
        assertTrue(request, request.contains("name=\"img_file\"; filename=\"" + file.getName()
                + "\"\r\nContent-Type: image/jpeg\r\n\r\nJPEGDATA\r\n"));
    }

    @Test
    public void anErrorStatusOrNoServerEndsInOnFailure() {
        Recorder notFound = new Recorder();
        client.get(base + "missing", null, notFound);
        assertEquals("[start, failure no such page, finish]", notFound.await().toString());

        // With the server stopped, the connection is refused; the client still calls onStart and
        // onFinish around onFailure, whose content is null.
        server.stop(0);
        Recorder refused = new Recorder();
        client.post(base + "form", null, refused);
        assertEquals("[start, failure null, finish]", refused.await().toString());
    }
}
