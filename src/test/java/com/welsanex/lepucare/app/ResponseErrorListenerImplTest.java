/*
 * Checks how ResponseErrorListenerImpl turns a thrown error into the text the user sees. shown
 * passes a Throwable to handleResponseError and reads back the last message AppManager logged. One
 * test makes a real Retrofit call through the app's repository manager, so its error comes through
 * the whole network stack; the others build exceptions directly or call getHttpErrorMessage.
 */
package com.welsanex.lepucare.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.db.R;
import com.welsanex.standin.server.StandInServer;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** An error from a call turned into the message the user sees (AppManager's snackbar). */
@RunWith(RobolectricTestRunner.class)
public class ResponseErrorListenerImplTest {

    /**
     * Retrofit interface for a path that the first test expects the server to reject.
     */
    interface MissingApi {
        @POST("api/b2c/no/such/endpoint")
        Observable<JsonObject> call(@Body JsonObject body);
    }

    /**
     * The Robolectric Application; it also supplies the expected texts through getString.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ResponseErrorListenerImpl listener = new ResponseErrorListenerImpl();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    /** The text AppManager was asked to show (no activity is open, so it logs it). */
    private String shown(Throwable t) {
        // Logs from earlier calls are cleared so the last AppManager entry belongs to this call;
        // logs.get throws if nothing was logged.
        ShadowLog.clear();
        listener.handleResponseError(app, t);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppManager");
        // Strips the prefix AppManager adds when it has no activity, leaving only the message.
        return logs.get(logs.size() - 1).msg.replace("no activity for snackbar: ", "");
    }

    @Test
    public void notFoundFromTheServerShowsTheHostError() {
        // obtainRetrofitService uses the app's configured Retrofit, so the request goes to the
        // server the app was set up with.
        MissingApi api = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager()
                .obtainRetrofitService(MissingApi.class);
        // materialize wraps the failure in a Notification, so blockingFirst returns it instead of
        // throwing and getError yields what the stack raised.
        Throwable error = api.call(new JsonObject()).materialize().blockingFirst().getError();

        // Through handleResponseError this failed call maps to the host error text alone, with no
        // trailing space or detail.
        assertEquals(app.getString(R.string.public_client_error_host), shown(error));
    }

    @Test
    public void eachKindOfFailureGetsItsMessage() {
        // The first three kinds give their category text and a lone space, with their own messages
        // ("h", "x") left out. An unrecognised exception gets the unknown-error text, a space and
        // its message, here "boom".
        assertEquals(app.getString(R.string.public_client_error_network) + " ", shown(new UnknownHostException("h")));
        assertEquals(app.getString(R.string.public_client_error_connect_timeout) + " ", shown(new SocketTimeoutException()));
        assertEquals(app.getString(R.string.public_client_error_parse) + " ", shown(new JsonParseException("x")));
        assertEquals(app.getString(R.string.public_server_error_unknown) + " boom", shown(new IllegalStateException("boom")));
    }

    @Test
    public void httpCodesMapToTheirMessages() {
        // 500 maps to the connect-timeout text, while 403, 401 and 307 each get their own string.
        assertEquals(app.getString(R.string.public_client_error_connect_timeout), listener.getHttpErrorMessage(app, http(500)));
        assertEquals(app.getString(R.string.public_server_error_no_forbidden), listener.getHttpErrorMessage(app, http(403)));
        assertEquals(app.getString(R.string.public_server_error_no_permission), listener.getHttpErrorMessage(app, http(401)));
        assertEquals(app.getString(R.string.public_server_error_redirect), listener.getHttpErrorMessage(app, http(307)));
        // Any other code shows the response's own reason phrase.
        assertEquals("Bad Gateway", listener.getHttpErrorMessage(app, http(502)));
    }

    /**
     * Wraps an okhttp3 response with the given code in a retrofit2 HttpException. Only 502 gets a
     * real reason phrase, so the fallback case can be told apart from "Error". The loopback URL is
     * never requested.
     */
    private static HttpException http(int code) {
        okhttp3.Response raw = new okhttp3.Response.Builder().code(code).message(code == 502 ? "Bad Gateway" : "Error")
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://" + java.net.InetAddress.getLoopbackAddress().getHostAddress() + "/").build()).build();
        return new HttpException(Response.error(ResponseBody.create("", MediaType.get("text/plain")), raw));
    }
}
