// Stand-in for MVPArms (com.jess.arms): the AppComponent built by the Application; one OkHttp/Retrofit/Gson, Domain-Name hosts, lifecycle callbacks.
package com.jess.arms.base.delegate;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.LruCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppDelegate implements AppComponent {
    public static final String DOMAIN_NAME_HEADER = "Domain-Name";

    private final Application mApplication;
    private final Gson mGson;
    private final AppManager mAppManager;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader = new ImageLoader();
    /**
     * The CacheType is ignored and every cache holds 150 entries, whereas MVPArms sizes each cache
     * by its type.
     */
    private final Cache.Factory mCacheFactory = type -> new LruCache<>(150);

    private AppDelegate(Builder builder) {
        mApplication = builder.application;
        mGson = new Gson();
        mAppManager = AppManager.getAppManager().init(mApplication);
        HttpUrl baseUrl = HttpUrl.get(builder.baseUrl);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new DomainInterceptor(baseUrl, builder.domains));
        for (Interceptor interceptor : builder.interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        OkHttpClient client = clientBuilder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build();
        mRepositoryManager = new RepositoryManager(retrofit);
        mRxErrorHandler = RxErrorHandler.builder()
                .with(mApplication)
                .responseErrorListener(builder.responseErrorListener)
                .build();
        mApplication.registerActivityLifecycleCallbacks(new ActivityLifecycle(mAppManager, this));
    }

    public static Builder builder(Application application) {
        return new Builder(application);
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public Cache.Factory cacheFactory() {
        return mCacheFactory;
    }

    public static final class Builder {
        private final Application application;
        private String baseUrl;
        private final Map<String, HttpUrl> domains = new HashMap<>();
        private ResponseErrorListener responseErrorListener;
        private final List<Interceptor> interceptors = new ArrayList<>();

        private Builder(Application application) {
            this.application = application;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder putDomain(String domainName, String url) {
            domains.put(domainName, HttpUrl.get(url));
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public AppDelegate build() {
            return new AppDelegate(this);
        }
    }

    /**
     * Sends a request that carries a Domain-Name header to the URL registered for that name: the base URL's
     * path is replaced by the domain's path, scheme/host/port by the domain's.
     */
    static final class DomainInterceptor implements Interceptor {
        private final HttpUrl mBaseUrl;
        private final Map<String, HttpUrl> mDomains;

        DomainInterceptor(HttpUrl baseUrl, Map<String, HttpUrl> domains) {
            this.mBaseUrl = baseUrl;
            this.mDomains = domains;
        }

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            String domainName = request.header(DOMAIN_NAME_HEADER);
            if (domainName == null) {
                return chain.proceed(request);
            }
            HttpUrl domain = mDomains.get(domainName);
            Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME_HEADER);
            if (domain != null) {
                builder.url(rewrite(request.url(), domain));
            }
            return chain.proceed(builder.build());
        }

        private HttpUrl rewrite(HttpUrl url, HttpUrl domain) {
            List<String> path = new ArrayList<>(url.encodedPathSegments());
            List<String> basePath = new ArrayList<>(mBaseUrl.encodedPathSegments());
            if (!basePath.isEmpty() && basePath.get(basePath.size() - 1).isEmpty()) {
                basePath.remove(basePath.size() - 1);
            }
            if (url.host().equals(mBaseUrl.host()) && path.size() >= basePath.size()
                    && path.subList(0, basePath.size()).equals(basePath)) {
                path = path.subList(basePath.size(), path.size());
            }
            List<String> newPath = new ArrayList<>(domain.encodedPathSegments());
            if (!newPath.isEmpty() && newPath.get(newPath.size() - 1).isEmpty()) {
                newPath.remove(newPath.size() - 1);
            }
            newPath.addAll(path);
            HttpUrl.Builder builder = url.newBuilder()
                    .scheme(domain.scheme())
                    .host(domain.host())
                    .port(domain.port())
                    .encodedPath("/");
            for (String segment : newPath) {
                builder.addEncodedPathSegment(segment);
            }
            return builder.build();
        }
    }
}
