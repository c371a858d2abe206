/*
 * Shows one web page in a WebView, with a title bar and a LoadLayout that switches between
 * loading, success and failure views. openActivity puts the title and URL into the Intent.
 * onCreate binds the views, then initView configures the WebView before initData reads the extras
 * and starts the load, so the settings and client already apply to that first load. The inner
 * WebViewClient drives the LoadLayout through the loadFailed flag, and the refresh listener
 * reloads the page. Back steps through WebView history before closing, and onDestroy tears the
 * WebView down before unbinding the views.
 */
package com.miraLia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miraLia.base.BaseActivity;
import com.miraLia.util.LogUtils;
import com.miraLia.util.customview.TitleLayout;
import com.miraLia.util.customview.loadlayout.LoadLayout;
import com.miraLia.util.customview.loadlayout.OnRefreshClickListener;

public class WebPageActivity extends BaseActivity {
    @BindView(R.id.loadLayout_WebPageActivity)
    LoadLayout loadLayout;
    @BindView(R.id.wv_WebPageActivity)
    WebView wv;
    @BindView(R.id.tl_WebPageActivity)
    TitleLayout tl;

    private String url;
    private Unbinder bind;
    private String title;
    private boolean loadFailed;

    /**
     * The extra keys written here must match the ones initData reads.
     */
    public static void openActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebPageActivity.class);
        intent.putExtra("PAGE_TITLE", title);
        intent.putExtra("WEB_URL", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        bind = ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        loadLayout.setOnRefreshClickListener(new LoadLayoutListener());
        loadLayout.initDefaultImg();
        if (Build.VERSION.SDK_INT >= 21) {//如果是安卓5.0以上,将不挡http和https混合
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Installs the client that sends non-web links to other apps and updates the LoadLayout on
        // each page event.
        wv.setWebViewClient(new WebSettingClient());

        WebSettings wvSettings = wv.getSettings();
        wvSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        wvSettings.setJavaScriptEnabled(true);//支持js
        wvSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= 3) {                                    //设置WebView是否支持缩放
            wvSettings.setBuiltInZoomControls(false);
        }
        wvSettings.setSupportZoom(false);//设置是否支持变焦
        // With no cache, every load, including a reload from the refresh button, is fetched from
        // the network.
        wvSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    private void initData() {
        url = getIntent().getStringExtra("WEB_URL");
        title = getIntent().getStringExtra("PAGE_TITLE");
        tl.setTitleText(title);
        wv.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true after goBack consumes the key, so one press undoes one history step; with
        // no history left, the activity finishes and the event still goes to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (wv.canGoBack()) {
                wv.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (wv != null) {
            //webview置空，防止内存泄露
            //先从父容器中移除webview,然后再销毁webview
            wv.setWebViewClient(null);
            wv.clearHistory();
            ((ViewGroup) wv.getParent()).removeView(wv);
            wv.destroy();
            wv = null;
        }

        // Runs after the WebView teardown; unbinding clears all three bound fields and throws if
        // they were already cleared.
        bind.unbind();
        super.onDestroy();
    }

    private class WebSettingClient extends WebViewClient {
        /**
         * Returning true stops the WebView from loading the URL itself, and false lets http: and
         * https: links load in place. A tel: or mailto: link starts a VIEW intent instead; if no
         * app accepts it, the exception is dropped and the link is still consumed.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //非http/https链接交给系统处理，否则用webView显示
            if (!url.startsWith("http:")
                    && !url.startsWith("https:")) {
                try {
                    Intent telintent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The browsable category limits matches to activities that accept links from a
                    // browser, and clearing the component and selector keeps the intent implicit.
                    telintent.addCategory(Intent.CATEGORY_BROWSABLE);
                    telintent.setComponent(null);
                    telintent.setSelector(null);
                    startActivity(telintent);
                } catch (Exception e) {
                }
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling refuses the load on any certificate error, so the page is not shown.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new load clears the flag, so a reload after a failure can reach the success
            // view again.
            loadFailed = false;
            loadLayout.showLoading("网页加载中");
            LogUtils.w("开始加载网页");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.w("网页加载完毕");
            // The WebView still reports a finished page after a failed load, so the flag keeps the
            // failure view from being replaced by the success view.
            if (!loadFailed) {
                loadLayout.showLoadSuccess();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            loadFailed = true;
            loadLayout.showLoadFailed("网页加载失败");

            LogUtils.w("网页加载失败");
        }
    }

    private class LoadLayoutListener implements OnRefreshClickListener {

        @Override
        public void onRefreshClick() {
            // A reload triggers onPageStarted again, which resets the flag and shows the loading
            // view.
            wv.reload();
        }
    }
}
