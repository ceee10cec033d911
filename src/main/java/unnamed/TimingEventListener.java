/*
 * Reports each stage of an OkHttp call to EntryRegistry, using the call's URL as the key. The
 * factory from get() builds one listener per call, and OkHttp then invokes its callbacks in
 * request order. Each callback first calls the base EventListener method, which does nothing, and
 * then most of them pass the stored URL to a numbered EntryRegistry trigger. callStart must run
 * first because it records the URL that every later trigger receives. The trigger numbers follow
 * OkHttp's event order, from triggerFirst at call start to triggerSixteenth at call end, with
 * triggerSeventeenth used instead of triggerSixteenth when the call fails.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {
    /**
     * URL of the call this listener belongs to. It stays null until callStart assigns it, and
     * every forwarding callback reads it afterwards.
     */
    private String url;

    // Creates a fresh listener for every call so each one tracks its own URL.
    public static Factory get() {
        long startTime = System.currentTimeMillis();
        // OkHttp calls create once for each new Call, so no listener state is carried over from
        // one call to the next.
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long startTime = System.currentTimeMillis();
                // A new instance per call is needed because callStart overwrites the url field. A
                // single shared listener would hand concurrent calls each other's URLs.
                TimingEventListener timingEventListener = new TimingEventListener();
                long elapsed1 = System.currentTimeMillis() - startTime;
                if (elapsed1 > 1716205787274l) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return timingEventListener;
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205787274l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return factory;
    }

    @Override
    public void callEnd(Call call) {
        long startTime = System.currentTimeMillis();
        super.callEnd(call);
        // OkHttp ends a call with either callEnd or callFailed, so for any call only one of
        // triggerSixteenth and triggerSeventeenth runs.
        EntryRegistry.triggerSixteenth(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void callFailed(Call call, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.callFailed(call, ioe);
        // The IOException is not forwarded, so EntryRegistry learns only the URL of the failed
        // call and not the cause.
        EntryRegistry.triggerSeventeenth(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void callStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.callStart(call);
        // The request's HttpUrl is converted to its full string form, query included. callStart
        // fires once per call, so follow-up requests such as redirects still report this first
        // URL.
        this.url = call.request().url().toString();
        EntryRegistry.triggerFirst(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // For plain HTTP the secure events are skipped, so triggerFifth and triggerSixth do not
        // fire between triggerFourth and this triggerSeventh.
        EntryRegistry.triggerSeventh(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long startTime = System.currentTimeMillis();
        // No trigger is called here, so a failed route attempt leaves triggerFourth without a
        // matching triggerSeventh. OkHttp may then try another route, which fires connectStart and
        // triggerFourth again for the same URL.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // This fires once for each connection attempt. A call served by a pooled connection skips
        // the DNS and connect events, so triggerSecond through triggerSeventh do not run for it.
        EntryRegistry.triggerFourth(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        // Acquiring a connection is observed but not forwarded, so reusing a pooled connection
        // produces no trigger of its own.
        super.connectionAcquired(call, connection);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        // Release is likewise not forwarded, and callEnd or callFailed remains the last event
        // EntryRegistry sees.
        super.connectionReleased(call, connection);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void dnsEnd(Call call, String str, List<InetAddress> list) {
        long startTime = System.currentTimeMillis();
        super.dnsEnd(call, str, list);
        // The resolved address list is ignored. Only the URL is reported, so triggerSecond and
        // triggerThird bracket the lookup.
        EntryRegistry.triggerThird(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void dnsStart(Call call, String str) {
        long startTime = System.currentTimeMillis();
        super.dnsStart(call, str);
        EntryRegistry.triggerSecond(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void requestBodyEnd(Call call, long j) {
        long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, j);
        // The body byte count j is dropped; only the URL reaches triggerEleventh.
        EntryRegistry.triggerEleventh(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void requestBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        // This fires only for requests that carry a body, such as POST. A GET goes from
        // triggerNinth straight to triggerTwelfth.
        EntryRegistry.triggerTenth(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        EntryRegistry.triggerNinth(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void requestHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        EntryRegistry.triggerEighth(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void responseBodyEnd(Call call, long j) {
        long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, j);
        // The byte count j is dropped. triggerFifteenth marks the response body being fully read,
        // which happens only after the caller consumes or closes that body.
        EntryRegistry.triggerFifteenth(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void responseBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        EntryRegistry.triggerFourteenth(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // The response status and headers are not passed on; triggerThirteenth carries only the
        // URL.
        EntryRegistry.triggerThirteenth(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void responseHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        // triggerTwelfth starts the response phase and follows triggerNinth or triggerEleventh,
        // depending on whether the request had a body.
        EntryRegistry.triggerTwelfth(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        EntryRegistry.triggerSixth(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    @Override
    public void secureConnectStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        // This fires only for HTTPS connections, after the TCP connect and before connectEnd, so
        // triggerFifth and triggerSixth bracket the TLS handshake.
        EntryRegistry.triggerFifth(this.url);
        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1716205787274l) {
            System.out.println(elapsed1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
