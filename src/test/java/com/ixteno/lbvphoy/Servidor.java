package com.ixteno.lbvphoy;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The tests' own HTTP server on the port of the app's URLs: each path answers the body set for it. */
class Servidor implements AutoCloseable {
    final Map<String, String> respuestas = new ConcurrentHashMap<>();
    final AtomicInteger peticiones = new AtomicInteger();
    private final HttpServer server;

    Servidor() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 8642), 0);
        server.createContext("/", exchange -> {
            peticiones.incrementAndGet();
            String body = respuestas.get(exchange.getRequestURI().getPath());
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** A game as the league server sends it; start is in epoch seconds. */
    static String juego(String id, String t1, String t2, int r1, int r2, long start, String status, boolean showStatus) {
        return "{\"id\":\"" + id + "\",\"t1id\":\"" + t1 + "\",\"t2id\":\"" + t2 + "\",\"r1\":" + r1 + ",\"r2\":" + r2
                + ",\"h1\":7,\"h2\":5,\"e1\":1,\"e2\":0,\"date\":\"" + start + "\",\"status\":\"" + status
                + "\",\"showStatus\":" + showStatus + "}";
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static boolean esperar(BooleanSupplier condicion) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condicion.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Waits for the downloads still running, so that none of them ends in the next test. */
    static void terminarTareas() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        esperar(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
