/*
 * Runs FeedbackSendLoader.loadInBackground against a JDK HttpServer on a loopback port and
 * captures the raw request body it receives. FeedbackSettings.provider is replaced with a dynamic
 * proxy: openMultipartConnection wraps its URL in a Tunnel, and getAppVersion answers with the
 * local server's URL. okServer sets up both the server and the proxy for the tests that only need
 * a plain 200 answer. The tests check the multipart body, an error reported inside a 200 answer, a
 * second run of the same loader, and an attachment read from a pipe.
 */
package com.zoho.vtouch.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import app.files2.FileInfo;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.Pipe;
import java.nio.file.Files;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The form goes to the provider's address as multipart fields through the provider's connection, and
 * an error inside a 200 answer is reported back as a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackSendLoaderTest {
    @Test
    public void errorInsideAnOkAnswerIsAFailure() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        server.createContext("/feedback", exchange -> {
            // Keeps the raw request body for the string checks after the send.
            exchange.getRequestBody().transferTo(received);
            // A 200 answer whose JSON carries an error array; the loader must still treat it as a
            // failure.
            byte[] answer = "{\"response\":{\"error\":[\"E7\",\"quota\"]}}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/feedback";
        List<Object> reported = new ArrayList<>();
        FeedbackSettings.provider = (FeedbackComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FeedbackComponent.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        // args[0] is read as the target URL, and args[2] as the multipart boundary
                        // put into the Content-Type header.
                        case "openMultipartConnection": return new Tunnel(new URL((String) args[0]), (String) args[2]);
                        case "getAppVersion": return url;
                        case "getAppName": return "app";
                        case "getUserEmail": return "me@example.com";
                        case "getDeviceInfo": return new JSONObject().put("os", "test");
                        // Records the three showErrorToast arguments in order for the check after
                        // the send.
                        case "showErrorToast": reported.add(args[0]); reported.add(args[1]); reported.add(args[2]); return null;
                        default: return null;
                    }
                });
        // The finally block stops the server even when an assertion fails.
        try {
            Bundle result = (Bundle) new FeedbackSendLoader(RuntimeEnvironment.getApplication(), null, "hello",
                    new ArrayList<>(), "token").loadInBackground();
            // The status code is kept as a string in the result Bundle.
            assertEquals("200", result.getString("statusCode"));
            assertTrue(result.getBoolean("isError"));
            // The status code and then the two entries of the error array, in order.
            assertEquals(List.of(200, "E7", "quota"), reported);
            String body = received.toString("UTF-8");
            // The "from" part carries the email as UTF-8 plain text, with CRLF line breaks and a
            // blank line before the value.
            assertTrue(body.contains("name=\"from\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\nme@example.com\r\n"));
            assertTrue(body.contains("\"message\":\"hello\""));
            assertTrue(body.contains("\"os\":\"test\""));
            // A multipart body ends with its boundary followed by "--", so here the boundary ends
            // in "===".
            assertTrue(body.trim().endsWith("===--"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aLoadRunAgainSendsTheAttachmentAgain() throws Exception {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        HttpServer server = okServer(received);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        // A real file in the app's cache directory, reached through a file Uri.
        Files.write(file.toPath(), "my notes".getBytes("UTF-8"));
        ArrayList<FileInfo> attachments = new ArrayList<>(List.of(new FileInfo(0L, "notes.txt", Uri.fromFile(file), 8L, "txt", 0)));
        try {
            FeedbackSendLoader loader = new FeedbackSendLoader(RuntimeEnvironment.getApplication(), null, "hello", attachments, "token");
            loader.loadInBackground();
            // A second run on the same loader; if the attachment stream were exhausted by the
            // first run, its text would be missing.
            Bundle again = (Bundle) loader.loadInBackground();
            assertEquals("200", again.getString("statusCode"));
            // With a limit of -1, split keeps empty trailing pieces: two occurrences of "my notes"
            // give 3 pieces, one per run.
            assertEquals(3, received.toString("UTF-8").split("my notes", -1).length);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anAttachmentReadThroughAPipeIsSentWhole() throws Exception {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        HttpServer server = okServer(received);
        // A pipe-backed stream has no file behind it; its bytes come only by reading the source
        // channel.
        Pipe pipe = Pipe.open();
        pipe.sink().write(ByteBuffer.wrap("piped notes".getBytes("UTF-8")));
        // Closing the sink gives end-of-stream after the written bytes, so a read to the end stops
        // there.
        pipe.sink().close();
        Uri uri = Uri.parse("content://files/notes.txt");
        // Robolectric's content resolver hands out this stream when the content Uri is opened.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, Channels.newInputStream(pipe.source()));
        try {
            new FeedbackSendLoader(RuntimeEnvironment.getApplication(), null, "hello",
                    new ArrayList<>(List.of(new FileInfo(0L, "notes.txt", uri, 11L, "txt", 0))), "token").loadInBackground();
            // The part body between the blank line and the closing CRLF must be the whole text,
            // not a first chunk.
            assertTrue(received.toString("UTF-8").contains("\r\n\r\npiped notes\r\n"));
        } finally {
            server.stop(0);
        }
    }

    /** The local feedback server, answering 200 with no error, and the provider pointed at it. */
    static HttpServer okServer(ByteArrayOutputStream received) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feedback", exchange -> {
            exchange.getRequestBody().transferTo(received);
            // The length 2 matches the two bytes of "{}".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes("UTF-8"));
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/feedback";
        // Overwrites the static provider, so each call replaces what an earlier test installed.
        FeedbackSettings.provider = (FeedbackComponent) Proxy.newProxyInstance(FeedbackSendLoaderTest.class.getClassLoader(),
                new Class<?>[] {FeedbackComponent.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "openMultipartConnection": return new Tunnel(new URL((String) args[0]), (String) args[2]);
                        case "getAppVersion": return url;
                        // Empty device info; every other provider method returns null.
                        case "getDeviceInfo": return new JSONObject();
                        default: return null;
                    }
                });
        return server;
    }

    /** The provider's HTTPS connection, carried over plain HTTP to the local server. */
    static class Tunnel extends HttpsURLConnection {
        /**
         * The plain HTTP connection that every overridden method delegates to.
         */
        final HttpURLConnection http;

        /**
         * Output mode and the content type go on the inner connection, because only the overridden
         * methods reach it.
         */
        Tunnel(URL url, String boundary) throws Exception {
            super(url);
            http = (HttpURLConnection) url.openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        }

        @Override public OutputStream getOutputStream() throws java.io.IOException { return http.getOutputStream(); }
        @Override public int getResponseCode() throws java.io.IOException { return http.getResponseCode(); }
        @Override public InputStream getInputStream() throws java.io.IOException { return http.getInputStream(); }
        @Override public InputStream getErrorStream() { return http.getErrorStream(); }
        @Override public Map<String, List<String>> getHeaderFields() { return http.getHeaderFields(); }
        @Override public void disconnect() { http.disconnect(); }
        /**
         * A no-op: the inner HttpURLConnection connects by itself when its streams or response
         * code are first requested.
         */
        @Override public void connect() { }
        @Override public boolean usingProxy() { return false; }
        /**
         * TLS details have no meaning over plain HTTP, so these return null.
         */
        @Override public String getCipherSuite() { return null; }
        @Override public Certificate[] getLocalCertificates() { return null; }
        @Override public Certificate[] getServerCertificates() { return null; }
    }
}
