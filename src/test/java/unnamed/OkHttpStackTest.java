package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.NoCache;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

/** The API clients' transport: Volley requests run over OkHttp (OkHttpStack) to a loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpStackTest {
    private HttpServer server;
    private String url;

    private RequestQueue queue;

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port; url is built from the one bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            byte[] body = ("echo:" + exchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/broken", exchange -> {
            // A length of -1 sends no body, so the 500 arrives with an empty response.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        // NoCache sends every request to the server. Delivery runs on its own thread instead of
        // the main looper, so listeners fire while the test blocks on the latch.
        queue = new RequestQueue(new NoCache(), new BasicNetwork(new OkHttpStack(new OkHttpClient())), 2,
                new ExecutorDelivery(Executors.newSingleThreadExecutor()));
        queue.start();
    }

    @After
    public void stopServer() {
        // The queue stops before the server so no worker is left sending to a closed port.
        queue.stop();
        server.stop(0);
    }

    @Test
    public void requestReachesTheServerAndItsAnswerTheListener() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> answer = new AtomicReference<>();
        queue.add(new StringRequest(url + "/ok", response -> {
            answer.set(response);
            done.countDown();
        }, error -> done.countDown()));

        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertEquals("echo:GET", answer.get());
    }

    @Test
    public void serverErrorReachesTheErrorListener() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<VolleyError> failure = new AtomicReference<>();
        StringRequest request = new StringRequest(url + "/broken", response -> done.countDown(), error -> {
            failure.set(error);
            done.countDown();
        });
        request.setRetryPolicy(new RetryPolicy(5000, 0, 1f));
        queue.add(request);

        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertNotNull(failure.get());
        // The status must reach the listener through networkResponse, not just any error.
        assertEquals(500, failure.get().networkResponse.statusCode);
    }
}
