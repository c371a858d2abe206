/*
 * Shows a full-screen splash for 2000 ms, then finishes itself after opening either the guide page
 * on first launch or LoginActivity otherwise. When started with the exit flag, it finishes at once
 * instead. toSplashActivityAndExitApp uses this to close the app by clearing the task.
 */
package com.miraLia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.miraLia.base.App;
import com.miraLia.util.LogUtils;
import com.miraLia.util.http_utils.SpUtil;

public class SplashActivity extends AppCompatActivity {
	
	private static final String EXIT_APP_FLAG = "exitAppFlag";
	
	private final Handler mHandler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order is required.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		//接收退出标志
		boolean exitAppFlag = getIntent().getBooleanExtra(EXIT_APP_FLAG,false);
		LogUtils.w("退出标志：" + exitAppFlag);
		// Returning here skips posting the delayed runnable, so an exit launch opens nothing.
		if (exitAppFlag) {
			finish();
			return;
		}
		
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (SpUtil.appIsFirstOpen()) {
					GuidePageActivity.toGuidePageActivity(SplashActivity.this);
					finish();
				} else {
					checkLoginStatus();
				}
			}
		}, 2000);
	}
	
	
	@Override
	protected void onDestroy() {
		// Removes the pending runnable so a destroyed splash does not start another screen.
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	
	private void checkLoginStatus() {
		LoginActivity.openActivity(this, 0);
		finish();
	}
	
	/**
	 * 退出应用，从别的活动中启动这个活动，然后在该活动中关闭本身
	 */
	public static void toSplashActivityAndExitApp() {
		Intent intent = new Intent(App.getApp(), SplashActivity.class);
		// CLEAR_TASK with NEW_TASK empties the task, so this activity is alone in it and its
		// finish leaves nothing behind; NEW_TASK is also needed to start from the application
		// context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra(EXIT_APP_FLAG, true);
		App.getApp().startActivity(intent);
	}
	
	/**
	 * The empty body means back cannot leave the splash before the delay ends.
	 */
	@Override
	public void onBackPressed() {
	}
	
	
}
