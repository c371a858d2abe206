/*
 * Shows one tab of on-site reservation reports as a paged list, and lets the user act on each row
 * by posting to the same update endpoint with a different operationType: 0 to pass, 1 to reject
 * with a reason, 2 to confirm presence with photos, 3 to change the visit time and 4 to mark not
 * present. The list is loaded by getData, either from page 1 or from the page after countPage;
 * every update that the server accepts reloads page 1. Confirming presence runs a photo flow: a
 * slot is tapped, a camera or album source is picked, onActivityResult uploads the image, and the
 * returned URL goes into indexList and imgList. The confirm button then sends those URLs joined by
 * commas.
 */
package com.miraLia.resident.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseFragment;
import com.miraLia.resident.adapter.ReportManagerAdapter;
import com.miraLia.util.ActivityUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.PermissionUtils;
import com.miraLia.util.PhotoPickLayout;
import com.miraLia.util.PhotoPickUtil;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.bean.FilingRecordBean;
import com.miraLia.util.bean.ImgBean;
import com.miraLia.util.datepicker.CustomDatePicker;
import com.miraLia.util.datepicker.DateFormatUtils;
import com.miraLia.util.dialog.DismissedDialog;
import com.miraLia.util.dialog.PhotoPickMethodDialog;
import com.miraLia.util.dialog.UpdateImageDialog;
import com.miraLia.util.glideutil.GlideUtils;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.miraLia.util.loadlayout.ListLoadLayout;
import com.miraLia.util.loadlayout.OnRefreshClickListener;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 驻场报备
 */
public class ReportManagerFragment extends BaseFragment {
    private ListLoadLayout loadLayout;
    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private ReportManagerAdapter adapter;
    /**
     * Last page loaded, taken from RecyclerViewUtil.onSuccess; a load-more request asks for
     * countPage + 1.
     */
    private int countPage;
    /**
     * Holds the time last chosen in the picker; it is reset to the current time whenever a picker
     * is built.
     */
    private String subscribeTime = "";
    private CustomDatePicker mTimerPicker;
    /**
     * Tab selector from the "TYPE" argument; it picks the row layout and is sent to the server as
     * "status".
     */
    private int type;
    private PhotoPickMethodDialog photoPickMethodDialog;
    private PhotoPIckDialogListener photoPIckDialogListener;
    /**
     * The three image slots of the most recently opened upload dialog; ClickItem reassigns them,
     * and showPickedImage draws into them.
     */
    private PhotoPickLayout ivImg1;
    private PhotoPickLayout ivImg2;
    private PhotoPickLayout ivImg3;
    /**
     * File the camera writes to, set by fromCamera and read back in onActivityResult.
     */
    private File currentPhotoPath;
    /**
     * Parallel to imgList: entry i of both lists describes the same slot, so the two lists must
     * always be changed together.
     */
    private List<String> indexList=new ArrayList<>();
    private List<String> imgList=new ArrayList<>();
    /**
     * Extra keys for dispatchTakePictureIntent; "output" is the key the camera app reads as
     * MediaStore.EXTRA_OUTPUT.
     */
    private static final String INTENT_KEY_URI = "output";
    private static final String INTENT_KEY_FILE = "outputFile";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the refresh layout and RecyclerView come from the
        // ListLoadLayout itself.
        loadLayout = (ListLoadLayout) inflater.inflate(R.layout.fragment_recycler_view, null);
        srl = loadLayout.getSrl();
        rv = loadLayout.getRv();

