/*
 * Builds the profile tab. It shows the signed-in user's avatar, name, shop and verification state,
 * read from the stored login JSON, and routes taps on its entries to other screens. initUserData
 * reruns on resume, whenever the tab is shown again, and after a successful return from settings,
 * so onCreateView must already have bound the view fields. The two attention entries first ask the
 * server whether the session is still valid; IsLoginCallBack then opens the requested list or
 * sends the user to login.
 */
package com.miraLia.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.miraLia.LoginActivity;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseFragment;
import com.miraLia.mine.activity.CertificationActivity;
import com.miraLia.mine.activity.ListingApprovalActivity;
import com.miraLia.mine.activity.MineNewHouseActivity;
import com.miraLia.mine.activity.MineSetActivity;
import com.miraLia.mine.activity.PrivacyActivity;
import com.miraLia.mine.activity.MyListingActivity;
import com.miraLia.mine.activity.SecondHouseAttActivity;
import com.miraLia.mine.activity.SetActivity;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.GsonUtil;
import com.miraLia.util.MyUtils;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.glideutil.GlideUtils;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.OkHttpUtils;

public class MineFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.mine_mine_set)
    ImageView mineMineSet;
    @BindView(R.id.mine_certification)
    RelativeLayout mineCertification;
    @BindView(R.id.mine_attention)
    RelativeLayout mineAttention;
    @BindView(R.id.mine_exclusive)
    RelativeLayout mineExclusive;
    @BindView(R.id.mine_about)
    RelativeLayout mineAbout;
    @BindView(R.id.mine_set)
    RelativeLayout mineSet;
    @BindView(R.id.tv_name_MineFragment)
    TextView nameTv;
    @BindView(R.id.tv_shopName_MineFragment)
    TextView shopNameTv;
    @BindView(R.id.tv_idStatus_MineFragment)
    TextView idStatusTv;
    @BindView(R.id.rl_listingApproval_MineFragment)
    RelativeLayout rlListingApproval;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout attributes are not resolved against a
        // container. The view is bound before anything reads the annotated fields.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        unbinder = ButterKnife.bind(this, view);
        MyUtils.setStatusBar_image(getBaseActivity());
        return view;
    }

    private void initUserData() {
        // An empty stored string means nobody is signed in, so the login screen opens and no field
        // is filled.
        String userInfo = AndroidUtils.prefs.getString("userInfo", "");
        if (TextUtils.isEmpty(userInfo)){
            LoginActivity.openActivity(getBaseActivity());
        }else {
            // Parsed anew on each call, so the tab reflects the stored JSON as it is at that
            // moment.
            LoginBean loginBean = GsonUtil.fromJson(userInfo, LoginBean.class);
            LoginBean.ReturnDataBean returnData = loginBean.returnData;
            // The approval entry is visible only for isShopowner "0" and hidden otherwise.
            if (TextUtils.equals(loginBean.returnData.isShopowner,"0")){
                rlListingApproval.setVisibility(View.VISIBLE);
            } else {
                rlListingApproval.setVisibility(View.GONE);
            }

            // The avatar is drawn into mineMineSet, the same view whose tap opens MineSetActivity.
            GlideUtils.loadImage(getBaseActivity(),returnData.headAddress,mineMineSet,R.mipmap.icon_mine_avatar);
            nameTv.setText(returnData.userName);
            shopNameTv.setText(returnData.shopName);
            // Verification status depends only on whether an ID number is stored; an empty or null
            // value shows the not-verified text.
            if (TextUtils.isEmpty(returnData.idnumber)){
                idStatusTv.setText("未实名认证");
            }else {
                idStatusTv.setText("已实名认证");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which stay null until onCreateView binds a new view.
        unbinder.unbind();
    }

    /**
     * Each id listed here gets a click listener in MineFragment_ViewBinding; an id added to this
     * switch without being listed here never fires.
     */
    @OnClick({R.id.mine_mine_set, R.id.mine_certification, R.id.mine_attention, R.id.rl_listingApproval_MineFragment, R.id.mine_exclusive, R.id.mine_about, R.id.mine_set, R.id.rl_secondAttention_MineFragment, R.id.rl_myListing_MineFragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_mine_set:
                MineSetActivity.openMineSetActivity(getBaseActivity());
                break;
            case R.id.mine_certification:
                CertificationActivity.openCertificationActivity(getBaseActivity());
                break;
            case R.id.mine_attention:
                // Both attention entries send the same request; the int passed to IsLoginCallBack,
                // 0 here and 1 below, picks the screen to open on success.
                postJson(UrlUtil.LOGIN_STATUS, MyUtils.isLogin(),new IsLoginCallBack(0));
                break;
            // Tapping the exclusive entry does nothing.
            case R.id.mine_exclusive:
                break;
            case R.id.mine_about:
                PrivacyActivity.openPrivacyActivity(getBaseActivity());
                break;
            case R.id.mine_set:
                SetActivity.openSetActivity(getBaseActivity());
                break;
            case R.id.rl_secondAttention_MineFragment:
                postJson(UrlUtil.LOGIN_STATUS, MyUtils.isLogin(),new IsLoginCallBack(1));
                break;
            case R.id.rl_listingApproval_MineFragment:
                ListingApprovalActivity.openActivity(getBaseActivity());
                break;
            case R.id.rl_myListing_MineFragment:
                MyListingActivity.openActivity(getBaseActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, and only the settings request code triggers a
        // reload.
        if (resultCode != Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case ActivityUtil.REQUEST_CODE_TO_SETTING:
                initUserData();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is reloaded on every resume and whenever the tab is shown, so changes made
        // in other screens show when the tab returns.
        initUserData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the tab is shown.
        if (!hidden) {
            initUserData();
        }
    }

    private class IsLoginCallBack implements HttpCallBack{
        /**
         * 0 opens the new-house attention list; any other value opens the second-hand one.
         */
        int loginType;

        public IsLoginCallBack(int loginType) {
            this.loginType = loginType;
        }

        @Override
        public void onSuccess(String json) {
            // The response body decides: a valid session opens the screen; otherwise a toast asks
            // the user to log in and the login screen opens.
            if (OkHttpUtils.isLoginStatus(json)) {
                if (loginType == 0)
                    MineNewHouseActivity.openMineNewHouseActivity(getBaseActivity());
                else
                    SecondHouseAttActivity.openActivity(getBaseActivity());
            } else {
                App.toast("请前往登录");
                LoginActivity.openActivity(getBaseActivity());
            }
        }
        /**
         * A failed request gives no feedback and opens nothing.
         */
        @Override
        public void onFailed(Throwable ex) {
        }
    }
}
