/*
 * Base for activities. It publishes CREATE and DESTROY on a BehaviorSubject so Rx subscriptions
 * can be tied to the activity's life, and builds one OkHttpClient per activity in onCreate.
 * requestServerAync runs a blocking request on an IO thread, cuts it off at DESTROY and delivers
 * the result to an HttpCallBack on the main thread; postJson is a shortcut for it. It also keeps
 * one lazily created progress dialog that the user cannot cancel, and a receiver that finishes the
 * activity on an "exit_app" broadcast. onDestroy ends requests, dismisses the dialog and
 * unregisters the receiver.
 */
package com.miraLia.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * 1、自定义RxLifeCycle，绑定LifeCycle
 * 2、 封装ProgressDialog实现展示
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Created on first use and shared by both showNoCancelDialog overloads.
     */
    private ProgressDialog noCancelPd;
    private MyReceiver receiver;

    ///////////////////////////////////////////////////////////////////////////
    // Custom RxLifeCycle
    ///////////////////////////////////////////////////////////////////////////
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    protected FragmentTransaction getFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//只支持竖屏
        // Only CREATE and DESTROY are ever emitted, so a subscription bound after onCreate ends at
        // DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // The client must exist before any request runs, because HttpSubscribe reads this field.
        initHttpUtil();
        registerBroadcast();
    }

    private void registerBroadcast() {
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        //注册销毁自己的广播
        filter.addAction("exit_app");
        // Each activity registers its own receiver, so one "exit_app" broadcast finishes every
        // live BaseActivity.
        registerReceiver(receiver, filter);
    }

    @CheckResult
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CheckResult
    @NonNull
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycle takes the last emitted event to choose the closing one; with CREATE last,
        // the stream ends at DESTROY.
        return RxLifecycle.bindActivity(lifecycleSubject);
    }

    public Subscription requestServerAync(String url, String method, Map<String, String> params, HttpCallBack back) {
        // The request runs on the IO scheduler, stops when the activity is destroyed, and is
        // observed on the main thread; the returned Subscription lets a caller cancel earlier.
        // When the lifecycle ends the stream, only the empty onCompleted runs, so the callback
        // hears nothing.
        return Observable.create(new HttpSubscribe(url, method, params))
                .subscribeOn(Schedulers.io())
                .compose(BaseActivity.this.<String>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(back));
    }

    private OkHttpClient okHttpClient;

    private class HttpSubscribe implements Observable.OnSubscribe<String> {
        private String url;
        private Map<String, String> params;
        private String method;

        public HttpSubscribe(String url, String method, Map<String, String> params) {
            this.url = url;
            this.params = params;
            this.method = method;
        }

        @Override
        public void call(Subscriber<? super String> subscriber) {
            try {
                // Blocking call on the IO thread: a result gives one onNext then onCompleted, and
                // any exception becomes onError, which HttpSubscriber passes to onFailed.
                subscriber.onNext(OkHttpUtils.requestServerBySync(okHttpClient, url, method, params));
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }
    }

    private class HttpSubscriber implements Observer<String> {
        private HttpCallBack httpCallBack;

        public HttpSubscriber(HttpCallBack httpCallBack) {
            this.httpCallBack = httpCallBack;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            httpCallBack.onFailed(e);
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            httpCallBack.onSuccess(s);
        }
    }

    private void initHttpUtil() {
        okHttpClient = new OkHttpClient.Builder().build();
    }

    protected Subscription postJson(String url, String json, HttpCallBack back) {
        Map<String, String> map = new HashMap<>();
        // The JSON body is the single parameter under "json", with "postJson" passed as the method
        // name.
        map.put("json", json);
        return requestServerAync(url, "postJson", map, back);
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // DESTROY is emitted first, so pending requests are unsubscribed before the rest of the
        // teardown and their callbacks do not run.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        hideNoCancelDialog();
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 封装ProgressDialog--实现隐藏和展示的操作
    ///////////////////////////////////////////////////////////////////////////

    public ProgressDialog showNoCancelDialog(String message) {
        // After the first call, later calls only change the message and show the same dialog. Back
        // presses and outside touches cannot close it, so only hideNoCancelDialog, which onDestroy
        // also calls, dismisses it.
        if (noCancelPd == null) {
            noCancelPd = new ProgressDialog(this);
            noCancelPd.setCancelable(false);
            noCancelPd.setCanceledOnTouchOutside(false);
        }
        noCancelPd.setMessage(message);
        noCancelPd.show();
        return noCancelPd;
    }

    public ProgressDialog showNoCancelDialog(@StringRes int id) {
        if (noCancelPd == null) {
            noCancelPd = new ProgressDialog(this);
            noCancelPd.setCancelable(false);
            noCancelPd.setCanceledOnTouchOutside(false);
        }
        noCancelPd.setMessage(getString(id));
        noCancelPd.show();
        return noCancelPd;
    }

    public void hideNoCancelDialog() {
        if (noCancelPd != null) {
            noCancelPd.dismiss();
        }
    }

    ///////////////////////////////////////////////
    //检查权限 方便checkPermission调用
    ///////////////////////////////////////////////
    protected boolean checkPermission(String permission) {
        int result = ContextCompat.checkSelfPermission(this, permission);
        // True only when the permission is currently granted.
        return (result == PackageManager.PERMISSION_GRANTED);
    }

    protected BaseActivity getBaseActivity() {
        return this;
    }
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only this action, so every broadcast delivered here passes the
            // check.
            if (intent.getAction().equals("exit_app")) {
                finish();
            }
        }
    }
}