        initView();
        return loadLayout;
    }

    private void initView() {
        // Values 0, 1 and 2 choose the list, pass and reject row layouts; the same value also
        // filters the request in getData.
        type = getArguments().getInt("TYPE");
        if (type == 0) {
            adapter = new ReportManagerAdapter(R.layout.item_report_manager_list);
        } else if (type == 1) {
            adapter = new ReportManagerAdapter(R.layout.item_report_manager_pass);
        } else if (type == 2) {
            adapter = new ReportManagerAdapter(R.layout.item_report_manager_reject);
        }
        rv.setAdapter(adapter);

        srl.setOnRefreshListener(new RefreshListener());
        loadLayout.setOnRefreshClickListener(new RefreshListener());
        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);

        // The first load is a refresh (mode 0), so it fetches page 1 behind the loading view.
        loadLayout.showLoading(null);
        getData(0);
    }

    // 初始化时间选择器
    private void initTimerPicker(String id, String middlemanId, String houseInfoId) {
        // The picker's lower bound is now, so a visit cannot be moved into the past.
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        String endTime = "3018-10-17 18:00";

        subscribeTime = beginTime;

        // A new picker is built on each click so that its callback captures the ids of the row
        // that was tapped.
        mTimerPicker = new CustomDatePicker(getBaseActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Choosing a time sends the change straight away; there is no separate confirm
                // step.
                subscribeTime = DateFormatUtils.long2Str(timestamp, true);
                changeTime(id, middlemanId, houseInfoId, subscribeTime);
            }
        }, beginTime, endTime);
        mTimerPicker.setCancelable(true);
        mTimerPicker.setCanShowPreciseTime(true);
        mTimerPicker.setScrollLoop(true);
        mTimerPicker.setCanShowAnim(false);
    }

    // 更改时间
    private void changeTime(String id, String middlemanId, String houseInfoId, String presentTime) {
        Map<String, String> map = new HashMap<>();
        map.put("operationType", "3");
        map.put("id", id);
        map.put("middlemanId", middlemanId);
        map.put("houseInfoId", houseInfoId);
        map.put("presentTime", presentTime);
        postJson("http://service.example/agentApp/updateByStationingOrManager", HttpParamUtil.parseRequestBean(map), new UpdateReportManager());
    }

    // 获取列表
    private void getData(int mode) {
        int page = 1;
        // Mode 0 restarts at page 1; any other mode continues. For example, with countPage 2 a
        // load-more requests pageNum 3 with 10 rows per page.
        if (mode != 0) {
            page = countPage + 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("status", "" + type);
        map.put("pageNum", "" + page);
        map.put("houseType", "1");
        map.put("pageRow", "10");
        String paramJson = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("获取驻场报备记录查询" + paramJson);
        // mode and page travel with the callback so the result can be merged into, or replace, the
        // right part of the list.
        postJson("http://service.example/agentApp/selectByStationingOrManager", paramJson, new GetReportManagerList(mode, page));
    }

    // 未到点
    private void reportManagerPassNotPresent(String id) {
        DismissedDialog dismissedDialog = new DismissedDialog(getBaseActivity(), "提示", getString(R.string.determine_not_present));
        // The Reject callback handles the response here too: it closes this dialog and reloads the
        // list on success.
        dismissedDialog.setDetermine(new DetermineNotPresent(id, dismissedDialog));
        dismissedDialog.setCancel(new Cancel(dismissedDialog));
        dismissedDialog.show();
    }

    // 未通过View上的Reject
    private void reportManagerReject(String rejectInformation) {
        // 查看驳回原因
        DismissedDialog dismissedDialog = new DismissedDialog(getBaseActivity(), "查看驳回原因", rejectInformation);
        // The reason is only shown; confirming simply closes the dialog.
        dismissedDialog.setDetermine(new DetermineReject(dismissedDialog));
        dismissedDialog.setCancel(new Cancel(dismissedDialog));
        dismissedDialog.show();
    }

    // 列表上的的Reject
    private void reportManageListReject(String id) {
        // 请输入驳回原因
        DismissedDialog dismissedDialog = new DismissedDialog(getBaseActivity(), "驳回原因");
        // This dialog asks for text; Determine refuses an empty reason and leaves the dialog open.
        dismissedDialog.setDetermine(new Determine(id, dismissedDialog));
        dismissedDialog.setCancel(new Cancel(dismissedDialog));
        dismissedDialog.show();
    }

    /**
     * Passing a row sends no dialog; the response goes to UpdateReportManager, which toasts and
     * reloads page 1.
     */
    private void reportManageListPass(String id, String middlemanId, String houseInfoId) {
        Map<String, String> map = new HashMap<>();
        map.put("operationType", "0");
        map.put("id", id);
        map.put("middlemanId", middlemanId);
        map.put("houseInfoId", houseInfoId);
        String paramJson = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("提交未审核下的通过的数据：" + paramJson);
        postJson("http://service.example/agentApp/updateByStationingOrManager", paramJson, new UpdateReportManager());
    }

    // 提交驳回
    private void determineReject(String id, String rejectInformation, DismissedDialog dismissedDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("operationType", "1");
        // Only id, operationType and rejectInformation carry values here; the other keys are sent
        // as empty strings.
        map.put("middlemanId", "");
        map.put("presentTime", "");
        map.put("takeLookImg", "");
        map.put("houseInfoId", "");
        map.put("rejectInformation", rejectInformation);
        postJson("http://service.example/agentApp/updateByStationingOrManager", HttpParamUtil.parseRequestBean(map), new Reject(dismissedDialog));
    }

    /**
     * 检查相机和相册的权限
     */
    private void checkPerm(View view) {
        // The picker dialog opens only when nothing is denied; otherwise permissions are requested
        // under code 10003 and the picker is not shown in that call.
        String[] deniedPermissions = PermissionUtils.checkPhotoPickPerm();
        if (deniedPermissions.length == 0) {
            showPickMethodDialog(view);
        } else {
            PermissionUtils.requestPerms(deniedPermissions, getBaseActivity(), 10003);
        }
    }

    /**
     * 照片选择方法对话框
     */
    private void showPickMethodDialog(View view) {
        // 显示"选择照片来源"的对话框
        initPickMethodDialog();
        // The listener is shared across shows, so the tapped view must be set before each show; it
        // decides which slot the photo goes to.
        photoPIckDialogListener.setView(view);
        photoPickMethodDialog.show();
    }

    /**
     * 照片选择方法对话框
     */
    private void initPickMethodDialog() {
        // Created once and reused; later calls only update the listener's view.
        if (photoPickMethodDialog == null) {
            photoPIckDialogListener = new PhotoPIckDialogListener();
            photoPickMethodDialog = new PhotoPickMethodDialog(getBaseActivity(), photoPIckDialogListener);
        }
    }

    /**
     * Maps a slot view to 1, 2 or 3, and any other view to -1. The pick callbacks stop on -1, so
     * no request code is issued for an unknown view.
     */
    private int getPhotoPickViewIndex(View view) {
        switch (view.getId()) {
            case R.id.iv_img1_UpdateImageDialog:
                return 1;
            case R.id.iv_img2_UpdateImageDialog:
                return 2;
            case R.id.iv_img3_UpdateImageDialog:
                return 3;
        }
        return -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or album screen leaves the slots and lists untouched.
        if (resultCode != Activity.RESULT_OK) return;
        String imagePath;
        // 相机请求码为 1500 + 序号，相册请求码为 500 + 序号
        int ivIndex = requestCode > 1500 ? requestCode - 1500 : requestCode - 500;
        // Camera results carry no path in data; the image sits in the file that was chosen before
        // the camera was opened.
        if (requestCode >= 1000) {
            if (currentPhotoPath == null) return;
            imagePath = currentPhotoPath.toString();
        } else {
            if (data == null) {
                App.toast(R.string.image_pick_failed);
                return;
            }
            List<String> bitmapList
                    = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Only the first selected photo is used, since one slot takes one image.
            imagePath = bitmapList.get(0);
        }
        LogUtils.d("图片路径：" + imagePath);
        postImage(imagePath, ivIndex);
    }

    private void postImage(String path, int ivIndex) {
        // The upload runs with a blocking dialog that both callbacks hide.
        HashMap<String, String> map1 = HttpParamUtil.getPostImageMap(path);
        LogUtils.d("上传图片参数：" + map1);
        requestServerAync("http://service.example/agentApp/FILE_UPLOAD", "postImage", map1,
                new UploadImageCallback(path, ivIndex));
        getBaseActivity().showNoCancelDialog(R.string.uploading_image);
    }

    /**
     * Keeps the local path and slot number so a successful upload can show the local file and
     * record the server URL for that slot.
     */
    private class UploadImageCallback implements HttpCallBack {
        private int index;
        private String path;

        public UploadImageCallback(String path, int index) {
            this.index = index;
            this.path = path;
        }

        @Override
        public void onSuccess(String result) {
            getBaseActivity().hideNoCancelDialog();
            LogUtils.w("上传图片结果成功：" + result);
            ImgBean serviceImageBean = new Gson().fromJson(result,
                    ImgBean.class);
            // Any return code other than "100" shows the server's message; the slot and both lists
            // stay as they were.
            if (TextUtils.equals(serviceImageBean.returnCode, "100")) {
                showPickedImage(path, index);
                // 同一位置重新上传时，替换掉之前的图片
                for (int i = 0; i < indexList.size(); i++) {
                    if (indexList.get(i).equals("" + index)) {
                        indexList.remove(i);
                        imgList.remove(i);
                        break;
                    }
                }
                indexList.add("" + index);
                imgList.add(serviceImageBean.returnData.url);
            } else {
                App.toast(serviceImageBean.returnMsg);
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            getBaseActivity().hideNoCancelDialog();
            LogUtils.d("上传图片结果失败" + throwable);
            App.toast(R.string.image_upload_failed);
        }
    }

    private void showPickedImage(String path, int ivIndex) {
        // A slot outside 1–3 leaves iv null, so nothing is drawn.
        PhotoPickLayout iv = null;
        switch (ivIndex) {
            case 1:
                iv = ivImg1;
                break;
            case 2:
                iv = ivImg2;
                break;
            case 3:
                iv = ivImg3;
                break;
        }
        if (iv == null) return;
        GlideUtils.loadImage(path, iv.getIv());
        // The tag holds the local path, not the uploaded URL.
        iv.setTag(path);
    }
/********************************************************************** 方法 *****************************************************************************************************/

    /* 点击其Item */
    private class ItemChild implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Reads the row from the fragment's adapter field, which holds the same rows as the
            // parameter.
            List<FilingRecordBean.ReturnDataBean.ListBean> listBeanList = ReportManagerFragment.this.adapter.getData();
            String id = listBeanList.get(position).id;
            String middlemanId = listBeanList.get(position).middlemanId;
            String houseInfoId = listBeanList.get(position).houseInfoId;
            String rejectInformation = listBeanList.get(position).rejectInformation;  // rejectInformation 驳回原因
            String tackLookPhone = listBeanList.get(position).tackLookPhone;  // 用户手机号
            switch (view.getId()) {
                case R.id.tv_reject_ReportManagerListItem:  // 未审核下面的Reject
                    reportManageListReject(id);
                    break;

                case R.id.tv_pass_ReportManagerListItem:    // 未审核下面的Pass
                    reportManageListPass(id, middlemanId, houseInfoId);
                    break;

                case R.id.tv_confirm_presence_ReportManagerPassItem:    // 确认到场
                    final UpdateImageDialog updateImageDialog = new UpdateImageDialog(getBaseActivity());
                    // ClickItem fires when a slot in this dialog is tapped and starts the
                    // permission and picker flow.
                    updateImageDialog.ClickItem(new ClickItem());
                    // The new dialog's slots are empty, so the photos of an earlier row are dropped.
                    indexList.clear();
                    imgList.clear();
                    // The confirm listener captures the row id; the photo URLs are read from
                    // imgList only when confirm is pressed.
                    updateImageDialog.setDetermine(new ClickDetermine(id));
                    updateImageDialog.setCancel(new ClickCancel());
                    updateImageDialog.show();
                    break;

                case R.id.tv_change_time_ReportManagerPassItem:  // 修改时间
                    initTimerPicker(id, middlemanId, houseInfoId);
                    // The picker is rebuilt for every click, so it always targets the tapped row.
                    mTimerPicker.show();
                    break;

                case R.id.tv_not_present_ReportManagerPassItem:  // 未到点
                    reportManagerPassNotPresent(id);
                    break;

                case R.id.tv_reject_ReportManagerRejectItem:     // 驳回View上的Reject
                    reportManagerReject(rejectInformation);
                    break;

                case R.id.call_iphone:
                    ActivityUtil.toCall(tackLookPhone, ReportManagerFragment.this.getActivity());
                    break;
            }
        }
    }

    /**
     * Joins the URLs with commas and no trailing separator: ["a","b","c"] gives "a,b,c", and an
     * empty list gives "".
     */
    public String getImage(List<String> imgList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0;i < imgList.size();i++) {
            if (i == imgList.size()-1) {
                sb.append(imgList.get(i));
            } else {
                sb.append(imgList.get(i)).append(",");
            }
        }
        return sb.toString();
    }

    private class ClickItem implements UpdateImageDialog.SelectImgListener {
        @Override
        public void SelectImg(View view) {
            // The slot fields are reassigned on every tap, so uploads draw into the dialog that is
            // currently open.
            ivImg1 = view.findViewById(R.id.iv_img1_UpdateImageDialog);
            ivImg2 = view.findViewById(R.id.iv_img2_UpdateImageDialog);
            ivImg3 = view.findViewById(R.id.iv_img3_UpdateImageDialog);
            // The same view is passed on; its id later selects the slot number.
            checkPerm(view);
        }
    }

    private class ClickDetermine implements UpdateImageDialog.IOnDetermineListener {
        String id;

        public ClickDetermine(String id) {
            this.id = id;
        }

        @Override
        public void onDetermineOnclick() {
            Map<String ,String> map = new HashMap<>();
            map.put("operationType","2");
            map.put("id",id);
            // The URLs uploaded while the dialog was open.
            map.put("takeLookImg",getImage(imgList));
            String paramJson = HttpParamUtil.parseRequestBean(map);
            // Unlike the other updates, success here only shows a toast and does not reload the
            // list.
            postJson("http://service.example/agentApp/updateByStationingOrManager",paramJson,new UpdataImage());
        }
    }

    private class ClickCancel implements UpdateImageDialog.IOnCancelListener{
        @Override
        public void onCancelOnclick() {
        }
    }

    /********************************************************************** 接口 *****************************************************************************************************/
    private class GetReportManagerList implements HttpCallBack {
        private int mode;
        private int page;

        public GetReportManagerList(int mode, int page) {
            this.mode = mode;
            this.page = page;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.d("获取驻场报备记录：" + result);
            // A rejected response takes the failure path, so the list shows the same error state
            // as a network failure.
            if (!OkHttpUtils.checkResponse(result)) {
                onFailed(null);
                return;
            }
            List<FilingRecordBean.ReturnDataBean.ListBean> message = new Gson().fromJson(result, FilingRecordBean.class).returnData.list;
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter, message, mode, page);
            // The click listener is attached again after each successful load.
            adapter.setOnItemChildClickListener(new ItemChild());
        }

        @Override
        public void onFailed(Throwable ex) {
            // mode lets the helper tell a failed refresh from a failed load-more.
            RecyclerViewUtil.onFailed(loadLayout, adapter, mode);
            LogUtils.d("获取驻场报备失败：" + ex);
        }
    }

    // 点未到点的Yes
    private class DetermineNotPresent implements DismissedDialog.IOnDetermineListener {
        String id;
        DismissedDialog dismissedDialog;

        public DetermineNotPresent(String id, DismissedDialog dismissedDialog) {
            this.id = id;
            this.dismissedDialog = dismissedDialog;
        }

        @Override
        public void onDetermineOnclick(String content) {
            Map<String, String> map = new HashMap<>();
            map.put("id", id);
            map.put("operationType", "4");
            String paramsJson = HttpParamUtil.parseRequestBean(map);
            // Shares the Reject callback: the dialog closes on any outcome, and the list reloads
            // when the server accepts.
            postJson("http://service.example/agentApp/updateByStationingOrManager", paramsJson, new Reject(dismissedDialog));
        }
    }

    // 点Cancel
    private class Cancel implements DismissedDialog.IOnCancelListener {
        DismissedDialog dismissedDialog;

        public Cancel(DismissedDialog dismissedDialog) {
            this.dismissedDialog = dismissedDialog;
        }

        @Override
        public void onCancelOnclick() {
            dismissedDialog.dismiss();
        }
    }

    // 点View上Reject上的Yes
    private class DetermineReject implements DismissedDialog.IOnDetermineListener {
        DismissedDialog dismissedDialog;

        public DetermineReject(DismissedDialog dismissedDialog) {
            this.dismissedDialog = dismissedDialog;
        }

        @Override
        public void onDetermineOnclick(String content) {
            dismissedDialog.dismiss();
        }
    }

    // 点Accept上的Reject
    private class Determine implements DismissedDialog.IOnDetermineListener {
        String id;
        DismissedDialog dismissedDialog;

        public Determine(String id, DismissedDialog dismissedDialog) {
            this.id = id;
            this.dismissedDialog = dismissedDialog;
        }

        @Override
        public void onDetermineOnclick(String content) {
            // An empty reason keeps the dialog open with a prompt, so no request is sent.
            if (TextUtils.isEmpty(content)) {
                App.toast(R.string.please_input_reject_message);
            } else {
                determineReject(id, content, dismissedDialog);
            }
        }
    }

    // 驳回View上的
    private class Reject implements HttpCallBack {
        DismissedDialog dismissedDialog;

        public Reject(DismissedDialog dismissedDialog) {
            this.dismissedDialog = dismissedDialog;
        }

        @Override
        public void onSuccess(String result) {
            // The dialog is closed before the response is checked, so it also closes when the
            // server refuses the change.
            dismissedDialog.dismiss();
            LogUtils.d("驳回成功：" + result);
            if (!OkHttpUtils.checkResponse(result)) {
                return;
            }
            App.toast(R.string.operating_success);
            getData(0);
        }

        @Override
        public void onFailed(Throwable ex) {
            dismissedDialog.dismiss();
            LogUtils.d("驳回失败：" + ex);
            App.toast(R.string.operating_failed);
        }
    }

    // 上拉加载更多
    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Pull-to-refresh is turned off while the next page loads, so a refresh cannot start
            // in the middle of it.
            srl.setEnabled(false);
            getData(1);
        }
    }

    // 下拉刷新或点击刷新
    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            // Load-more is turned off during a refresh so that a page-2 request cannot overlap the
            // reload of page 1.
            adapter.setEnableLoadMore(false);
            getData(0);
        }

        @Override
        public void onRefreshClick() {
            // The click-to-retry path brings back the full loading view, which a pull-down does
            // not.
            loadLayout.showLoading(null);
            getData(0);
        }
    }

    private class UpdateReportManager implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("操作成功：" + result);
            if (!OkHttpUtils.checkResponse(result)) {
                return;
            }
            App.toast(R.string.operating_success);
            getData(0);
        }

        @Override
        public void onFailed(Throwable ex) {
            LogUtils.d("操作失败：" + ex);
            App.toast(R.string.operating_failed);
        }
    }

    private class PhotoPIckDialogListener implements PhotoPickMethodDialog.OnPhotoPickMethodPickedListener {
        private View view;

        public void setView(View view) {
            this.view = view;
        }

        @Override
        public void fromCamera() {
            int currentIv = getPhotoPickViewIndex(view);
            if (currentIv == -1) return;
            // The request code is 1500 plus the slot; the returned file is kept for
            // onActivityResult.
            currentPhotoPath = PhotoPickUtil.openCamera(getBaseActivity(), currentIv + 1500);
        }

        @Override
        public void fromAlbum() {
            int currentIv = getPhotoPickViewIndex(view);
            if (currentIv == -1) return;
            // The request code is 500 plus the slot, which keeps album results below the 1000
            // split that onActivityResult uses.
            PhotoPickUtil.photoPick(getBaseActivity(), 1, currentIv + 500);
        }
    }

    private class UpdataImage implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("带看成功：" + result);
            if (!OkHttpUtils.checkResponse(result)) {
                return;
            }
            App.toast(R.string.take_look_success);
        }

        @Override
        public void onFailed(Throwable throwable) {
            App.toast(R.string.service_err);
            LogUtils.d("带看失败：" + throwable);
        }
    }

    /**
     * Builds a camera-capture intent that writes to a new image file. The output extras are added
     * only when some activity can handle the capture.
     */
    private static Intent dispatchTakePictureIntent() throws IOException {
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (it.resolveActivity(App.getApp().getPackageManager()) != null) {
            File localFile = createImageFile();
            Uri u = null;
            if (Build.VERSION.SDK_INT >= 24) {
                String appPackage = App.getApp().getApplicationInfo().packageName;
                u = FileProvider.getUriForFile(App.getApp(),
                        appPackage + ".provider", localFile);
            } else {
                u = Uri.fromFile(localFile);
            }
            if (u != null) {
                it.putExtra(INTENT_KEY_URI, u);
                // The File itself also travels in the intent under "outputFile".
                it.putExtra(INTENT_KEY_FILE, localFile);
            }
        }
        return it;
    }

    private static File createImageFile() throws IOException {
        // Locale.ENGLISH keeps the timestamp digits ASCII. Names follow JPEG_yyyyMMdd_HHmmss.jpg,
        // so two captures in the same second get the same name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
        String timeStamp = sdf.format(new Date());
        String imageFileName = "JPEG_" + timeStamp + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            // mkdir creates only the last directory level; if that fails, an IOException with no
            // message is thrown.
            if (!storageDir.mkdir()) {
                throw new IOException();
            }
        }
        return new File(storageDir, imageFileName);
    }
}
