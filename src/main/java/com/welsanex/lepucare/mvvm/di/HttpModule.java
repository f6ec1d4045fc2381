/*
 * Supplies the singleton network stack for the Hilt graph. provideRetrofit takes the graph's
 * OkHttpClient and a Gson that writes nulls, and ServicesModule builds RequestService from that
 * Retrofit. The public instance exposes the same provider methods for direct calls.
 */
package com.welsanex.lepucare.mvvm.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welsanex.lepucare.mvp.model.api.Api;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network objects of the Hilt (MVVM) half: Gson, the OkHttp client and the Retrofit behind RequestService.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class HttpModule {
    public static final HttpModule instance = new HttpModule();

    /**
     * The API host; the system property "lepucare.server" replaces it (e.g. with a local test server).
     */
    public static String baseUrl() {
        // Read on every call, but provideRetrofit calls it only once, so the property has to be
        // set before the Retrofit singleton is built.
        return System.getProperty("lepucare.server", Api.API_HOST);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        // Fields that are null are written as JSON null rather than dropped.
        return new GsonBuilder().serializeNulls().create();
    }

    /**
     * Requests with a "Domain-Name" header go to the host registered for that name in RetrofitUrlManager.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        // Allows 120 seconds each for connect, read and write.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS);
        return RetrofitUrlManager.getInstance().with(builder).build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient client) {
        // Calls provideGson directly, so this converter gets its own Gson with the same settings,
        // not the graph's singleton.
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(provideGson()))
                .build();
    }
}
