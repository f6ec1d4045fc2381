package com.welsanex.lepucare.mvvm.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;
import com.welsanex.lepucare.mvp.model.api.Api;
import com.welsanex.standin.server.StandInServer;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/** The Hilt half: HttpModule's Retrofit sends a "Domain-Name" request to the host registered for that name. */
public class HttpModuleTest {

    interface OldServerApi {
        @Headers(RetrofitUrlManager.DOMAIN_NAME_HEADER + Api.API_OLD)
        @POST("api/b2c/system/startup")
        Call<JsonObject> startupOnOldServer(@Body JsonObject body);

        @POST("api/b2c/system/startup")
        Call<JsonObject> startup(@Body JsonObject body);
    }

    @After
    public void tearDown() {
        RetrofitUrlManager.getInstance().removeDomain(Api.API_OLD);
        StandInServer.stop();
        System.clearProperty("lepucare.server");
    }

    @Test
    public void domainNameRequestLandsOnTheRegisteredHost() throws Exception {
        String server = StandInServer.start();
        int closedPort;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = s.getLocalPort();
        }
        // The base URL points at a loopback port nobody listens on; only the domain points at the server.
        System.setProperty("lepucare.server", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closedPort);
        RetrofitUrlManager.getInstance().putDomain(Api.API_OLD, server);
        HttpModule module = HttpModule.instance;
        OldServerApi api = module.provideRetrofit(module.provideOkHttpClient()).create(OldServerApi.class);

        JsonObject reply = api.startupOnOldServer(new JsonObject()).execute().body();
        assertEquals(1002, reply.get("code").getAsInt());

        try {
            api.startup(new JsonObject()).execute();
            fail("a request without Domain-Name must go to the base URL");
        } catch (ConnectException expected) {
        }
    }
}
