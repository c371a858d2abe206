/*
 * Loads a fixed agreement page into a WebView and blocks the screen with a no-cancel dialog until
 * the page reports it is fully loaded. The dialog is shown before loadUrl and is hidden from the
 * WebChromeClient progress callback. The back icon finishes the activity.
 */
package com.miraLia.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.iv_privacy_back)
    ImageView ivPrivacyBack;
    @BindView(R.id.wv_privacy)
    WebView wvPrivacy;

    public static void openPrivacyActivity(Activity context) {
        Intent intent = new Intent(context, PrivacyActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);

        // Shown before the load starts, so the progress callback is what dismisses it.
        showNoCancelDialog(R.string.get_date);
        wvPrivacy.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only the exact value 100 hides the dialog; lower progress values leave it
                // showing.
                if (newProgress == 100) {
                    hideNoCancelDialog();
                }
            }
        });
        wvPrivacy.loadUrl("http://203.0.113.10:8080/clause/protocol.html");
        // The progress is read right after loadUrl returns, before the page has loaded.
        LogUtils.d("进度" + wvPrivacy.getProgress());
        if (wvPrivacy.getProgress() == 10) {
            hideNoCancelDialog();
        }
    }

    @OnClick(R.id.iv_privacy_back)
    public void onViewClicked(View view) {
        // The back icon is the only view wired to this handler.
        switch (view.getId()) {
            case R.id.iv_privacy_back:
                finish();
                break;
        }
    }
}
