/*
 * Picasso Downloader that fetches an image URI with the app's HttpClient. It turns Picasso's
 * network policy into cache directives and rejects status codes of 300 and above. It returns the
 * body stream with its length and whether a cache response was involved. shutdown closes the
 * client's cache.
 */
package app.network;

import android.net.Uri;

import androidx.appcompat.widget.d_2;

import com.squareup.picasso.Downloader;

import app.net.body.Cache;
import app.net.body.CacheControl;
import app.net.body.HttpClient;
import app.net.body.HttpRequest;
import app.net.body.HttpResponse;
import app.net.body.ResponseBody;

import java.io.IOException;

/** A {@link Downloader} which uses an HTTP client to download images. */
public final class OkHttp3Downloader implements Downloader {

    public final HttpClient client;

    public final Cache cache;

    /** Creates a downloader backed by the given client and the client's cache. */
    public OkHttp3Downloader(final HttpClient client) {
        this.client = client;
        // shutdown tolerates this being null.
        this.cache = client.cache;
    }

    @Override
    public final Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        // A policy of 0 sends the request with no cache directives.
        if (networkPolicy != 0) {
            // The network policy flags decide which cache directives the request carries.
            if (d_2.e(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                // noCache is set unless d_2.g accepts the policy, and noStore unless d_2.h accepts
                // it; both can be set together.
                if (!d_2.g(networkPolicy)) {
                    builder.noCache = true;
                }
                if (!d_2.h(networkPolicy)) {
                    builder.noStore = true;
                }
                cacheControl = builder.build();
            }
        }

        HttpRequest.HttpRequestBuilder builder = new HttpRequest.HttpRequestBuilder().url(uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }

        HttpResponse response = client.newCall(builder.build()).execute();
        int responseCode = response.code;
        // Redirects and errors alike fail here. For example, 404 with message Not Found throws a
        // ResponseException reading "404 Not Found", after the body is closed.
        if (responseCode >= 300) {
            response.body.close();
            throw new Downloader.ResponseException(
                    responseCode + " " + response.message, networkPolicy, responseCode);
        }

        // Set whenever the response carries a cache response.
        boolean fromCache = response.cacheResponse != null;

        ResponseBody responseBody = response.body;
        // The stream is left open for the caller to read and close.
        return new Downloader.Response(responseBody.source().inputStream(), responseBody.contentLength(), fromCache);
    }

    @Override
    public final void shutdown() {
        if (cache != null) {
            try {
                // Close failures are swallowed, so shutdown does not throw.
                cache.close();
            } catch (IOException ignored) {
            }
        }
    }
}
