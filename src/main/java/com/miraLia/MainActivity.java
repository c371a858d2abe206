/*
 * Hosts a five-tab bottom bar over one FrameLayout: each tab maps to a fixed index in frags, and
 * changFgt shows that fragment while hiding the one recorded in prePosition. Taps arrive in
 * onViewClicked, which first greys every tab through setStyle. Home, listing and customer switch
 * at once. Message and mine first post a login-status request and switch only in the reply
 * callback if the user is logged in; otherwise they open LoginActivity. tabRequest lets each
 * callback discard a reply that arrives after a later tap, and a quick double back press
 * broadcasts an exit action instead of closing the activity.
 */
package com.miraLia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.customer.fragment.CustomerBusinessFragment;
import com.miraLia.home.HomeFragment;
import com.miraLia.listing.NewAndSecondListingFragment;
import com.miraLia.message.MessageFragment;
import com.miraLia.mine.MineFragment;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.OkHttpUtils;

import java.util.Date;

public class MainActivity extends BaseActivity {


    @BindView(R.id.iv_main_home)
    ImageView ivMainHome;
    @BindView(R.id.tv_main_home)
    TextView tvMainHome;
    @BindView(R.id.iv_main_listing)
    ImageView ivMainListing;
    @BindView(R.id.tv_main_listing)
    TextView tvMainListing;
    @BindView(R.id.iv_main_customer)
    ImageView ivMainCustomer;
    @BindView(R.id.tv_main_customer)
    TextView tvMainCustomer;
    @BindView(R.id.iv_main_message)
    ImageView ivMainMessage;
    @BindView(R.id.tv_main_message)
    TextView tvMainMessage;
    @BindView(R.id.iv_main_mine)
    ImageView ivMainMine;
    @BindView(R.id.tv_main_mine)
    TextView tvMainMine;
    @BindView(R.id.activity_low)
    CardView activityLow;
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;
    @BindView(R.id.activity_home)
    LinearLayout activityHome;
    @BindView(R.id.activity_message)
    LinearLayout activityMessage;
    @BindView(R.id.activity_mine)
    LinearLayout activityMine;
    @BindView(R.id.activity_listing)
    LinearLayout activityListing;
    @BindView(R.id.activity_customer)
    LinearLayout activityCustomer;
    /**
     * Tab fragments are indexed 0 home, 1 listing, 2 customer, 3 message and 4 mine; changFgt
     * calls and the callbacks rely on this order.
     */
    Fragment[] frags;
    /**
     * -1 means no fragment has been shown yet, so the first changFgt hides nothing.
     */
    private int prePosition = -1;
    /**
     * Counts tab taps so a login-status reply can tell whether another tab was tapped after it was sent.
     */
    private int tabRequest = 0;
    Intent intent;
    /**
     * Read from the customerSelect extra, and 0 when the starting intent has none.
     */
    int entryCurtomerFragment;
    /**
     * Time of the last back press in ms; starting at 0 makes the first press always show the
     * prompt.
     */
    long lastTime = 0;
    public static void openMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /**
     * Passes one int extra; with the key customerSelect it reaches entryCurtomerFragment in
     * onCreate.
     */
    public static void openMainActivity(Activity activity, String key, int value) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        intent = getIntent();
        entryCurtomerFragment = intent.getIntExtra("customerSelect", 0);
        initView();
    }

    private void initView() {
        // Each fragment is created once here and reused; switching tabs hides and shows them
        // rather than recreating them.
        frags = new Fragment[5];

        HomeFragment homeFragment = new HomeFragment();
        frags[0] = homeFragment;

        NewAndSecondListingFragment newAndSecondListingFragment = new NewAndSecondListingFragment();
        frags[1] = newAndSecondListingFragment;

        CustomerBusinessFragment customerBusinessFragment = new CustomerBusinessFragment();
        frags[2] = customerBusinessFragment;

        MessageFragment messageFragment= new MessageFragment();
        frags[3] = messageFragment;

        MineFragment mineFragment = new MineFragment();
        frags[4] = mineFragment;

        // Home starts selected: its fragment is shown and its tab is drawn with the selected icon
        // and blue text.
        changFgt(0);
        ivMainHome.setImageResource(R.mipmap.icon_home);
        tvMainHome.setTextColor(getResources().getColor(R.color.bule_1F8FFB));
        getFragmentTransaction().replace(R.id.fragment_layout, homeFragment).commit();
    }

    private void changFgt(final int postion) {
        // Re-tapping the current tab does nothing, which also keeps a fragment from being added
        // twice.
        if (postion == prePosition) {
            return;
        }
        FragmentTransaction ft = getFragmentTransaction();
        if (prePosition != -1) {
            ft.hide(frags[prePosition]);
        }
        // Fragments are added on the first visit and only shown afterwards. Example: moving from
        // home (0) to message (3) for the first time hides frags[0], then adds and shows frags[3]
        // in one commit, and sets prePosition to 3.
        if (frags[postion].isAdded()) {
            ft.show(frags[postion]);
        } else {
            ft.add(R.id.fragment_layout, frags[postion]).show(frags[postion]);
        }
        ft.commit();
        prePosition = postion;
    }

    @OnClick({ R.id.activity_home, R.id.activity_customer, R.id.activity_listing,
            R.id.activity_message, R.id.activity_mine})
    public void onViewClicked(View view) {
        // Every tab is greyed first, so only the branch below re-highlights one; for message and
        // mine, no tab is highlighted until a logged-in reply arrives.
        setStyle();
        // Incremented before the callbacks are created, so each callback records the count of the
        // tap that made it.
        tabRequest++;
        switch (view.getId()) {
            case R.id.activity_home:
                changFgt(0);
                ivMainHome.setImageResource(R.mipmap.icon_home);
                tvMainHome.setTextColor(getResources().getColor(R.color.bule_1F8FFB));
                break;

            case R.id.activity_listing:
                changFgt(1);
                ivMainListing.setImageResource(R.mipmap.icon_listing);
                tvMainListing.setTextColor(getResources().getColor(R.color.bule_1F8FFB));
                break;
            case R.id.activity_customer:
                changFgt(2);
                ivMainCustomer.setImageResource(R.mipmap.icon_customer);
                tvMainCustomer.setTextColor(getResources().getColor(R.color.bule_1F8FFB));
                break;
            case R.id.activity_message:
                // The message and mine tabs are gated: MyUtils.isLogin() builds the request body,
                // and the switch to index 3 or 4 happens in the callback.
                String messageJson = MyUtils.isLogin();
                postJson(UrlUtil.LOGIN_STATUS, messageJson, new IsLoginCallBack());
                break;
            case R.id.activity_mine:
                String json = MyUtils.isLogin();
                postJson(UrlUtil.LOGIN_STATUS, json, new StatusCallBack());
                break;
            default:
                break;
        }

    }

    private void setStyle() {

        ivMainHome.setImageResource(R.mipmap.icon_home_um);
        tvMainHome.setTextColor(getResources().getColor(R.color.text_gray));

        ivMainListing.setImageResource(R.mipmap.icon_listing_um);
        tvMainListing.setTextColor(getResources().getColor(R.color.text_gray));

        ivMainCustomer.setImageResource(R.mipmap.icon_customer_um);
        tvMainCustomer.setTextColor(getResources().getColor(R.color.text_gray));

        ivMainMessage.setImageResource(R.mipmap.icon_message_um);
        tvMainMessage.setTextColor(getResources().getColor(R.color.text_gray));

        ivMainMine.setImageResource(R.mipmap.icon_mine_um);
        tvMainMine.setTextColor(getResources().getColor(R.color.text_gray));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = new Date().getTime();
            // Two presses less than 1000 ms apart broadcast exit_app. Example: with lastTime 5000,
            // a press at 5600 gives 600, so the broadcast is sent. A press at 6200 instead gives
            // 1200, shows the prompt and sets lastTime to 6200.
            if (currentTime - lastTime < 1000) {
                Intent intent = new Intent();
                intent.setAction("exit_app");
                sendBroadcast(intent);
            } else {
                App.toast("再点击一次关闭程序");
                lastTime = currentTime;
            }
            // Returning false without calling super keeps the back key from finishing this
            // activity in either branch.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An inner class, so it can switch fragments and restyle tabs on the activity.
     */
    private class IsLoginCallBack implements HttpCallBack {
        /**
         * Captured when the callback is constructed. A tap made before the reply arrives bumps
         * tabRequest, and the stale reply is dropped. Example: a message tap makes tabRequest 4
         * and a home tap makes it 5, so the reply holding 4 is ignored and home stays shown.
         */
        private final int request = tabRequest;

        @Override
        public void onSuccess(String json) {
            if (request != tabRequest) {
                return;
            }
            boolean isLogin = OkHttpUtils.isLoginStatus(json);
            // Logged in shows fragment 3 and highlights the message tab. Otherwise a prompt is
            // shown and LoginActivity is opened, leaving the current fragment visible.
            if (isLogin) {
                changFgt(3);
                ivMainMessage.setImageResource(R.mipmap.icon_messsage);
                tvMainMessage.setTextColor(getResources().getColor(R.color.bule_1F8FFB));
            } else {
                App.toast("请前往登录");
                LoginActivity.openActivity(getBaseActivity());
            }
        }

        @Override
        public void onFailed(Throwable e) {

        }
    }

    private class StatusCallBack implements HttpCallBack {
        /**
         * The same stale-reply check as in IsLoginCallBack, here gating the mine tab at index 4.
         */
        private final int request = tabRequest;

        @Override
        public void onSuccess(String json) {
            if (request != tabRequest) {
                return;
            }
            LogUtils.d("登录状态：" + json);
            boolean isLogin = OkHttpUtils.isLoginStatus(json);
            if (isLogin) {
                changFgt(4);
                ivMainMine.setImageResource(R.mipmap.icon_mine);
                tvMainMine.setTextColor(getResources().getColor(R.color.bule_1F8FFB));
            } else {
                App.toast("请前往登录");
                LoginActivity.openActivity(getBaseActivity());
            }
        }

        @Override
        public void onFailed(Throwable e) {

        }
    }
}
