/*
 * Receives Rx results on behalf of a BlogPostFragment and applies them to it. Kind 0 takes a
 * BlogPost and shows it in the fragment's WebView, either from its inline body HTML or by loading
 * a proxy URL built from the store key and the post's path. Any other kind takes a Product, opens
 * its option screen and turns the fragment's loading state off. The fragment fields a branch reads
 * must be set before accept runs, or an uninitialized-property exception is thrown.
 */
package blog;

import app.network.ApiHost;
import android.webkit.WebView;

import app.signup.LoadingScreenBinding;
import app.blog.BlogPost;
import product.Product;
import config.StoreConstants;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import navigation.Router;
import app.rx.function.ConsumerWithException;
import strings.StringUtils;

public final class BlogPostConsumer implements ConsumerWithException {

    // Selects whether this instance shows a blog post (0) or opens a product.
    public final int kind;
    /**
     * Fragment whose fields and web view this consumer reads and updates; fixed at construction.
     */
    public final BlogPostFragment owner;

    public BlogPostConsumer(BlogPostFragment blogPostFragment, int kind) {
        this.kind = kind;
        this.owner = blogPostFragment;
    }

    /**
     * The item is cast to BlogPost or Product by kind, so the consumer must be subscribed to a
     * stream of the matching type.
     */
    @Override
    public final void accept(Object item) {
        int kind = this.kind;
        BlogPostFragment blogPostFragment = this.owner;
        switch (kind) {
            case 0:
                BlogPost blogPost = (BlogPost) item;
                int postDefault = BlogPostFragment.ZERO;
                Intrinsics.checkNotNullParameter(blogPostFragment, "this$0");
                String pageHtml = blogPost.pageHtml;
                // A null or blank bodyHtml sends the post through the proxy. Otherwise bodyHtml is
                // shown inline.
                if (blogPost.bodyHtml == null || StringUtils.isBlank(blogPost.bodyHtml)) {
                    // Without inline HTML the post is loaded through the blog proxy.
                    String path = "";
                    // path keeps "" when url is null or substringAfter returns null, so the proxy
                    // URL then ends right after the store key.
                    String url = blogPost.url;
                    if (url != null) {
                        String afterBlogs = StringUtils.substringAfter(url, "/blogs", path);
                        if (afterBlogs != null) {
                            path = afterBlogs;
                        }
                    }
                    StringBuilder builder = new StringBuilder();
                    // appConstants is only checked for being set; the store key itself comes from
                    // appSettings.
                    if (blogPostFragment.appConstants != null) {
                        // The base is ApiHost.resolve applied to the fixed storefront address,
                        // followed by "/blog-proxy/".
                        StringBuilder proxyBuilder = builder.append(ApiHost.resolve("https://api.storefront.example")).append("/blog-proxy/");
                        StoreConstants constants = blogPostFragment.appSettings;
                        if (constants != null) {
                            // For example, store key "abc" and path "/news/hello" give the
                            // resolved host plus "/blog-proxy/abc/news/hello".
                            String blogUrl = proxyBuilder.append(constants.getStoreKey()).append(path).toString();
                            Logger2.debug("Loading blog url: " + blogUrl);
                            LoadingScreenBinding loadingScreenBinding = blogPostFragment.binding;
                            if (loadingScreenBinding != null) {
                                ((WebView) loadingScreenBinding.webContainer).loadUrl(blogUrl);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("constants");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appConstants");
                        throw null;
                    }
                } else {
                    LoadingScreenBinding contentBinding = blogPostFragment.binding;
                    if (contentBinding != null) {
                        WebView webView = (WebView) contentBinding.webContainer;
                        String bodyHtml = blogPost.bodyHtml;
                        Intrinsics.checkNotNull(bodyHtml);
                        // Loads the HTML text directly with a UTF-8 charset instead of fetching
                        // the page by URL.
                        webView.loadData(bodyHtml, "text/html; charset=utf-8", "UTF-8");
                        // configureWebView runs only on this inline branch, after loadData.
                        blogPostFragment.configureWebView();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Product product = (Product) item;
                int productDefault = BlogPostFragment.ZERO;
                Intrinsics.checkNotNullParameter(blogPostFragment, "this$0");
                // A missing router throws before the option screen opens or the loading state
                // changes.
                Router router = blogPostFragment.router;
                if (router == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("router");
                    throw null;
                }
                router.showOption(product.id, false);
                blogPostFragment.setLoading(false);
                return;
        }
    }
}
