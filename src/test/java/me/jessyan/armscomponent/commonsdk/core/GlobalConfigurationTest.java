package me.jessyan.armscomponent.commonsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.standin.server.StandInServer;
import java.util.Collections;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/** The ConfigModules named in the manifest set up the app's HTTP stack at start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GlobalConfigurationTest {

    interface HotfixService {
        @Headers(RetrofitUrlManager.DOMAIN_NAME_HEADER + "in")
        @POST("api/b2c/system/hotfix/version/query")
        io.reactivex.Observable<ResponseBody> query(@Body RequestBody body);
    }

    private static String server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        // the base URL points where nothing listens: only the Domain-Name header can reach the server
        System.setProperty("lepucare.server", "http://127.0.0.1:9");
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    private static AppComponent component() {
        return ((App) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void manifestConfigModuleOptionsAreApplied() {
        AppComponent c = component();
        assertEquals(120_000, c.okHttpClient().readTimeoutMillis());
        assertEquals(120_000, c.okHttpClient().connectTimeoutMillis());
        assertEquals("{\"k\":null}", c.gson().toJson(Collections.singletonMap("k", null)));
    }

    @Test
    public void domainNameHeaderSendsTheRequestToTheDomainsHost() throws Exception {
        RetrofitUrlManager.getInstance().putDomain("in", server);
        String body = component().repositoryManager().obtainRetrofitService(HotfixService.class)
                .query(RequestBody.create(MediaType.parse("application/json"), "{}")).blockingFirst().string();
        // the stand-in server answered (unsigned requests are refused with its own envelope)
        assertTrue(body, body.contains("\"code\""));
    }
}
