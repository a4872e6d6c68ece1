/*
 * Checks the two request paths of ApiClient. The first is request: for each service type 1 to 3 it
 * must POST the parameters form-encoded to that type's host and report the parsed data through
 * attachListener. The second is requestUrl: it must GET a full URL and report success through
 * attachListener, or failure through detachListener. The fake server records requests in the order
 * they arrive, so the loop index also picks the recorded request.
 */
package com.obnonix.wusanyo.net;

import com.obnonix.wusanyo.FakeServer;
import com.obnonix.wusanyo.Waits;
import com.obnonix.wusanyo.listener.ActivityListener;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The request layer: ApiClient routes through RequestDispatcher to the service hosts. */
@RunWith(RobolectricTestRunner.class)
public class RequestRoutingTest {
    private final FakeServer server = new FakeServer();

    @After
    public void stop() throws Exception {
        server.stop();
    }

    /**
     * Keeps the last result handed to each callback; the tests poll these fields, since results
     * arrive after the call returns.
     */
    static class Listener implements ActivityListener {
        CallBackResult attached;
        CallBackResult detached;

        public void attachListener(CallBackResult result) {
            attached = result;
        }

        public void detachListener(CallBackResult result) {
            detached = result;
        }
    }

    @Test
    public void paramsArePostedToTheServiceHost() throws Exception {
        // One answer serves all three hosts; the recorded path carries the full host URL, which is
        // how each type's host is checked.
        server.answer("/api/user/login", "{\"code\":200,\"data\":\"tok\"}").start();
        String[] hosts = {"https://www.service-a.example", "https://service-b.example", "https://service-c.example"};
        for (int type = 1; type <= 3; type++) {
            Listener listener = new Listener();
            // The action 10009 and the final 1 come back unchanged as requestAction and refresh in
            // the result.
            ApiClient.getInstance().request(RuntimeEnvironment.getApplication(), Collections.singletonMap("k", "v"), listener, 10009, type, 1);
            Waits.until(() -> listener.attached != null);
            assertEquals(10009, listener.attached.requestAction);
            assertEquals(1, listener.attached.refresh);
            // Action 10009 yields the response's data field as a plain string, so "tok" comes
            // straight from the answer.
            assertEquals("tok", listener.attached.data);
            // One request is recorded per pass, so pass type finds its request at index type - 1.
            RecordedRequest request = server.requests.get(type - 1);
            assertEquals("POST", request.getMethod());
            assertEquals(hosts[type - 1] + "/api/user/login", request.getPath());
            assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
            assertEquals("k=v", request.getBody().readUtf8());
        }
    }

    @Test
    public void urlIsFetchedAndFailureDetaches() throws Exception {
        server.answer("http://api.example/ok", "{\"code\":200,\"data\":[]}").start();
        Listener listener = new Listener();
        ApiClient.getInstance().requestUrl(RuntimeEnvironment.getApplication(), listener, "http://api.example/ok", 10001, 1, 0);
        Waits.until(() -> listener.attached != null);
        assertEquals("GET", server.requests.get(0).getMethod());
        assertEquals(10001, listener.attached.requestAction);
        assertEquals(0, listener.attached.refresh);
        assertTrue(listener.attached.success);

        // No answer was put for this URL, so the call must end in detachListener, still carrying
        // the same action and refresh values.
        ApiClient.getInstance().requestUrl(RuntimeEnvironment.getApplication(), listener, "http://api.example/missing", 10001, 1, 1);
        Waits.until(() -> listener.detached != null);
        assertFalse(listener.detached.success);
        assertEquals(1, listener.detached.refresh);
        assertEquals(10001, listener.detached.requestAction);
    }
}
