/*
 * Volley requests are sent through OkHttpStack to an HttpServer that runs in the same process on
 * loopback, and the tests check that the server's answer or error reaches the request's listeners.
 * Each test gets a new server and queue: startServer registers the "/ok" and "/broken" handlers,
 * binds the server, then builds and starts the queue on the server's port, and stopServer tears
 * both down. The last test uses HeldClient instead, whose requests never reach the network. Its
 * request is answered by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.sun.net.httpserver.HttpServer;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

/** The API clients' transport: Volley requests run over OkHttp (OkHttpStack) to a loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpStackTest {
    /**
     * A new server is made before each test, so each test runs against its own port.
     */
    private HttpServer server;
    private String url;

    private RequestQueue queue;

    private final Context context = ApplicationProvider.getApplicationContext();

    /** A queue that keeps the requests added to it instead of sending them. */
    private static class HeldQueue extends RequestQueue {
        /**
         * Requests are kept in the order they are added, so the first request a client makes is at
         * index 0.
         */
        final List<Request<?>> held = new ArrayList<>();

        HeldQueue() {
            // RequestQueue's constructor needs a cache and a network. This queue is never started
            // and add never hands requests on, so neither one is used.
            super(new NoCache(), new BasicNetwork(new HurlStack()));
        }

        @Override
        public <T> Request<T> add(Request<T> request) {
            // Nothing is dispatched. A held request runs only when a test calls its methods
            // directly.
            held.add(request);
            return request;
        }
    }

    /** A client of the app's API whose requests wait in a held queue. */
    private static class HeldClient extends ApiClient2 {
        final HeldQueue queue = new HeldQueue();

        HeldClient(Context context) {
            super(context);
        }

        @Override
        public String getFunName() {
            return "";
        }

        @Override
        public JsonRequestSender.Builder requestBuilder() {
            // Every builder this client makes is bound to the held queue, so a call such as get
            // puts its request in held rather than sending it.
            return JsonRequestSender.Builder.create(mContext, queue);
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 asks for the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            // The body echoes the HTTP method, so a GET request is answered with "echo:GET".
            byte[] body = ("echo:" + exchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/broken", exchange -> {
            // A length of -1 tells HttpExchange that the response has no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // The URL is built from the port the server actually bound to.
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        // Two network threads are used. Responses are delivered on a single-thread executor
        // instead of the main looper, so the tests can block on a latch without idling
        // Robolectric's looper.
        queue = new RequestQueue(new NoCache(), new BasicNetwork(new OkHttpStack(new OkHttpClient())), 2,
                new ExecutorDelivery(Executors.newSingleThreadExecutor()));
        queue.start();
    }

    @After
    public void stopServer() {
        queue.stop();
        server.stop(0);
    }

    @Test
    public void requestReachesTheServerAndItsAnswerTheListener() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> answer = new AtomicReference<>();
        // The error listener also counts down, so a failure ends the wait at once. The answer is
        // then still null, and the assertion fails without waiting out the timeout.
        queue.add(new StringRequest(url + "/ok", response -> {
            answer.set(response);
            done.countDown();
        }, error -> done.countDown()));

        // await returns false if 20 seconds pass without a count-down, and that failure is
        // reported here.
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
        // The 500 status set by the "/broken" handler comes back on the error's network response.
        assertEquals(500, failure.get().networkResponse.statusCode);
    }

    /** A plain GET request, made with its method and no body, is built. */
    @Test
    public void aGetRequestWithNoBodyIsBuilt() {
        ApiJsonRequest request = new ApiJsonRequest(Request.Method.GET, "http://127.0.0.1/", null, response -> { }, error -> { });
        assertEquals(Request.Method.GET, request.getMethod());
    }

    /** The server's own error reaches the caller once, as the model with the server's code. */
    @Test
    public void aServerErrorIsAnsweredOnceWithItsCode() throws Exception {
        HeldClient client = new HeldClient(context);
        List<ApiResult<BaseModel>> answers = new ArrayList<>();
        client.get(null, "", BaseModel.class, null, answers::add);
        // client.get adds exactly one request to the held queue. The cast expects it to be a
        // JsonApiRequest3.
        JsonApiRequest3 request = (JsonApiRequest3) client.queue.held.get(0);

        // deliverResponse is called on the test thread. No server is involved, so the test
        // controls exactly which JSON comes back.
        request.deliverResponse(new JSONObject().put("", 5)); // the answer's code key is hidden ("")

        // A size of 1 shows the answer was delivered once and not twice.
        assertEquals(1, answers.size());
        assertEquals(5, answers.get(0).getData().getCode());
        assertFalse(answers.get(0).getData().isSuccess());
    }
}
