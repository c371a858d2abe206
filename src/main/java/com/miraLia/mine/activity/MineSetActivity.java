/*
 * Shows the signed-in user's profile, read from the cached "userInfo" preference, and lets the
 * user change the avatar, name, phone binding and password. The avatar change runs as a chain:
 * checkPermission either requests missing permissions or opens SelectPhotoWayDialog, and the
 * dialog's listener launches the camera or the album. onActivityResult then resolves an image path
 * and hands it to postImage, whose callback passes the returned URL to changePersonalInfoAvatar.
 * That request's callback writes the URL into the cached LoginBean and redraws through
 * initUserInfo. currentPhotoPath carries the camera file from selectCamera to onActivityResult,
 * and a no-cancel dialog stays up from the upload until the chain ends.
 */
package com.miraLia.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anderson.AndroidUtils;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.GsonUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.PermissionUtils;
import com.miraLia.util.PhotoPickUtil;
import com.miraLia.util.bean.LoginBean;
import com.miraLia.util.bean.ImgBean;
import com.miraLia.util.dialog.SelectPhotoWayDialog;
import com.miraLia.util.glideutil.GlideUtils;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every displayed value comes from the cached "userInfo" JSON, so each change must update that
 * cache before initUserInfo runs again.
 */
public class MineSetActivity extends BaseActivity {

    @BindView(R.id.mine_set_back)
    ImageView mineSetBack;
    @BindView(R.id.mine_set_avatar)
    CircleImageView mineSetAvatar;
    @BindView(R.id.mine_set_avatar_select)
    RelativeLayout mineSetAvatarSelect;
    @BindView(R.id.mine_set_name_text)
    TextView mineSetNameText;
    @BindView(R.id.mine_set_company_name_text)
    TextView mineSetCompanyNameText;
    @BindView(R.id.mine_set_phone_number_text)
    TextView mineSetPhoneNumberText;
    @BindView(R.id.mine_set_password_layout)
    RelativeLayout mineSetPasswordLayout;

    /**
     * Holds the file returned by PhotoPickUtil.openCamera; a camera result is located through this
     * field, not through the returned Intent, and it stays null until the camera has been opened
     * once.
     */
    private File currentPhotoPath;

    /**
     * Starts the screen without extras; everything shown is read from preferences in initUserInfo.
     */
    public static void openMineSetActivity(Activity context) {
        Intent intent = new Intent(context, MineSetActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_set);
        MyUtils.setStatusBar_text(this);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, because it writes into the bound views.
        initUserInfo();
    }

