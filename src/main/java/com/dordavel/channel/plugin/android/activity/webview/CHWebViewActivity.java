/*
 * Shows the web page named by the launching intent's "url" extra in an in-app browser screen, with
 * toolbar buttons for back, forward, reload and share, and a popup menu to open the page in an
 * external browser or copy the link. onCreate inflates the layout and binds the views, then reads
 * the url; without it, onCreate returns false before the web view or any listener is set up.
 * setWebView configures the WebView and starts loading. It installs a chrome client that drives
 * the progress bar and file choosing, and a view client that toggles the loading state, shows the
 * title, updates the history buttons and routes links. File requests go to a
 * WebViewAttachmentModule under request code 4000, and onActivityResult hands every result back to
 * that module.
 */
package com.dordavel.channel.plugin.android.activity.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.util.ClipboardUtils;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.UriUtils;
import com.dordavel.channel.plugin.android.view.handler.ButtonTouchHandler;

public class CHWebViewActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {

    private LinearLayout layoutWebViewTitle;
    private TextView textWebViewTitle;
    private TextView textWebViewUrl;
    private TextView textWebViewLoading;
    private ImageView buttonWebViewPreviousPage;
    private ImageView buttonWebViewNextPage;
    private ImageView buttonWebViewRefresh;
    private ImageView buttonWebViewShareUrl;
    private ImageView buttonWebViewBack;
    private ImageView buttonWebViewMore;
    private ProgressBar progressBarWebView;
    private WebView webView;

    /**
     * Set once from the intent in onCreate and never updated on navigation, so share, copy link
     * and the external browser all use the starting address, not the page currently shown.
     */
    private String url;
    /**
     * Created in onCreate before the url check, so it exists by the time setWebView installs the
     * file-chooser callback that uses it.
     */
    private WebViewAttachmentModule attachmentModule;

    private String TEXT_PAGE_LOADING = "Loading...";

    @Initializer
    private void initRes() {
        // These lookups run in onCreate before setWebView and setClickListener, which use the
        // fields without null checks.
        layoutWebViewTitle = (LinearLayout) findViewById(R.id.ch_layoutWebViewTitle);
        textWebViewTitle = (TextView) findViewById(R.id.ch_textWebViewTitle);
        textWebViewUrl = (TextView) findViewById(R.id.ch_textWebViewUrl);
        textWebViewLoading = (TextView) findViewById(R.id.ch_textWebViewLoading);
        buttonWebViewPreviousPage = (ImageView) findViewById(R.id.ch_layoutButtonWebViewPreviousPage);
        buttonWebViewNextPage = (ImageView) findViewById(R.id.ch_layoutButtonWebViewNextPage);
        buttonWebViewRefresh = (ImageView) findViewById(R.id.ch_layoutButtonWebViewRefresh);
        buttonWebViewShareUrl = (ImageView) findViewById(R.id.ch_layoutButtonWebViewShareUrl);
        buttonWebViewBack = (ImageView) findViewById(R.id.ch_buttonWebViewBack);
        buttonWebViewMore = (ImageView) findViewById(R.id.ch_buttonWebViewMore);
        progressBarWebView = (ProgressBar) findViewById(R.id.ch_progressWebView);
        webView = (WebView) findViewById(R.id.ch_webView);
    }

