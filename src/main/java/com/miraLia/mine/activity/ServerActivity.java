/*
 * Shows a web page in a WebView behind a dialog the user cannot cancel, closing the dialog when
 * the page finishes loading, and has a back button that closes the screen. openServerActivity
 * starts it from any activity.
 */
package com.miraLia.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.MyUtils;

public class ServerActivity extends BaseActivity {

    @BindView(R.id.iv_server_back)
    ImageView ivServerBack;
    @BindView(R.id.wv_server)
    WebView wvServer;

    public static void openServerActivity(Activity activity) {
        Intent intent = new Intent(activity, ServerActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        // Must run before any use of wvServer or ivServerBack, which stay null until bound.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        showNoCancelDialog(R.string.get_date);
        // The client is installed before loadUrl so that onPageFinished fires for this load and
        // dismisses the dialog shown just above.
        wvServer.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideNoCancelDialog();
            }
        });
        wvServer.loadUrl("http://www.house-agent.example/clause/serviceProtocol.html");
        // Checked right after loadUrl, so the dialog is hidden here only if the WebView already
        // reports a progress of exactly 10.
        if (wvServer.getProgress() == 10) {
            hideNoCancelDialog();
        }

    }

    @OnClick(R.id.iv_server_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_server_back:
                finish();
                break;
        }
    }

}
