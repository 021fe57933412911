package com.bravador.ads.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the ad server, on 127.0.0.1 at the given port (0: a free one). A POST to any path
 * is a banner request: it is answered with the inventory's "banner" ad plus every field of the
 * request's JSON body that the ad does not set. Any other request (the GET for the MRAID script)
 * gets the inventory's "mraid_js".
 * Run: java -cp CLASSES:ANDROID_ALL_JAR com.bravador.ads.server.LocalAdServer [inventory.json] [port]
 */
public final class LocalAdServer {
    public static final String INVENTORY = "stubs/com/bravador/ads/server/inventory.json";
    private final HttpServer server;
    private final JSONObject inventory;
    private final AtomicInteger banners = new AtomicInteger();
    private final AtomicInteger scripts = new AtomicInteger();

    public LocalAdServer(File inventoryFile, int port) throws IOException, JSONException {
        inventory = new JSONObject(new String(Files.readAllBytes(inventoryFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    /**
     * The base URL to give the library as the system property bravador.ads.server.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int bannerRequests() {
        return banners.get();
    }

    public int scriptRequests() {
        return scripts.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                JSONObject request = new JSONObject(read(exchange.getRequestBody()));
                JSONObject ad = new JSONObject(inventory.getJSONObject("banner").toString());
                for (Iterator<String> keys = request.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!ad.has(key)) {
                        ad.put(key, request.get(key));
                    }
                }
                body = ad.toString().getBytes(StandardCharsets.UTF_8);
                banners.incrementAndGet();
            } else {
                body = inventory.getString("mraid_js").getBytes(StandardCharsets.UTF_8);
                scripts.incrementAndGet();
            }
        } catch (JSONException e) {
            status = 400;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, read);
        }
        return bytes.toString("UTF-8");
    }

    public static void main(String[] args) throws Exception {
        LocalAdServer server = new LocalAdServer(new File(args.length > 0 ? args[0] : INVENTORY), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Local ad server: run the app or tests with -Dbravador.ads.server=" + server.url());
    }
}