    @OnClick({R.id.mine_set_back, R.id.mine_set_avatar_select, R.id.mine_set_password_layout, R.id.rl_userName_MineSetActivity,
            R.id.mine_set_phone_number_layout})
    public void onViewClicked(View view) {
        // The name row and the phone row have no bound field, only this click handler, so they are
        // told apart by id alone.
        switch (view.getId()) {
            case R.id.mine_set_back:
                finish();
                break;
            case R.id.mine_set_avatar_select:
                setAvatar();
                break;
            case R.id.rl_userName_MineSetActivity:
                setName();
                break;
            case R.id.mine_set_phone_number_layout:
                //绑定手机
                bindPhone();
                break;
            case R.id.mine_set_password_layout:
                ResetPasswordActivity.openResetPasswordActivity(MineSetActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * Every avatar change goes through the permission check first, so the dialog opens only when
     * storage and camera permissions are both held.
     */
    private void setAvatar() {
        checkPermission();
    }

    //检查权限
    private void checkPermission() {
        // Collects only the permissions not yet held; for example, with storage granted but camera
        // missing, the list holds just CAMERA and only that is requested.
        List<String> list = new ArrayList<>();
        if (!checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!checkPermission(Manifest.permission.CAMERA)) {
            list.add(Manifest.permission.CAMERA);
        }
        int size = list.size();
        if (size == 0) {
            //权限都有,弹出选择框
            new SelectPhotoWayDialog(this, new SelectWayListener())
                    .show();
        } else {
            // The array is sized exactly to the list, so toArray fills it in place.
            String[] permissions = new String[size];
            list.toArray(permissions);
            //请求权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // requestPermissions exists only from API 23, which is why older versions fall
                // through to the toast.
                requestPermissions(permissions, ActivityUtil.REQUEST_CODE_PHOTO_PICK_PERMISSION);
            } else {
                //权限不足，无法选择图片
                App.toast(R.string.no_permission_can_not_select_image);
            }
        }
    }

    //请求权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to the superclass only.
        if (requestCode != ActivityUtil.REQUEST_CODE_PHOTO_PICK_PERMISSION) {
            return;
        }
        // An empty result (the request was cancelled) grants nothing.
        if (grantResults.length > 0 && PermissionUtils.checkAllGranted(grantResults)) {
            new SelectPhotoWayDialog(this, new SelectWayListener())
                    .show();
        } else {
            //权限不足，无法选择图片
            App.toast(R.string.no_permission_can_not_select_image);
        }
    }

    //请求开启系统相机和相册回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing, and currentPhotoPath keeps its old value.
        if (resultCode != RESULT_OK) {
            return;
        }
        // This result code only triggers a re-read of the cached profile, with no image handling.
        if (requestCode == ActivityUtil.REQUEST_CODE_TO_CHANGE_USER_INFO) {
            initUserInfo();
            return;
        }
        String imagePath;
        // For a camera result the path comes from the file saved when the camera was opened;
        // without it the flow stops with a toast.
        if (requestCode == ActivityUtil.REQUEST_CODE_TO_CAMERA) {
            if (currentPhotoPath == null) {
                App.toast(R.string.get_image_failed);
                return;
            }
            imagePath = currentPhotoPath.toString();

        } else {
            // Any other request code, including the album one, is handled as an album result whose
            // first "SELECTED_PHOTOS" entry becomes the image path.
            if (data == null) {
                App.toast(R.string.get_image_failed);
                return;
            }
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("SELECTED_PHOTOS");
            imagePath = stringArrayListExtra.get(0);
        }
        LogUtils.w("图片路径：" + imagePath);
        //开始上传服务器
        postImage(imagePath);
    }

    //选择方式回调
    private class SelectWayListener implements SelectPhotoWayDialog.OnSelectedPhotoWayListener {
        @Override
        public void selectCamera() {
            // Keeps the returned file so the camera branch of onActivityResult can find the
            // picture.
            currentPhotoPath = PhotoPickUtil.openCamera(getBaseActivity(), ActivityUtil.REQUEST_CODE_TO_CAMERA);
        }

        @Override
        public void selectAlbum() {
            // The album result comes back with REQUEST_CODE_TO_ALBUM and is read by the non-camera
            // branch of onActivityResult.
            PhotoPickUtil.photoPick(getBaseActivity(), 1, ActivityUtil.REQUEST_CODE_TO_ALBUM);
        }
    }

    //网络请求,上传图片
    private void postImage(String imagePath) {
        // The local file path goes under the "imagePath" key, and "postImage" is passed along with
        // it to requestServerAync.
        HashMap<String, String> params = new HashMap<>();
        params.put("imagePath", imagePath);
        // Shown before the request and hidden only by the callbacks, so the user cannot act while
        // the upload and the profile update are running.
        showNoCancelDialog(R.string.changing_avatar);
        UploadImageCallback callback = new UploadImageCallback();
        requestServerAync("http://www.agency-app.example/agentApp/FILE_UPLOAD", "postImage", params, callback);
    }

