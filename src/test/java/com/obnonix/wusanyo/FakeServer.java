package com.obnonix.wusanyo;

import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An okhttp MockWebServer that the app reaches through the JVM's proxy setting. It answers each
 * request whose absolute URL contains a given part with the body the test gave for that part,
 * anything else with 404, and keeps the requests.
 */
public class FakeServer extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public FakeServer start() throws IOException {
        server.setDispatcher(this);
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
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
        for (Map.Entry<String, String> answer : answers.entrySet()) {
            if (request.getPath().contains(answer.getKey())) {
                return new MockResponse().setBody(answer.getValue());
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    /** The absolute URL of the last request whose URL contains urlPart, or null. */
    public RecordedRequest last(String urlPart) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).getPath().contains(urlPart)) {
                return requests.get(i);
            }
        }
        return null;
    }

    public void stop() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }
}
