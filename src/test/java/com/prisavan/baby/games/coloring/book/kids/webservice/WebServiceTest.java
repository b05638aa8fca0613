/*
 * Tests ApiClient against the local WebServiceStandIn server. startServer, which StartScreenTest
 * also uses, passes a free loopback port to the client through the URL_SETTING property, starts
 * the server and clears its reports; stopServer undoes both. The test fetches the house ads, then
 * makes SoundManager.play fail with a shut-down executor. It then waits for the error report to
 * reach the server.
 */
package com.prisavan.baby.games.coloring.book.kids.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.prisavan.baby.games.coloring.book.kids.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ad.config.AdConfig;
import app.media.SoundManager;
import server.WebServiceStandIn;

/** The webservice client against the server stand-in on this machine. */
public class WebServiceTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the stand-in on a free port of this machine and points the client at it. */
    public static void startServer() throws Exception {
        // Cleared first so that the next getInstance builds a client for the new URL instead of
        // reusing an old one.
        ApiClient.instance = null;
        // Port 0 asks the system for any free port, and the probe socket is closed before the
        // server is started.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(ApiClient.URL_SETTING, "http://127.0.0.1:" + free.getLocalPort() + "/");
        }
        WebServiceStandIn.start();
        WebServiceStandIn.REPORTS.clear();
    }

    public static void stopServer() {
        WebServiceStandIn.stop();
        System.clearProperty(ApiClient.URL_SETTING);
        ApiClient.instance = null;
    }

    @Before
    public void start() throws Exception {
        startServer();
    }

    @After
    public void stop() {
        stopServer();
    }

    @Test
    public void houseAdsComeBackAndErrorReportsAreKept() throws Exception {
        List<AdConfig> ads = ApiClient.getInstance().api.get_ads(new ClientInfo(app)).execute().body();
        assertEquals(6, ads.size());
        assertEquals("market://details?id=com.example.houseads.game1", ads.get(0).getAdsUrl());

        // A sound the player cannot queue is reported to the server (SoundManager.play).
        ExecutorService stopped = Executors.newSingleThreadExecutor();
        // A shut-down executor rejects every new task with RejectedExecutionException.
        stopped.shutdown();
        ExecutorService sounds = SoundManager.executor;
        SoundManager.executor = stopped;
        try {
            SoundManager.getInstance().play(app);
        } finally {
            SoundManager.executor = sounds;
        }
        // The report arrives asynchronously, so this polls up to 100 × 50 ms.
        for (int i = 0; i < 100 && WebServiceStandIn.REPORTS.isEmpty(); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        String report = WebServiceStandIn.REPORTS.get(0);
        assertTrue(report, report.contains("package=" + app.getPackageName()));
        // The report names the class of the rejected task's exception.
        assertTrue(report, report.contains("Medeia_396java.util.concurrent.RejectedExecutionException"));
    }
}