    //上传图片回调
    private class UploadImageCallback implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            LogUtils.w("图片上传结果：" + result);
            // A rejected upload response hides the dialog and ends the chain, so no profile update
            // is sent.
            if (!OkHttpUtils.checkResponse(result)) {
                hideNoCancelDialog();
                return;
            }
            ImgBean uploadImageBean = (ImgBean) GsonUtil.fromJson(result, ImgBean.class);
            // The dialog is left up on purpose here, because ChangeAvatarCallback hides it when
            // the second request finishes.
            changePersonalInfoAvatar(uploadImageBean.returnData.url);
        }

        @Override
        public void onFailed(Throwable throwable) {
            LogUtils.w("图片上传失败：" + throwable);
            hideNoCancelDialog();
            App.toast(R.string.image_upload_failed);
        }
    }

    //网络请求,修改用户的头像
    private void changePersonalInfoAvatar(String imgUrl) {
        // Key and value arguments alternate: updateType "0" and headAddress set to the uploaded
        // image URL.
        String json = HttpParamUtil.parseRequestBean("updateType", "0", "headAddress", imgUrl);
        LogUtils.w("修改头像请求json：" + json);
        postJson("http://www.agency-app.example/agentApp/UPDATE_USERINFO", json, new ChangeAvatarCallback(imgUrl));
    }

    //修改头像回调
    private class ChangeAvatarCallback implements HttpCallBack {
        /**
         * Kept from the request so a successful response can write this URL into the cache without
         * parsing the reply.
         */
        private String imgUrl;

        public ChangeAvatarCallback(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.w("修改头像返回结果：" + result);
            // Hidden before the response check, so both an accepted and a rejected reply dismiss
            // the dialog.
            hideNoCancelDialog();
            if (!OkHttpUtils.checkResponse(result, getBaseActivity())) {
                return;
            }
            App.toast(R.string.avatar_changed);
            // The cache is read, its headAddress replaced and written back before initUserInfo, so
            // the redraw shows the new avatar.
            LoginBean loginBean = (LoginBean) GsonUtil.fromJson(AndroidUtils.prefs.getString("userInfo", ""),
                    LoginBean.class);
            loginBean.returnData.headAddress = imgUrl;
            String userInfo = GsonUtil.toJson(loginBean);
            AndroidUtils.prefs.save("userInfo", userInfo);
            initUserInfo();
        }

        @Override
        public void onFailed(Throwable throwable) {
            hideNoCancelDialog();
            App.toast(R.string.avatar_change_failed);
        }
    }

    /**
     * Loads the avatar with R.mipmap.icon_mine_avatar as placeholder and shows the phone in the
     * masked form returned by MyUtils.hideShow.
     */
    private void initUserInfo(){
        String cacheUserInfoString = AndroidUtils.prefs.getString("userInfo", "");
        LoginBean cacheUserInfo = (LoginBean) GsonUtil.fromJson(cacheUserInfoString, LoginBean.class);
        LoginBean.ReturnDataBean returnData = cacheUserInfo.returnData;
        GlideUtils.loadImage(getBaseActivity(), returnData.headAddress,
                mineSetAvatar, R.mipmap.icon_mine_avatar);
        mineSetNameText.setText(returnData.userName);
        String handlerPhone = MyUtils.hideShow(returnData.userPhone, 3, 4);
        mineSetPhoneNumberText.setText(handlerPhone);
        mineSetCompanyNameText.setText(returnData.shopName);
    }

    private void setName() {
        ChangeNickNameActivity.openActivity(MineSetActivity.this);
    }
    private void bindPhone() {
        String cacheUserInfoString = AndroidUtils.prefs.getString("userInfo", "");
        LoginBean cacheUserInfo = (LoginBean) GsonUtil.fromJson(cacheUserInfoString, LoginBean.class);
        LoginBean.ReturnDataBean returnData = cacheUserInfo.returnData;
        String phone = returnData.userPhone;
        // An empty or null cached phone opens the binding screen; any stored number opens the
        // old-phone check used for unbinding.
        if(TextUtils.isEmpty(phone)){
            //绑定手机
            BindPhoneActivity.openActivity(getBaseActivity());
        }else {
            //解绑手机
            CheckOldPhoneActivity.openActivity(getBaseActivity());
        }
    }

}
