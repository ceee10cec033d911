package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** Requests of the API clients go out through Volley over OkHttp (RequestQueueProvider) to a loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseApiClientTest {
    private HttpServer server;
    private String url;

    static class StatsClient extends BaseApiClient {
        StatsClient(Application app) {
            super(app);
        }

        @Override
        public String getUrlPath() {
            return "stats";
        }
    }

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            byte[] body = ("echo:" + exchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/broken", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void requestThroughTheClientQueueReachesTheServer() throws Exception {
        StatsClient client = new StatsClient(RuntimeEnvironment.getApplication());
        assertEquals("stats", client.getServicePath());

        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> answer = new AtomicReference<>();
        client.requestQueue.add(new StringRequest(url + "/ok", response -> {
            answer.set(response);
            done.countDown();
        }, error -> done.countDown()));

        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals("echo:GET", answer.get());
    }

    @Test
    public void serverErrorReachesTheErrorListener() throws Exception {
        StatsClient client = new StatsClient(RuntimeEnvironment.getApplication());
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<VolleyError> failure = new AtomicReference<>();
        StringRequest request = new StringRequest(url + "/broken", response -> done.countDown(), error -> {
            failure.set(error);
            done.countDown();
        });
        request.setRetryPolicy(new RetryPolicy(5000, 0, 1f));
        client.requestQueue.add(request);

        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertNotNull(failure.get());
        assertEquals(500, failure.get().networkResponse.statusCode);
    }
}
