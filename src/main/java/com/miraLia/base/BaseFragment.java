/*
 * Base for fragments. It publishes ATTACH, CREATE, CREATE_VIEW, DESTROY_VIEW, DESTROY and DETACH
 * on a BehaviorSubject, so Rx streams can be bound to the fragment's life through the
 * FragmentLifecycleProvider methods. Requests take the same path as in BaseActivity: a blocking
 * OkHttp call on an IO thread, cut off by the lifecycle, with the result passed to an HttpCallBack
 * on the main thread. The client is built in onCreate, so requests must start after it.
 */
package com.miraLia.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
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
 */
public class BaseFragment extends Fragment implements FragmentLifecycleProvider {
    public BaseActivity getBaseActivity(){
        // Null when the fragment is not attached; throws ClassCastException if the host is not a
        // BaseActivity.
        return (BaseActivity) getActivity();
    }
    ///////////////////////////////////////////////////////////////////////////
    // RxLifecycle
    ///////////////////////////////////////////////////////////////////////////
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();//定义生命周期

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No start, resume, pause or stop events are emitted, so bindings end only at view or
        // fragment destruction or detach.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        initHttpUtil();
    }

    private OkHttpClient okHttpClient;
    private void initHttpUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .build();
    }
    protected Subscription postJson(String url, String json, HttpCallBack back) {
        Map<String, String> map = new HashMap<>();
        // The JSON body is the single parameter under "json", with "postJson" passed as the method
        // name.
        map.put("json",json);
        return requestServerAync(url, "postJson", map, back);
    }

    protected Subscription requestServerAync(String url, String method, Map<String,String> params, HttpCallBack back) {

        // Bound to the event that pairs with the latest one emitted. A request started after
        // onViewCreated ends at onDestroyView, while one started between onCreate and
        // onViewCreated ends at onDestroy.
        return Observable.create(new HttpSubscribe(url, method, params))
                .subscribeOn(Schedulers.io())
                .compose(BaseFragment.this.<String>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(back));
    }

    public class HttpSubscribe implements Observable.OnSubscribe<String> {
        private String url;
        private Map<String,String> params;
        private String method;

        public HttpSubscribe(String url, String method, Map<String,String> params) {
            this.url = url;
            this.params = params;
            this.method = method;
        }
        @Override
        public void call(Subscriber<? super String> subscriber) {
            try {
                // Blocking call on the IO thread: one value then completion, or onError with the
                // exception, which HttpSubscriber passes to onFailed.
                subscriber.onNext(OkHttpUtils.requestServerBySync(okHttpClient,url,method,params));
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

    @CheckResult @NonNull @Override public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @CheckResult @Override
    @NonNull public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CheckResult @NonNull @Override public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycle pairs ATTACH with DETACH, CREATE with DESTROY and CREATE_VIEW with
        // DESTROY_VIEW, using the latest event.
        return RxLifecycle.bindFragment(lifecycleSubject);
    }


    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override public void onDestroyView() {
        // Emitted before super, so view-bound streams stop while the view still exists.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
