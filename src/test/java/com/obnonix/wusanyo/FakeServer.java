package com.obnonix.wusanyo;

import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.squareup.okhttp.mockwebserver.SocketPolicy;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import server.ReplacementServer;

/**
 * An okhttp MockWebServer that the app reaches through the JVM's proxy setting, and a second one
 * behind the HTTPS proxy setting that tunnels to TLS with the replacement server's certificate,
 * which the JVM is set to trust. It answers each request whose absolute URL contains a given part
 * with the body the test gave for that part, anything else with 404, and keeps the requests, those
 * over TLS with their absolute https URL as the path.
 */
public class FakeServer extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    private final MockWebServer tls = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, because the server threads add requests while the test reads them.
     */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public FakeServer start() throws IOException {
        // Set before any TLS context is made, as the default trust manager is made once.
        System.setProperty("javax.net.ssl.trustStore", ReplacementServer.keyStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", ReplacementServer.KEY_STORE_PASSWORD);
        server.setDispatcher(this);
        server.start();
        tls.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // CONNECT opens the tunnel with an empty 200 response. Later requests are rebuilt
                // with an absolute https URL from the Host header, so a urlPart can match host and
                // path as it does for plain HTTP.
                return "CONNECT".equals(request.getMethod()) ? new MockResponse()
                        : FakeServer.this.dispatch(new RecordedRequest(request.getMethod() + " https://" + request.getHeader("Host")
                        + request.getPath() + " HTTP/1.1", request.getHeaders(), request.getChunkSizes(), request.getBodySize(),
                        request.getBody(), request.getSequenceNumber(), null));
            }

            @Override
            public MockResponse peek() {
                // After each response the socket switches to TLS, so the client's handshake after
                // the CONNECT answer meets the replacement certificate.
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        tls.useHttps(ReplacementServer.sslContext().getSocketFactory(), true);
        // Only HTTP/1.1 is offered, so the client does not negotiate HTTP/2 inside the tunnel.
        tls.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        tls.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("https.proxyHost", tls.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(tls.getPort()));
        return this;
    }

    /** Answers requests whose URL contains urlPart with body (HTTP 200). */
    public FakeServer answer(String urlPart, String body) {
        answers.put(urlPart, body);
        return this;
    }

    /** Answers requests whose URL contains urlPart with 404 again. */
    public FakeServer forget(String urlPart) {
        answers.remove(urlPart);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        // The map's iteration order is not fixed, so when two parts match one URL, either body may
        // be returned.
        for (Map.Entry<String, String> answer : answers.entrySet()) {
            if (request.getPath().contains(answer.getKey())) {
                return new MockResponse().setBody(answer.getValue());
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    /** The absolute URL of the last request whose URL contains urlPart, or null. */
    public RecordedRequest last(String urlPart) {
        // Searches from the newest request back.
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).getPath().contains(urlPart)) {
                return requests.get(i);
            }
        }
        return null;
    }

    public void stop() throws IOException {
        // Later connections go direct once these are cleared. The trust store properties stay set.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.shutdown();
        tls.shutdown();
    }
}
