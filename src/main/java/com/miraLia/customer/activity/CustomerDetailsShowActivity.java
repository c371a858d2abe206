/*
 * Shows one customer's details: a header with name, masked phone, data completeness and source,
 * fetched from the server by customer id, above a four-page ViewPager of follow-up, intention,
 * data and closing pages, with a tab row kept in step with the pager. Each onResume reloads the
 * header through getData, GetCustomerDetails and setMessage. It also rebuilds the pages through
 * initVp, unless onActivityResult has just set keepPages. Results are passed on to the
 * ClosingManageFragment held in the fragment field. Header taps open follow-up, call, report, note
 * and chat screens, and chat first checks the login status with the server.
 */
package com.miraLia.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.LoginActivity;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.customer.fragment.ClosingManageFragment;
import com.miraLia.customer.fragment.DataMessageFragment;
import com.miraLia.customer.fragment.FollowUpRecordingFragment;
import com.miraLia.customer.fragment.PurchaseIntentionFragment;
import com.miraLia.home.activity.NewReportActivity;
import com.miraLia.home.activity.RecorderActivity;
import com.miraLia.message.activity.ChatDetailActivity;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.VpFragmentAdapter;
import com.miraLia.util.bean.CustomerDetailsBean;
import com.miraLia.util.customview.BaseTextView;
import com.miraLia.util.customview.TitleLayout;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerDetailsShowActivity extends BaseActivity {

    /**
     * The pages sit in a fixed order: 0 follow-up, 1 intention, 2 data, 3 closing. The tab
     * handlers in onClick and VpListener rely on these indexes.
     */
    @BindView(R.id.vp_CustomerDetailsShowActivity)
    ViewPager vp;
    //头像
    @BindView(R.id.iv_avatar_CustomerDetailsShowActivity)
    CircleImageView ivAvatar;
    //客户姓名
    @BindView(R.id.tv_name_CustomerDetailsShowActivity)
    BaseTextView tvName;
    //客户手机号
    @BindView(R.id.tv_phone_CustomerDetailsShowActivity)
    BaseTextView tvPhone;
    //客户资料完整度
    @BindView(R.id.tv_data_CustomerDetailsShowActivity)
    BaseTextView tvData;
    //客户来源
    @BindView(R.id.tv_source_CustomerDetailsShowActivity)
    BaseTextView tvSource;
    /**
     * Each tab is a text view plus an indicator image. The selected tab has its text selected and
     * its image VISIBLE, while the other three are INVISIBLE rather than GONE, so the row keeps
     * its layout.
     */
    @BindView(R.id.tv_follow_CustomerDetailsShowActivity)
    BaseTextView tvFollow;
    @BindView(R.id.iv_follow_CustomerDetailsShowActivity)
    ImageView ivFollow;
    @BindView(R.id.tv_intention_CustomerDetailsShowActivity)
    BaseTextView tvIntention;
    @BindView(R.id.iv_intention_CustomerDetailsShowActivity)
    ImageView ivIntention;
    @BindView(R.id.tv_imessage_CustomerDetailsShowActivity)
    BaseTextView tvImessage;
    @BindView(R.id.iv_message_CustomerDetailsShowActivity)
    ImageView ivMessage;
    @BindView(R.id.tv_closing_CustomerDetailsShowActivity)
    BaseTextView tvClosing;
    @BindView(R.id.iv_closing_CustomerDetailsShowActivity)
    ImageView ivClosing;
    @BindView(R.id.tl_CustomerDetailsShowActivity)
    TitleLayout tl;

    /**
     * Read from the intent in initView on every resume, then sent as the id for the details
     * request and to every page and screen opened from here.
     */
    private String customerId;
    /**
     * userId, customerName and phone come from the details response in setMessage and stay null
     * until it has run, so taps before the first reply pass null on.
     */
    private String userId;
    private String customerName;
    /**
     * Holds the full number for calls and reports, while tvPhone shows only the masked form.
     */
    private String phone;

    /**
     * Starts as an instance that is never added. The first initVp replaces it with a newInstance
     * carrying the customer id, and later calls keep it while it is added, so forwarded results
     * reach the page on screen.
     */
    private ClosingManageFragment fragment = new ClosingManageFragment();
    /**
     * Set when a result comes back, so the resume that follows keeps the pages: the closing page
     * is still uploading the picked image.
     */
    private boolean keepPages;

    /**
     * The extra key "CUSTOMER_ID " ends with a space and must match the key read in initView
     * character for character.
     */
    public static void openActivity(final Activity activity, final String customerId) {
        Intent intent = new Intent(activity, CustomerDetailsShowActivity.class);
        intent.putExtra("CUSTOMER_ID ", customerId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details_show);
        // Binding must follow setContentView so the annotated views exist to be found. Loading the
        // data waits for onResume.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
    }

    //初始化布局
    private void initView() {
        // Runs on every resume, so the header is fetched again and the title's right button is
        // reset each time the screen comes back.
        customerId = getIntent().getStringExtra("CUSTOMER_ID ");
        getData();
        tl.setRightText("编辑");
        tl.getRightTv().setTextColorRes(R.color.black_333);
        tl.setRightListener(new EditMessage());
    }

    //获取Activity所需数据
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", customerId);
        // The body is the map {"id": customerId} converted by HttpParamUtil, and
        // GetCustomerDetails handles the reply.
        String data = HttpParamUtil.parseRequestBean(map);
        postJson(UrlUtil.GET_CUSTOMER_DETAILS, data, new GetCustomerDetails());
    }

    //设置信息
    private void setMessage(final CustomerDetailsBean.ReturnDataBean data) {

        userId = data.userId;
        customerName = data.name;
        tvName.setText(data.name);
        // Keeps the first three and last four characters around four asterisks, so 13812345678
        // becomes 138****5678. A number shorter than four characters makes substring throw.
        String s=data.iphone.substring(0,3)+"****"+data.iphone.substring(data.iphone.length()-4,data.iphone.length());
        tvPhone.setText(s);
        phone=data.iphone;
        tvData.setText("资料完整度：" + data.dataIntegrity);
        String source = "";
        // Codes "0", "1" and "2" each get a label, and any other value shows the unknown label. A
        // null customerType throws here, because a String switch calls hashCode on its value.
        switch (data.customerType) {
            case "0":
                source = "电开客户";
                break;
            case "1":
                source = "端口客户";
                break;
            case "2":
                source = "转介绍";
                break;
            default:
                source = "不详";
                break;
        }
        tvSource.setText("客户来源：" + source);
    }

    //初始化vp
    private void initVp() {
        // Builds the pages in the index order the tabs use. Only i equal to 3 reaches the closing
        // branch.
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                fragmentList.add(FollowUpRecordingFragment.newInstance(customerId));
            } else if (i == 1) {
                fragmentList.add(PurchaseIntentionFragment.newInstance(customerId));
            } else if (i == 2) {
                fragmentList.add(DataMessageFragment.newInstance(customerId));
            } else {
                // The closing page on screen is the one in the field, which gets the picked images.
                if (!fragment.isAdded()) fragment = ClosingManageFragment.newInstance(customerId);
                fragmentList.add(fragment);
            }
        }
        // A limit of 3 with four pages keeps every page alive whichever one is shown, so switching
        // tabs does not recreate them.
        vp.setOffscreenPageLimit(3);
        // Every resume but the one after a result builds a new adapter; the pages already added are
        // attached again, so they reload along with the header.
        vp.setAdapter(new VpFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // Clearing first stops listeners piling up, since initVp runs again on later resumes.
        vp.clearOnPageChangeListeners();
        vp.addOnPageChangeListener(new VpListener());
    }

    //点击监听
    @OnClick({R.id.ll_addFollowUp_CustomerDetailsShowActivity, R.id.ll_follow_CustomerDetailsShowActivity,
            R.id.iv_call_CustomerDetailsShowActivity, R.id.ll_intention_CustomerDetailsShowActivity,
            R.id.ll_data_CustomerDetailsShowActivity, R.id.ll_closing_CustomerDetailsShowActivity,
            R.id.customer_details_entry_layout, R.id.customer_details_note_layout,
            R.id.ll_customer_details_lookTake, R.id.iv_chat_CustomerDetailsShowActivity})
    public void onClick(View view) {
        // Tab taps set the page and the same tab state that VpListener sets on a swipe. The other
        // cases open screens for the customer loaded in setMessage.
        switch (view.getId()) {
            case R.id.ll_addFollowUp_CustomerDetailsShowActivity:
                AddFollowUpActivity.openActivity(getBaseActivity(), customerId, customerName);
                break;
            case R.id.ll_follow_CustomerDetailsShowActivity:
                vp.setCurrentItem(0);
                tvFollow.setSelected(true);
                ivFollow.setVisibility(View.VISIBLE);
                tvIntention.setSelected(false);
                ivIntention.setVisibility(View.INVISIBLE);
                tvImessage.setSelected(false);
                ivMessage.setVisibility(View.INVISIBLE);
                tvClosing.setSelected(false);
                ivClosing.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_call_CustomerDetailsShowActivity:
                ActivityUtil.toCall(phone, getBaseActivity());
                break;
            case R.id.ll_intention_CustomerDetailsShowActivity:
                vp.setCurrentItem(1);
                tvFollow.setSelected(false);
                ivFollow.setVisibility(View.INVISIBLE);
                tvIntention.setSelected(true);
                ivIntention.setVisibility(View.VISIBLE);
                tvImessage.setSelected(false);
                ivMessage.setVisibility(View.INVISIBLE);
                tvClosing.setSelected(false);
                ivClosing.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_data_CustomerDetailsShowActivity:
                vp.setCurrentItem(2);
                tvFollow.setSelected(false);
                ivFollow.setVisibility(View.INVISIBLE);
                tvIntention.setSelected(false);
                ivIntention.setVisibility(View.INVISIBLE);
                tvImessage.setSelected(true);
                ivMessage.setVisibility(View.VISIBLE);
                tvClosing.setSelected(false);
                ivClosing.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_closing_CustomerDetailsShowActivity:
                vp.setCurrentItem(3);
                tvFollow.setSelected(false);
                ivFollow.setVisibility(View.INVISIBLE);
                tvIntention.setSelected(false);
                ivIntention.setVisibility(View.INVISIBLE);
                tvImessage.setSelected(false);
                ivMessage.setVisibility(View.INVISIBLE);
                tvClosing.setSelected(true);
                ivClosing.setVisibility(View.VISIBLE);
                break;
            case R.id.customer_details_entry_layout:
                // Both report rows open the same screen: the entry layout passes "1" as the last
                // argument and the look-take row passes "2".
                NewReportActivity.openNewReportActivity(getBaseActivity(), customerName,phone,customerId,"1");
                break;
            case R.id.ll_customer_details_lookTake:
                NewReportActivity.openNewReportActivity(getBaseActivity(), customerName,phone,customerId,"2");
                break;
            case R.id.iv_chat_CustomerDetailsShowActivity:
                // Chat opens only after the server answers the status request, and LoginStatus
                // chooses between the chat screen and the login screen.
                postJson(UrlUtil.LOGIN_STATUS, MyUtils.isLogin(), new LoginStatus());
                break;
            case R.id.customer_details_note_layout:
                CustomerDetailsNoterActivity.openActivity(getBaseActivity(), customerId);
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its requestCode, to the ClosingManageFragment held
        // in the field, which is the closing page on screen.
        fragment.onActivityResult(requestCode, resultCode, data);
        // onActivityResult runs before the onResume that follows the return, so this flag makes
        // that one resume skip initVp and keep the closing page that is handling the result.
        keepPages = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView fetches the header again on every resume, including the first one after
        // onCreate.
        initView();
        if (!keepPages) initVp();
        // Reset here so that only the single resume right after a result skips rebuilding the
        // pages.
        keepPages = false;
    }

    //编辑状态
    private class EditMessage implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The title's right button opens RecorderActivity for this customer.
            RecorderActivity.openRecorderActivity(getBaseActivity(), customerId);
        }
    }

    private class VpListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Mirrors the tab taps in onClick, so swipes and taps leave the same state. Any
            // position other than 0, 1 or 2 is treated as the closing tab.
            if (position == 0) {
                tvFollow.setSelected(true);
                ivFollow.setVisibility(View.VISIBLE);
                tvIntention.setSelected(false);
                ivIntention.setVisibility(View.INVISIBLE);
                tvImessage.setSelected(false);
                ivMessage.setVisibility(View.INVISIBLE);
                tvClosing.setSelected(false);
                ivClosing.setVisibility(View.INVISIBLE);
            } else if (position == 1) {
                tvFollow.setSelected(false);
                ivFollow.setVisibility(View.INVISIBLE);
                tvIntention.setSelected(true);
                ivIntention.setVisibility(View.VISIBLE);
                tvImessage.setSelected(false);
                ivMessage.setVisibility(View.INVISIBLE);
                tvClosing.setSelected(false);
                ivClosing.setVisibility(View.INVISIBLE);
            } else if (position == 2) {
                tvFollow.setSelected(false);
                ivFollow.setVisibility(View.INVISIBLE);
                tvIntention.setSelected(false);
                ivIntention.setVisibility(View.INVISIBLE);
                tvImessage.setSelected(true);
                ivMessage.setVisibility(View.VISIBLE);
                tvClosing.setSelected(false);
                ivClosing.setVisibility(View.INVISIBLE);
            } else {
                tvFollow.setSelected(false);
                ivFollow.setVisibility(View.INVISIBLE);
                tvIntention.setSelected(false);
                ivIntention.setVisibility(View.INVISIBLE);
                tvImessage.setSelected(false);
                ivMessage.setVisibility(View.INVISIBLE);
                tvClosing.setSelected(true);
                ivClosing.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    //   获取客户详情
    private class GetCustomerDetails implements HttpCallBack {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("获取客源详情成功" + s);
            // The reply is parsed before it is checked. When checkResponse rejects it, setMessage
            // is skipped and the header keeps its previous text.
            CustomerDetailsBean response = new Gson().fromJson(s, CustomerDetailsBean.class);
            //检验请求返回数据是否正确
            if (!OkHttpUtils.checkResponse(s)) {
                return;
            }
            setMessage(response.returnData);
        }

        @Override
        public void onFailed(Throwable throwable) {
            // A failed request is only logged, and the header stays as it was.
            LogUtils.d("获取客源详情失败" + throwable);
        }
    }

    //查看登录状态
    private class LoginStatus implements HttpCallBack {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("登录状态：" + s);
            // On a logged-in reply, chat opens with the userId taken from the details response.
            // Otherwise a toast asks the user to log in and the login screen opens.
            if (OkHttpUtils.isLoginStatus(s)) {
                ChatDetailActivity.openActivity(getBaseActivity(), userId, customerName);
            } else {
                App.toast("请前往登录");
                LoginActivity.openActivity(getBaseActivity());
            }
        }

        /**
         * A failed status request does nothing, so the chat tap then has no visible effect.
         */
        @Override
        public void onFailed(Throwable throwable) {

        }
    }
}
