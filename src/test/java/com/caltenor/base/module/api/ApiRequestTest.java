/*
 * Exercises an API request from a factory built as a started app builds it, against a
 * MockWebServer on a local port. Each test queues replies that wrap a protobuf body in a
 * PbResponse envelope sent as Base64 text. It then starts a handler through go and turns the main
 * looper in await until a callback fills the shared reference. The requests reach the server under
 * the /index prefix set by the app.api.host property, although startFactory names another host, as
 * the path assertion shows. Both callbacks assert that they run on the main looper.
 */
package com.caltenor.base.module.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.proto.Data;
import com.caltenor.proto.Http;
import com.caltenor.proto.User;
import com.google.protobuf.nano.MessageNano;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.util.Base64;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRequestTest {
    /**
     * Started fresh for each test, so queued replies and recorded requests do not carry over
     * between tests.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The URL ends in /index, the prefix the login test expects before /user/local-login.
        System.setProperty("app.api.host", server.url("/index").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so the property does not outlive the server it points at.
        System.clearProperty("app.api.host");
        server.shutdown();
    }

    /** A factory as a freshly started app makes it: init, host, build, register. */
    private static ApiFactory startFactory() throws Exception {
        // The constructor is reached by reflection, which gives a new ApiFactory apart from the
        // one getInstance() returns.
        Constructor<ApiFactory> c = ApiFactory.class.getDeclaredConstructor();
        c.setAccessible(true);
        ApiFactory factory = c.newInstance();
        Application app = RuntimeEnvironment.getApplication();
        factory.init(app);
        // The host given here is not where requests go; they arrive at the MockWebServer named by
        // app.api.host.
        factory.setHostUrl("http://api.example/index").build(app);
        factory.registerApiManager(UserApiManager.getInstance());
        return factory;
    }

    /**
     * Builds the wire form the client parses: code and message go in the envelope, and body holds
     * the serialized message or stays unset when body is null. For example, reply(1001, "wrong
     * password", null) reaches onFailure as 1001:wrong password.
     */
    private void reply(int code, String message, MessageNano body) {
        Http.PbResponse env = new Http.PbResponse();
        env.code = code;
        env.message = message;
        if (body != null) {
            env.body = MessageNano.toByteArray(body);
        }
        server.enqueue(new MockResponse().setBody(
                Base64.getEncoder().encodeToString(MessageNano.toByteArray(env))));
    }

    /** Starts the handler; the callback's result lands in the returned reference. */
    private static AtomicReference<Object> go(ApiRequestHandler<User.UserLoginResp> handler) {
        // Success stores the message and failure stores the string code:message, so await stops on
        // whichever comes first; null means no callback yet.
        final AtomicReference<Object> result = new AtomicReference<>();
        handler.setApiRequestCallback(new ApiCallback<User.UserLoginResp>() {
            @Override
            public void onSuccess(User.UserLoginResp data) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                result.set(data);
            }

            @Override
            public void onFailure(int code, String message) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                result.set(code + ":" + message);
            }
        }).go();
        return result;
    }

    /** Turns the main looper until the result comes or the time is up. */
    private static Object await(AtomicReference<Object> result, long ms) throws Exception {
        // Returns null when ms passes with no result, which the cancel check relies on.
        long end = System.currentTimeMillis() + ms;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    @Test
    public void loginSendsAccountAndRestoredSessionAndGetsProfile() throws Exception {
        // setUid and setSessionId on the shared instance stand for an earlier run that stored the
        // session; startFactory then builds a separate factory.
        ApiFactory.getInstance().init(RuntimeEnvironment.getApplication());
        ApiFactory.getInstance().setUid(42);
        ApiFactory.getInstance().setSessionId("sess-42");
        // A restarted app reads uid and session back from its preferences.
        startFactory();

        User.UserLoginResp resp = new User.UserLoginResp();
        resp.profile = new Data.UserProfile();
        resp.profile.uid = 42;
        resp.profile.nickname = "Ann";
        resp.sessId = "sess-new";
        // Code 200 with an empty message is the success reply; its body is the login response
        // built above.
        reply(200, "", resp);

        User.UserLoginResp got = (User.UserLoginResp) await(go(
                UserApiManager.getInstance().requestLogin("13800000000", "secret")), 3000);
        assertEquals(42, got.profile.uid);
        assertEquals("Ann", got.profile.nickname);
        assertEquals("sess-new", got.sessId);

        // The request was already sent when the callback ran, so one second is enough to take it
        // from the server.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/index/user/local-login", request.getPath());
        // The headers carry 42 and sess-42, set before startFactory, not the sess-new that the
        // reply returns.
        assertEquals("42", request.getHeader("X-Uid"));
        assertEquals("sess-42", request.getHeader("X-Session"));
        // The request body is Base64 text of the serialized UserPhoneLoginReq, the same encoding
        // the replies use.
        User.UserPhoneLoginReq sent = User.UserPhoneLoginReq.parseFrom(
                Base64.getDecoder().decode(request.getBody().readUtf8()));
        assertEquals("13800000000", sent.account);
        assertEquals("secret", sent.pwd);
    }

    @Test
    public void failuresReachOnFailureWithTheirCodes() throws Exception {
        startFactory();
        ApiRequestHandler<User.UserLoginResp> handler =
                UserApiManager.getInstance().requestLogin("13800000000", "wrong");
        // A run cancelled while in flight reports nothing; the same handler can go again.
        reply(1001, "late", null);
        AtomicReference<Object> cancelled = go(handler);
        // Waiting for the request to arrive makes the cancel happen while the run is in flight,
        // not before it starts.
        server.takeRequest(1, TimeUnit.SECONDS);
        handler.cancel();
        // Half a second of looper turns with no callback shows the cancelled run stays silent even
        // though its reply was served.
        assertNull(await(cancelled, 500));

        reply(1001, "wrong password", null);
        assertEquals("1001:wrong password", await(go(handler), 3000));

        // A body that is not Base64 ends in failure code 204; only the part before the colon is
        // checked, so the message may be anything.
        server.enqueue(new MockResponse().setBody("not base64 at all!"));
        assertEquals("204", String.valueOf(await(go(handler), 3000)).split(":")[0]);
    }
}
