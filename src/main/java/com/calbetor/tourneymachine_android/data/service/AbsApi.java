/*
 * Turns a base URL and a service interface into a Retrofit proxy over an OkHttp client that
 * carries a HostSelectionInterceptor, either one passed in and shared or a new one per client.
 * Response bodies are tried as plain strings before JSON, so a call declared to return String gets
 * the raw text. getStringResponse runs a call on the current thread and folds success, error body
 * and I/O failure into one string, so callers cannot tell them apart by type.
 */
package com.calbetor.tourneymachine_android.data.service;

import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit clients of the app's services: plain strings first, then JSON through Gson,
 * with RxJava 2 and suspend calls both allowed.
 */
public abstract class AbsApi {

    /**
     * Static form for singletons: the given interceptor is the client's only one, so the caller
     * can keep it and retarget the client later.
     */
    protected static <T> T buildApi(String url, Class<T> api, HostSelectionInterceptor interceptor) {
        return retrofit(url, new OkHttpClient.Builder().addInterceptor(interceptor).build()).create(api);
    }

    protected <T> T buildApi(String url, String userAgent, Class<T> api) {
        // The User-Agent interceptor is added before the host one, so the header is set on the
        // request that is then retargeted.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("User-Agent", userAgent).build()))
                .addInterceptor(new HostSelectionInterceptor())
                .build();
        return retrofit(url, client).create(api);
    }

    /** "" for production (0), "-testdrive" for the test environment (1). */
    public static String domainNameForEnvironment(int environment) {
        return environment == 1 ? "-testdrive" : "";
    }

    /** Runs the call; the body as text, or the error body / failure message when it fails. */
    public static String getResponse(Call<JsonObject> call) {
        return getStringResponse(call);
    }

    public static String getStringResponse(Call<?> call) {
        try {
            Response<?> response = call.execute();
            if (response.isSuccessful()) {
                return String.valueOf(response.body());
            }
            return response.errorBody() != null ? response.errorBody().string() : response.message();
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    private static Retrofit retrofit(String url, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
