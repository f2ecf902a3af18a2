/*
 * Starts one local HTTP translation server per JVM and publishes its base URL through system
 * properties that the clients read. Tests then use idleUntil to wait for the answers while the
 * main looper runs. start is synchronized and returns at once when the property is already set, so
 * every test class after the first reuses the same server.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.os.Looper;

import org.robolectric.Shadows;

/**
 * Starts stubs/server/translator_server.py (Apertium and WordNet, installed by stubs/server/install.sh)
 * once per test run and points TranslateTask and the dictionary client at it.
 */
public final class LocalServers {

    public static synchronized void start() throws Exception {
        if (System.getProperty("translator.gtx.url") != null) {
            return;
        }
        assertTrue("apertium is missing: run stubs/server/install.sh", new File("/usr/bin/apertium").exists());
        int port;
        // Binding port 0 makes the OS pick a free port. The socket closes before the server
        // starts, so the server can bind that same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process server = new ProcessBuilder("python3", "stubs/server/translator_server.py", "--port", String.valueOf(port))
                .redirectErrorStream(true).start();
        // Ends the child process when the JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        // readLine gives null if the process dies at once, and String.valueOf turns that into
        // "null". So a dead server fails this assertion instead of throwing.
        assertTrue("translator_server did not start", String.valueOf(out.readLine()).contains("listening"));
        // Keeps reading the rest of the output so the child never blocks on a full pipe.
        new Thread(() -> out.lines().forEach(line -> { })).start();
        String base = "http://127.0.0.1:" + port;
        // Set only after the server has answered, so the early return above only ever skips to a
        // running server.
        System.setProperty("translator.gtx.url", base);
        System.setProperty("translator.dictionary.url", base);
    }

    /** Runs the main looper until the condition holds (background work such as HTTP runs meanwhile). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Checked before any idling, so a condition that already holds returns at once.
        boolean held = condition.getAsBoolean();
        // At most 1000 rounds. Each round moves the looper clock 20 ms and sleeps 20 ms of real
        // time so that other threads, such as HTTP calls, can progress.
        for (int i = 0; i < 1000 && !held; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            held = condition.getAsBoolean();
        }
        assertTrue("timed out", held);
    }
}
