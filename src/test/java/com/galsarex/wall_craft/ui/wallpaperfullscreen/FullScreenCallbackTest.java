/*
 * Exercises FullScreenCallback built with different kind numbers. Each test passes a target
 * object, a kind and an argument, then checks the effects of one call. Shared preferences named
 * "frc_metadata" back a metadata object, and keys such as last_fetch_status and
 * realtime_failed_streams are read back as the observable results. A local HTTP server on the
 * loopback address answers with a status code the test chooses. The realtime test uses it to feed
 * real connections that receive 200, 503 and 401 responses.
 */
package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.bumptech.glide.d_2;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;

/** FullScreenCallback's roles outside the viewer: c, create and g. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenCallbackTest {

    /**
     * Fields are rebuilt for each test instance and Robolectric gives each test a fresh
     * application, so preference values do not carry between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("frc_metadata", 0);
    private final g4.k_2 metadata = new g4.k_2(prefs);

    @Test
    public void cachesTheContainerAsAFinishedTask() {
        g4.c_2 cache = new g4.c_2();
        g4.d_2 container = new g4.d_2();
        // The same container instance must come back through the returned task, and the cache must
        // then hold a task with that instance, so identity is checked with assertSame rather than
        // equality.
        assertSame(container, new FullScreenCallback(cache, 0, container).c(null).f());
        assertSame(container, cache.c.f());
    }

    @Test
    public void userAgentEntryReadsTheChosenAppOrDeviceValue() {
        d2.p_2 components = new d2.p_2().put(Context.class, app);
        // With lookup 0 the version is expected to equal the app's target SDK written as a decimal
        // string.
        assertEquals(String.valueOf(app.getApplicationInfo().targetSdkVersion), entry(components, 0));
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        // With both the watch and the television feature present, the test expects lookup 2 to
        // give "tv".
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", entry(components, 2));
        // Without an installer package the lookup-9 version is expected to be empty; with the
        // installer "store app/x" it becomes "store_app_x", so the space and the slash each turn
        // into an underscore.
        assertEquals("", entry(components, 9));
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "store app/x");
        assertEquals("store_app_x", entry(components, 9));
    }

    private static String entry(d2.p_2 components, int lookup) {
        // Every entry is built with the same name and kind 3, so only the lookup number changes
        // the version it holds.
        e4.a_2 entry = (e4.a_2) new FullScreenCallback("fire-android", 3, new F3.f_2(lookup)).create(components);
        assertEquals("fire-android", entry.name);
        return entry.version;
    }

    @Test
    public void otherKindsBuildTheComponentInsideAClosedTraceSection() {
        d2.p_2 components = new d2.p_2().put(String.class, "x");
        R3.b_2 component = new R3.b_2(container -> "built " + container.b(String.class));
        // Kind 4 hands the component container to the factory lambda, which reads the String
        // registered above and gives "built x".
        assertEquals("built x", new FullScreenCallback("remote-config", 4, component).create(components));
        R3.b_2 failing = new R3.b_2(container -> { throw new IllegalStateException("no factory"); });
        assertThrows(IllegalStateException.class, () -> new FullScreenCallback("broken", 4, failing).create(components));
        // No trace section may remain open after the throw, and "broken" must appear among the
        // finished sections, so the section closes even when the factory fails.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertTrue(ShadowTrace.getPreviousSections().contains("broken"));
    }

    @Test
    public void recordsTheFetchStatus() {
        g4.h_2 handler = new g4.h_2(metadata);
        U2.h_2 fetched = d_2.q(null);
        FullScreenCallback record = new FullScreenCallback(handler, 6, new Date(1234L));
        // The same task object is expected back, while the status and the Date's 1234 milliseconds
        // are stored in preferences.
        assertSame(fetched, record.g(fetched));
        // A plain success is expected to store -1, a throttled failure 2 and the IOException 1,
        // with each call overwriting the previous value.
        assertEquals(-1, prefs.getInt("last_fetch_status", 0));
        assertEquals(1234L, prefs.getLong("last_fetch_time_in_millis", 0));
        record.g(new U2.p_2(null, new f4.g("throttled")));
        assertEquals(2, prefs.getInt("last_fetch_status", 0));
        record.g(new U2.p_2(null, new IOException("offline")));
        assertEquals(1, prefs.getInt("last_fetch_status", 0));
    }

    @Test
    public void realtimeAttemptResetsOnOkCountsRetryableFailuresAndStopsOnOthers() throws Exception {
        // A one-element array lets the server lambda read the status that the test changes between
        // attempts.
        int[] status = {200};
        // Port 0 lets the system pick a free port, which is read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The length 2 matches the two bytes of "{}", so the response carries a fixed-length
            // body.
            exchange.sendResponseHeaders(status[0], 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("{}".getBytes());
            }
        });
        server.start();
        try {
            URL url = new URL("http", server.getAddress().getHostString(), server.getAddress().getPort(), "/");
            g4.m_2 client = new g4.m_2(metadata);
            // After a 200 the failed-stream count is expected back at 0 and after a 503 at 1. An
            // IOException adds a second failure, and a 401 leaves the failures at 2 but stops the
            // client.
            client.c = 3;
            attempt(client, url);
            assertEquals(7, client.c);
            assertEquals(0, prefs.getInt("realtime_failed_streams", -1));
            assertFalse(client.b);
            status[0] = 503;
            attempt(client, url);
            assertEquals(1, prefs.getInt("realtime_failed_streams", -1));
            assertEquals(6, client.c);
            new FullScreenCallback(client, 7, new U2.p_2(null, new IOException("no route"))).g(null);
            assertEquals(2, client.failures);
            assertFalse(client.stopped);
            status[0] = 401;
            attempt(client, url);
            assertEquals(2, client.failures);
            assertTrue(client.stopped);
        } finally {
            // stop(0) closes the server immediately, and the finally block runs it even when an
            // assertion fails, which frees the port.
            server.stop(0);
        }
    }

    private static void attempt(g4.m_2 client, URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The timeouts keep a stalled local server from hanging the test.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        new FullScreenCallback(client, 7, d_2.q(connection)).g(null);
    }
}
