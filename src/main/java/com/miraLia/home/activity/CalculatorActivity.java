/*
 * Full-screen WebView that loads a remote calculator page. A blocking loading dialog is shown in
 * onCreate and hidden by the WebViewClient once the page finishes; the back icon closes the
 * activity.
 */
package com.miraLia.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.MyUtils;

/**
 * 楼盘计算器
 */

public class CalculatorActivity extends BaseActivity {
    @BindView(R.id.iv_calculator_back)
    ImageView ivCalculatorBack;
    @BindView(R.id.wb_calculator)
    WebView wbCalculator;

    public static void openCalculatorActivity(Activity activity) {
        Intent intent = new Intent(activity, CalculatorActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text( this);
        // The loading dialog is hidden when the page finishes loading, or below if getProgress()
        // reads exactly 10 at that point.
        showNoCancelDialog(R.string.get_date);
        // JavaScript and DOM storage are enabled for the page's scripts; overview mode fits the
        // page to the view width.
        WebSettings settings = wbCalculator.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        wbCalculator.loadUrl("http://dora.jiaoyi.ke.com/m/calculator?page_source=bigc_APP.html");
        wbCalculator.requestFocusFromTouch();
        wbCalculator.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returns the default, so followed links keep loading in this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The usual path that closes the dialog shown in onCreate.
                hideNoCancelDialog();
            }
        });
        if (wbCalculator.getProgress()==10){
            hideNoCancelDialog();
        }
    }

    /**
     * Only the back icon is bound; it finishes the activity.
     */
    @OnClick({R.id.iv_calculator_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_calculator_back:
                finish();
                break;
        }
    }
}
