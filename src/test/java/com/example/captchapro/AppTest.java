/*
 * Shared base for the Robolectric tests. A static initializer starts one backend server and
 * publishes its URL in the captchapro.api.url system property before any subclass test runs.
 * Subclasses call signIn to create a fresh account and mark it logged in through the app's shared
 * preferences. They call post to reach backend endpoints directly, for setup or for checks, and
 * waitFor to pump the main looper while network answers arrive.
 */
package com.example.captchapro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import backend.BackendServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the app's tests: one backend stand-in on a free loopback port, which Config.API_URL points at. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Created once, when the class is initialized, and shared by every subclass; a failed start
     * surfaces as an UncheckedIOException from that initializer.
     */
    protected static final BackendServer backend = startBackend();

    private static BackendServer startBackend() {
        try {
            // Passing 0 leaves the port choice to the server, so the real address is read back
            // from url() rather than built by hand.
            BackendServer server = BackendServer.start(0);
            System.setProperty("captchapro.api.url", server.url());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CaptchaProPrefs", Context.MODE_PRIVATE);
    }

    /** Registers a new user with the backend and saves it as logged in, as LoginActivity does. */
    protected static String signIn(String name) {
        // Appending System.nanoTime makes each email distinct, so repeated calls with the same
        // name still register separate accounts.
        String email = name.toLowerCase() + System.nanoTime() + "@example.com";
        post("/api/register.php", "email", email, "name", name);
        // commit rather than apply writes synchronously, so an activity built right after already
        // sees the logged-in state.
        prefs().edit().putString("email", email).putString("name", name)
                .putBoolean("isIntroOpened", true).putBoolean("isUserLoggedIn", true).commit();
        return email;
    }

    /** Posts form parameters (name, value, ...) to the backend and returns its answer. */
    protected static String post(String path, String... params) {
        try {
            StringBuilder body = new StringBuilder();
            // params alternate name and value, and an odd count makes params[i + 1] throw. Only
            // values are URL-encoded, and the trailing '&' is kept; for example ("email", "a b")
            // gives email=a+b&.
            for (int i = 0; i < params.length; i += 2) {
                body.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
            // Enabling output makes HttpURLConnection send a POST carrying the form body.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // An error status (400 or above) makes getInputStream throw IOException, which is
            // rethrown unchecked.
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds (Volley answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // The 10-second limit is wall-clock time. Each round idles the main looper so posted
        // callbacks run, then sleeps 10 ms so network threads can deliver.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
