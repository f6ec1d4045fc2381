// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager.RetrofitUrlManager): per-request host switching by the "Domain-Name" header.
package me.jessyan.retrofiturlmanager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String DOMAIN_NAME_HEADER = DOMAIN_NAME + ": ";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    public Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        // Requests without the header go out unchanged here, whereas the library would point them
        // at a global domain if one had been set; this stub has no global domain.
        if (domainName == null) return request;
        Request.Builder newBuilder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domainUrl = fetchDomain(domainName);
        if (domainUrl == null) return newBuilder.build();
        HttpUrl url = request.url();
        HttpUrl.Builder urlBuilder = url.newBuilder();
        for (int i = 0; i < url.pathSize(); i++) urlBuilder.removePathSegment(0);
        List<String> segments = new ArrayList<>();
        for (String s : domainUrl.encodedPathSegments()) if (!s.isEmpty()) segments.add(s);
        segments.addAll(url.encodedPathSegments());
        for (String s : segments) urlBuilder.addEncodedPathSegment(s);
        HttpUrl newUrl = urlBuilder.scheme(domainUrl.scheme()).host(domainUrl.host()).port(domainUrl.port()).build();
        return newBuilder.url(newUrl).build();
    }

    public void putDomain(String domainName, String domainUrl) {
        mDomainNameHub.put(domainName, HttpUrl.get(domainUrl));
    }

    public synchronized HttpUrl fetchDomain(String domainName) {
        return mDomainNameHub.get(domainName);
    }

    public void removeDomain(String domainName) {
        mDomainNameHub.remove(domainName);
    }
}
