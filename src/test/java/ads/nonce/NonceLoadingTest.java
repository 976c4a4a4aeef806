/*
 * Tests nonce loading against a loopback HTTP server. Before each test the server is started, it
 * records the URI of every request in a queue and answers 204, and PalUrlBuilder.endpoint is
 * pointed at it, so the pings the code sends can be read back in order. Each test builds a
 * PalUtils with fixed consent settings and a forced sampling flag, plus a NonceRequest with fixed
 * values. It then checks the decoded nonce parameters, the error codes of failure pings, the
 * playback event pings and the sampled timing report.
 */
package ads.nonce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.google.ads.interactivemedia.pal.NonceLoaderException;
import com.google.android.gms.tasks.Tasks;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NonceLoadingTest {
    /**
     * Filled by the server's thread and read by the test thread; the blocking queue lets ping wait
     * for an arrival.
     */
    private final BlockingQueue<Uri> pings = new LinkedBlockingQueue<>();
    private HttpServer server;

    @Before
    public void startPingServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the endpoint URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            pings.add(Uri.parse(exchange.getRequestURI().toString()));
            // A length of -1 sends the 204 with no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        PalUrlBuilder.endpoint = "http://127.0.0.1:" + server.getAddress().getPort() + "/gen_204";
    }

    @After
    public void stopPingServer() {
        server.stop(0);
    }

    private static PalUtils pal(boolean sampled) {
        PalUtils pal = new PalUtils(RuntimeEnvironment.getApplication(), new ConsentSettingsImpl(true, true, false));
        // The sampling flag is forced so that whether pings are sent depends only on the test.
        pal.sampler.sampled = sampled;
        return pal;
    }

    private static NonceRequest request(Integer limit, PlatformSignalCollector collector) {
        // Only the length limit and the collector vary between tests. "s1" comes back as sid and
        // the set {"2","7"} as api.
        return new NonceRequest(null, true, limit, 480, 640, null, true, "https://site.test/v?id=1", "partner",
                "1.0", "1.0", "exo", "2.0", "", collector, false, Set.of("2", "7"), "s1");
    }

    private Uri ping() throws InterruptedException {
        // Waits up to five seconds and fails the test with "no ping" if nothing arrives.
        Uri ping = pings.poll(5, TimeUnit.SECONDS);
        assertNotNull("no ping", ping);
        return ping;
    }

    @Test
    public void nonceEncodesRequestAndSignalParams() throws Exception {
        // The collector answers asynchronously on the executor it is given, adding ps=1 to the
        // signals.
        PlatformSignalCollector collector = (context, executor) -> Tasks.call(executor, () -> Map.of("ps", "1"));
        String nonce = pal(false).loadNonceManager(request(null, collector)).await(5000).getNonce();

        // The nonce is URL-safe Base64 of a query string; putting it after a made-up URL lets Uri
        // parse its parameters.
        String query = new String(Base64.getUrlDecoder().decode(nonce), StandardCharsets.UTF_8);
        Uri params = Uri.parse("http://h/?" + query);
        assertEquals("s1", params.getQueryParameter("sid"));
        assertEquals("https://site.test/v?id=1", params.getQueryParameter("description_url"));
        assertEquals("2,7", params.getQueryParameter("api"));
        assertEquals("1", params.getQueryParameter("ps"));
        assertEquals("0", params.getQueryParameter("is_lat"));
        assertNotNull(params.getQueryParameter("rdid"));
        assertNotNull(params.getQueryParameter("ms"));
        assertNotNull(params.getQueryParameter("adsid"));
        // Empty values (ppid, vpmute, vconp) are left out; pvid only when the ad id is unusable.
        assertNull(params.getQueryParameter("ppid"));
        assertNull(params.getQueryParameter("vpmute"));
        assertNull(params.getQueryParameter("pvid"));
    }

    @Test
    public void tooLongNonceFailsWith104AndFailuresAreReported() throws Exception {
        PalUtils pal = pal(true);
        try {
            // A limit of 10 is shorter than the nonce, so loading fails and fail() is never
            // reached.
            pal.loadNonceManager(request(10, null)).await(5000);
            fail();
        } catch (NonceLoaderException e) {
            assertEquals(104, e.getErrorCode());
        }
        // Reporting a failure through the listener sends a second failure ping, with code 100.
        new NonceFailureListener(pal).onFailure(new IllegalStateException());

        // The two pings may arrive in either order, so their codes are compared as a set.
        Set<String> codes = Set.of(ping().getQueryParameter("errcode"), ping().getQueryParameter("errcode"));
        assertEquals(Set.of("104", "100"), codes);
    }

    @Test
    public void playbackEventsSendTheirPings() throws Exception {
        NonceLoader loader = pal(false).loadNonceManager(request(null, null)).await(5000);

        loader.sendPlaybackStart();
        Uri start = ping();
        assertEquals("asscs", start.getQueryParameter("id"));
        assertEquals("5", start.getQueryParameter("et"));
        assertEquals("s1", start.getQueryParameter("asscs_correlator"));
        String token = start.getQueryParameter("ms");
        assertNotNull(token);
        // Waits up to about two seconds until the watchdog has posted its task; advancing the
        // looper earlier would pass before the task exists and no periodic ping would come.
        for (int i = 0; i < 100 && loader.watchdog.pending == null; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Uri periodic = ping();
        assertEquals("6", periodic.getQueryParameter("et"));
        // The periodic ping carries the same ms token as the start ping.
        assertEquals(token, periodic.getQueryParameter("ms"));

        loader.sendPlaybackEnd();
        assertEquals("3", ping().getQueryParameter("et"));
        // Ten more seconds of looper time and a 300 ms wait bring no ping, showing the end event
        // stops periodic pings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(pings.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void timingIsReportedOnlyWhenSampled() throws Exception {
        // The unsampled load runs first, so the single report read must come from the sampled one,
        // and the final poll shows the unsampled load sent none.
        pal(false).loadNonceManager(request(null, null)).await(5000);
        PalUtils sampled = pal(true);
        String nonce = sampled.loadNonceManager(request(null, null)).await(5000).getNonce();

        Uri report = ping();
        assertEquals("1", report.getQueryParameter("lid"));
        assertEquals(sampled.urlBuilder.correlator, report.getQueryParameter("c"));
        assertEquals("100", report.getQueryParameter("denom"));
        assertEquals(String.valueOf(nonce.length()), report.getQueryParameter("length"));
        assertNull(pings.poll(300, TimeUnit.MILLISECONDS));
    }
}