    /**
     * Five toolbar buttons get a click listener plus their own ButtonTouchHandler; the more button
     * gets only a click listener.
     */
    private void setClickListener() {
        buttonWebViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buttonWebViewBack.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewPreviousPage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                webView.goBack();
            }
        });
        buttonWebViewPreviousPage.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewNextPage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                webView.goForward();
            }
        });
        buttonWebViewNextPage.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewRefresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });
        buttonWebViewRefresh.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewShareUrl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareUrl(url);
            }
        });
        buttonWebViewShareUrl.setOnTouchListener(new ButtonTouchHandler());

        buttonWebViewMore.setOnClickListener(view -> showPopupMenu(view));
    }

    /**
     * Returns false when the intent has no "url" extra; in that case the web view is never
     * configured and no button listener is attached.
     */
    @Override
    @Initializer
    public boolean onCreate() {
        init(R.layout.ch_plugin_activity_web_view);

        initRes();

        url = getIntent().getStringExtra("url");

        attachmentModule = new WebViewAttachmentModule();

        if (url == null) {
            return false;
        }

        setWebView(url);
        setClickListener();

        return true;
    }

    /**
     * Turns on JavaScript, DOM storage and file access, and skips the cache so each load goes to
     * the network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView(String url) {
        textWebViewUrl.setText(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        // Removes the "; wv" token that Android WebView adds to its user agent, so the string
        // reads like the standalone browser's.
        webSettings.setUserAgentString(webSettings.getUserAgentString().replace("; wv", ""));

        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and maps straight onto the bar.
                progressBarWebView.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The module first answers any earlier pending callback with null, then keeps this
                // one. The code 4000 must match the check in handleResult, or the pick is
                // delivered as null.
                Intent intentChooser = attachmentModule.getIntentChooser(filePathCallback, fileChooserParams.getAcceptTypes());
                startActivityForResult(intentChooser, 4000);

                // Returning true tells the WebView that filePathCallback will be answered later,
                // from onActivityResult through the module.
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // false means loaded: the label and progress bar are hidden and the title row is
                // shown.
                setWebViewVisibility(false);

                textWebViewTitle.setText(view.getTitle());

                // History can change with every finished load, so the back and forward buttons are
                // recomputed here rather than once.
                setWebViewActionButtonState();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                setWebViewVisibility(true);

                textWebViewLoading.setText(TEXT_PAGE_LOADING);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (UriUtils.isIntentUri(url)) {
                    Intent intent = null;
                    try {
                        intent = Intent.parseUri(url, 0)
                            .addCategory(Intent.CATEGORY_BROWSABLE)
                            .setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        return UriUtils.doFallBack(CHWebViewActivity.this, intent);
                    }

                } else if (URLUtil.isNetworkUrl(url)) {
                    view.loadUrl(url);

                } else {
                    return false;
                }
                return true;
            }
        });
    }


    /**
     * Each button is dark grey and enabled when the WebView has history that way, and light grey
     * and disabled otherwise. The null checks allow a call before the views are bound.
     */
    private void setWebViewActionButtonState() {
        if (buttonWebViewPreviousPage != null) {
            final int buttonColor;
            if (webView.canGoBack()) {
                buttonColor = ContextCompat.getColor(this, R.color.ch_grey900);
            } else {
                buttonColor = ContextCompat.getColor(this, R.color.ch_grey200);
            }
            buttonWebViewPreviousPage.setColorFilter(buttonColor);
            buttonWebViewPreviousPage.setClickable(webView.canGoBack());
            buttonWebViewPreviousPage.setEnabled(webView.canGoBack());
        }

        if (buttonWebViewNextPage != null) {
            final int buttonColor;
            if (webView.canGoForward()) {
                buttonColor = ContextCompat.getColor(this, R.color.ch_grey900);
            } else {
                buttonColor = ContextCompat.getColor(this, R.color.ch_grey200);
            }
            buttonWebViewNextPage.setColorFilter(buttonColor);
            buttonWebViewNextPage.setClickable(webView.canGoForward());
            buttonWebViewNextPage.setEnabled(webView.canGoForward());
        }
    }

    /**
     * Null-safe form of canGoBack, used by the back key.
     */
    private boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    /**
     * true means loading: the label and progress bar show and the title row hides; false reverses
     * all three.
     */
    private void setWebViewVisibility(boolean webViewLoading) {
        Views.setVisibility(textWebViewLoading, webViewLoading);
        Views.setVisibility(layoutWebViewTitle, !webViewLoading);
        Views.setVisibility(progressBarWebView, webViewLoading);
    }

    private void shareUrl(String url) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, url);
        // Wraps a plain-text send of the url in a system chooser titled "Share".
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result comes here. If a file request is pending, any result with a code other than
        // 4000 resolves it with null.
        attachmentModule.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The back key steps through the web history first, and leaves the screen only from the
        // first page.
        if (canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    private void gotoExternalBrowser() {
        // Any exception from opening the browser is caught and dropped, so the menu choice leaves
        // this screen unchanged.
        try {
            Executor.openExternalBrowser(CHWebViewActivity.this, url);
        } catch (Exception ignored) {
        }
    }

    private void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.menu_webview_popup, popupMenu.getMenu());
        // This activity receives the item clicks, through onMenuItemClick.
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the external-browser and copy-link items are acted on; both act on the url field,
        // and every path returns false.
        if(item.getItemId() == R.id.menuButtonExternalBrowser) {
            gotoExternalBrowser();

        } else if(item.getItemId() == R.id.menuButtonCopyLink) {
            ClipboardUtils.copyToClipBoard(url);
        }
        return false;
    }

}
