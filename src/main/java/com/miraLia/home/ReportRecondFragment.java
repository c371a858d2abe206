/*
 * Shows a paged list of filing records for one house type and status. From each row the user can
 * change a visit time, mark the record as not visited, read a rejection reason, view visit photos,
 * or confirm a visit by uploading up to three photos. onResume reads TYPE and STATUS from the
 * arguments and calls initView, which builds the adapter and loads page 1 through getData. The
 * refresh and load-more listeners call getData again, and GetReportRecondList passes each response
 * to RecyclerViewUtil and keeps the page count it returns. Photo picking runs through checkPerm,
 * the pick-method dialog, the camera or album, onActivityResult, postImage and
 * UploadImageCallback, which records each uploaded URL by slot in the shared imgList and indexList
 * that the confirm listener joins into one string.
 */
package com.miraLia.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.miraLia.home.adapter.ReportRecordAdapter;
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
import com.miraLia.util.dialog.ImageDialog;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportRecondFragment extends BaseFragment {

    //上拉刷新下拉加载容器
    private ListLoadLayout loadLayout;

    //设置刷新和recyclerview的代码
    private SwipeRefreshLayout srl;
    /**
     * The same RecyclerView as loadLayout.getRv(); it is also handed to the adapter when the
     * load-more listener is bound.
     */
    private RecyclerView rv;

    //类型
    private int type;
    //申请状态的初始值
    private String newStatus = "0";
    /**
     * Status filters sent by getData: newStatus when type is 0, secondStastus otherwise. Both
     * start as "0", and onResume overwrites only the one that matches type.
     */
    private String secondStastus = "0";

    /**
     * Value returned by RecyclerViewUtil.onSuccess after each successful load; a load-more request
     * asks for page countPage + 1.
     */
    private int countPage;

    /**
     * Replaced on every initView call, so listeners set on an earlier adapter no longer act on the
     * list shown.
     */
    private ReportRecordAdapter adapter;
    /**
     * Reset to the current time whenever a picker is built, then replaced by the chosen time just
     * before changeTime is posted.
     */
    private String subscribeTime = "";

    /**
     * Built anew on each change-time tap, so its callback carries the ids of the row that was
     * tapped.
     */
    private CustomDatePicker mTimerPicker;

    //图片上传相关
    private PhotoPickMethodDialog photoPickMethodDialog;
    /**
     * Created lazily together with photoPickMethodDialog and reused; its target view is replaced
     * before each showing.
     */
    private PhotoPIckDialogListener photoPIckDialogListener;
    //三个填充照片的控件
    private PhotoPickLayout ivImg1;
    /**
     * Slot views taken from the current upload dialog by ClickItem; showPickedImage maps index 1,
     * 2 and 3 to ivImg1, ivImg2 and ivImg3.
     */
    private PhotoPickLayout ivImg2;
    private PhotoPickLayout ivImg3;

    //三个图片的url
    private List<String> imgList = new ArrayList<>();

    //标记
    private List<String> indexList = new ArrayList<>();

    /**
     * File the camera was asked to write to. It is set in fromCamera and read back in
     * onActivityResult for camera request codes.
     */
    private File currentPhotoPath;

    /**
     * Only inflates the shared list layout and keeps its refresh and list views; the adapter and
     * the first load come later, when onResume calls initView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        //加载fragment的视图复用的xml
        loadLayout = (ListLoadLayout) inflater.inflate(R.layout.fragment_recycler_view, null);
        srl = loadLayout.getSrl();
        rv = loadLayout.getRv();
        return loadLayout;
    }

    /**
     * Type 0 selects the item_new_report_record row layout and any other type selects
     * item_second_report_record. One RefreshListener class serves both the swipe refresh and the
     * retry click. The method ends by showing the loading state and requesting page 1.
     */
    private void initView() {
        //初始化fragment视图
        if (type == 0) {
            adapter = new ReportRecordAdapter(R.layout.item_new_report_record);
        } else {
            adapter = new ReportRecordAdapter(R.layout.item_second_report_record);
        }
        loadLayout.getRv().setAdapter(adapter);
        srl.setOnRefreshListener(new RefreshListener());
        loadLayout.setOnRefreshClickListener(new RefreshListener());
        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);
        loadLayout.showLoading(null);
        getData(0);
    }

    //上拉或者下拉刷新
    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        /**
         * Load-more is switched off during a pull refresh, and onLoadMoreRequested likewise
         * disables swipe refresh, so these listeners never start both kinds of request together.
         */
        @Override
        public void onRefresh() {
            adapter.setEnableLoadMore(false);
            getData(0);
        }

        /**
         * Unlike onRefresh, this path resets the loading view and leaves the load-more setting
         * untouched before requesting page 1.
         */
        @Override
        public void onRefreshClick() {
            // 加载失败或者无网络,点击刷新
            loadLayout.showLoading(null);
            getData(0);
        }
    }

    //加载更多
    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onLoadMoreRequested() {
            // Mode 1 makes getData request page countPage + 1.
            srl.setEnabled(false);
            getData(1);
        }
    }

    /**
     * The picker opens at the current time and takes a fixed upper bound string. Choosing a time
     * posts changeTime at once with the ids captured from the row.
     */
    private void initTimerPicker(String id, String middlemanId, String houseInfoId) {
        subscribeTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        mTimerPicker = new CustomDatePicker(getBaseActivity(), new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                subscribeTime = DateFormatUtils.long2Str(timestamp, true);
                changeTime(id, middlemanId, houseInfoId, subscribeTime);
            }
        }, subscribeTime, "3018-10-17 18:00");
        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 显示时和分
        mTimerPicker.setCanShowPreciseTime(true);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
        // 不允许滚动动画
        mTimerPicker.setCanShowAnim(false);
    }

    /**
     * Posts the row's id, middlemanId and houseInfoId, with the formatted time as presentTime, to
     * the update endpoint; UpdateReportManager reloads page 1 if the server accepts the change.
     */
    private void changeTime(String id, String middlemanId, String houseInfoId, String time) {
        //修改时间
        Map param = new HashMap<>();
        param.put("operationType", "3");
        param.put("id", id);
        param.put("middlemanId", middlemanId);
        param.put("houseInfoId", houseInfoId);
        param.put("presentTime", time);
        String json = HttpParamUtil.parseRequestBean(param);
        postJson("https://api.service-host.example/agentApp/updateByStationingOrManager", json, new UpdateReportManager());
    }

    private class UpdateReportManager implements HttpCallBack {

        @Override
        public void onSuccess(String result) {
            LogUtils.d("操作成功：" + result);
            // A response that checkResponse rejects ends here with no toast and no reload.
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

    /**
     * Mode 0 always asks for page 1 and any other mode asks for countPage + 1. For example, with
     * type 1, mode 1 and countPage 2, the request sends pageNum "3", houseType "2", status
     * secondStastus and pageRow "10".
     */
    private void getData(int mode) {
        int page = mode == 0 ? 1 : countPage + 1;
        Map param = new HashMap<>();
        param.put("pageNum", page + "");
        param.put("houseType", (type + 1) + "");
        if (type == 0) {
            param.put("status", newStatus);
        } else {
            param.put("status", secondStastus);
        }
        param.put("pageRow", "10");
        String json = HttpParamUtil.parseRequestBean(param);
        LogUtils.d("获取报备记录查询" + json);
        // The mode and page travel with the callback, so each response is applied as the request
        // it answers.
        postJson("https://api.service-host.example/agentApp/selectByStationingOrManager", json, new GetReportRecondList(mode, page));
    }

    private class GetReportRecondList implements HttpCallBack {

        private int mode;
        private int page;

        public GetReportRecondList(int mode, int page) {
            this.mode = mode;
            this.page = page;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.d("获取报备记录成功：" + result);
            // The body is parsed as FilingRecordBean only after checkResponse accepts it.
            if (!OkHttpUtils.checkResponse(result)) {
                RecyclerViewUtil.onFailed(loadLayout, adapter, mode);
                return;
            }
            List<FilingRecordBean.ReturnDataBean.ListBean> list = new Gson().fromJson(result, FilingRecordBean.class).returnData.list;
            // RecyclerViewUtil.onSuccess uses mode and page to decide how the rows are shown, and
            // its return value becomes countPage for the next load-more.
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter,
                    list, mode, page);
            // Set again after every successful load, on whichever adapter is current at that
            // moment.
            adapter.setOnItemChildClickListener(new ItemClick());

        }

        @Override
        public void onFailed(Throwable ex) {
            // countPage is left unchanged on failure, so the next load-more asks for the same page
            // again.
            RecyclerViewUtil.onFailed(loadLayout, adapter, mode);
            App.toast(R.string.service_err);
            LogUtils.d("获取报备记录失败：" + ex);
        }
    }

    /**
     * item的按钮监听
     */
    private class ItemClick implements BaseQuickAdapter.OnItemChildClickListener {
        /**
         * Reads every needed field from the clicked row before switching on the button id. sToList
         * stays a new empty list when the row has no takeLookImgs, so the image dialog always
         * receives a non-null list.
         */
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            List<FilingRecordBean.ReturnDataBean.ListBean> data = adapter.getData();
            String id = data.get(position).id;
            String middlemanId = data.get(position).middlemanId;
            String houseInfoId = data.get(position).houseInfoId;
            String rejectInformation = data.get(position).rejectInformation;
            List<String> sToList = new ArrayList<>();
            FilingRecordBean.ReturnDataBean.ListBean listBean = data.get(position);

            if (listBean.takeLookImgs != null) {
                sToList = listBean.takeLookImgs;
            }
            switch (view.getId()) {
                //改时间
                case R.id.tv_changeTime_ReportNewRecordItem:
                    initTimerPicker(id, middlemanId, houseInfoId);
                    mTimerPicker.show();
                    //确认带看
                    break;
                case R.id.tv_confirmPresence_ReportNewRecordItem:
                    final UpdateImageDialog updateImageDialog = new UpdateImageDialog(getBaseActivity());
                    updateImageDialog.ClickItem(new ClickItem());
                    // Each dialog starts without photos. The confirm listener builds the image
                    // string from the photos uploaded in this dialog when it is tapped.
                    imgList.clear();
                    indexList.clear();
                    // ClickItem fills the photo slots from this dialog, and ClickDetermine posts
                    // the result with this row's id.
                    updateImageDialog.setDetermine(new ClickDetermine(id));
                    updateImageDialog.setCancel(new ClickCancel());
                    updateImageDialog.show();
                    //查看带看记录
                    break;
                case R.id.tv_lookImg_ReportNewRecordItem:
                    ImageDialog imageDialog = new ImageDialog(getBaseActivity(), "查看图片", sToList);
                    imageDialog.show();
                    break;

                //未带看
                case R.id.tv_notPresent_ReportNewRecordItem:
                    // Only asks for confirmation here; the update itself is posted from
                    // DetermineNotPresent.
                    passNotPresent(id);

                    break;
                //驳回原因
                case R.id.tv_rejectMessage_ReportNewRecordItem:
                    reportManager(rejectInformation);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 查看驳回原因
     */
    private void reportManager(String sendMessage) {
        // Both buttons of this dialog only dismiss it, and the message passed to the confirm
        // listener is ignored.
        DismissedDialog dismissedDialog = new DismissedDialog(getBaseActivity(), "查看驳回原因", sendMessage);
        dismissedDialog.setDetermine(new DetermineReject(dismissedDialog));
        dismissedDialog.setCancel(new Cancel(dismissedDialog));
        dismissedDialog.show();
    }

    private class DetermineReject implements DismissedDialog.IOnDetermineListener {
        DismissedDialog dismissedDialog;

        public DetermineReject(DismissedDialog dismissedDialog) {
            this.dismissedDialog = dismissedDialog;
        }

        @Override
        public void onDetermineOnclick(String message) {
            dismissedDialog.dismiss();
        }
    }

    /**
     * 标记未带看
     */
    private void passNotPresent(String id) {
        // The confirm button sends the update, and the cancel button only dismisses the dialog.
        DismissedDialog dismissedDialog = new DismissedDialog(getBaseActivity(), "提示", getString(R.string.determine_not_present));
        dismissedDialog.setDetermine(new DetermineNotPresent(id, dismissedDialog));
        dismissedDialog.setCancel(new Cancel(dismissedDialog));
        dismissedDialog.show();
    }

    private class DetermineNotPresent implements DismissedDialog.IOnDetermineListener {
        String id;
        DismissedDialog dismissedDialog;

        public DetermineNotPresent(String id, DismissedDialog dismissedDialog) {
            this.id = id;
            this.dismissedDialog = dismissedDialog;
        }

        @Override
        public void onDetermineOnclick(String message) {
            Map param = new HashMap<>();
            param.put("id", id);
            param.put("operationType", "4");
            String json = HttpParamUtil.parseRequestBean(param);
            // Sends only the row id and operationType. The Reject callback closes the dialog
            // whatever the outcome and reloads page 1 when the response is accepted.
            postJson("https://api.service-host.example/agentApp/updateByStationingOrManager", json, new Reject(dismissedDialog));
        }
    }


    //驳回
    private class Reject implements HttpCallBack {
        DismissedDialog dismissedDialog;

        public Reject(DismissedDialog dismissedDialog) {
            this.dismissedDialog = dismissedDialog;
        }

        @Override
        public void onSuccess(String result) {
            // The dialog is dismissed before checkResponse runs, so a rejected response still
            // closes it.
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

    /**
     * Reads imgList when the button is tapped, so it sends only the slots whose uploads have
     * finished by then.
     */
    private class ClickDetermine implements UpdateImageDialog.IOnDetermineListener {
        String id;

        public ClickDetermine(String id) {
            this.id = id;
        }

        @Override
        public void onDetermineOnclick() {
            // After uploads for slot 2 and then slot 1, takeLookImg is "url2,url1": the order
            // follows the upload order, not the slot number.
            String takeLookImg = getImage(imgList);
            // Nothing is sent until at least one image URL is recorded.
            if (takeLookImg.length() == 0) {
                App.toast(R.string.please_select_take_look_img);
                return;
            }
            Map param = new HashMap<>();
            param.put("operationType", "2");
            param.put("id", id);
            param.put("takeLookImg", takeLookImg);
            String json = HttpParamUtil.parseRequestBean(param);
            postJson("https://api.service-host.example/agentApp/updateByStationingOrManager", json, new UpdataImage());
        }
    }

    /**
     * 带看成功
     */
    private class UpdataImage implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("带看成功：" + result);
            // This check also receives the activity, unlike the other response checks in this
            // class.
            if (!OkHttpUtils.checkResponse(result, getBaseActivity())) {
                return;
            }
            // initView rebuilds the adapter and reloads page 1, instead of calling getData(0)
            // alone as the other callbacks do.
            initView();
            App.toast(R.string.take_look_success);
        }

        @Override
        public void onFailed(Throwable ex) {
            App.toast(R.string.service_err);
            LogUtils.d("带看失败：" + ex);
        }
    }

    /**
     * 填拍照映像点击
     */
    private class ClickItem implements UpdateImageDialog.SelectImgListener {
        @Override
        public void SelectImg(View view) {
            // The slot fields are looked up again from the view handed over on each call, so
            // showPickedImage fills the dialog that is currently open.
            ivImg1 = (PhotoPickLayout) view.findViewById(R.id.iv_img1_UpdateImageDialog);
            ivImg2 = (PhotoPickLayout) view.findViewById(R.id.iv_img2_UpdateImageDialog);
            ivImg3 = (PhotoPickLayout) view.findViewById(R.id.iv_img3_UpdateImageDialog);
            checkPerm(view);

        }
    }

    /**
     * 图片取消按钮
     */
    private class ClickCancel implements UpdateImageDialog.IOnCancelListener {
        /**
         * Cancel does nothing. imgList and indexList keep their entries until the next
         * confirm-presence tap clears them.
         */
        @Override
        public void onCancelOnclick() {
        }
    }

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

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = getArguments();
        // getArguments must return a bundle that holds TYPE, and STATUS falls back to "0". Because
        // initView runs on every resume, coming back to the fragment rebuilds the adapter and
        // reloads page 1.
        type = bundle.getInt("TYPE");
        if (type == 0) {
            newStatus = bundle.getString("STATUS", "0");
        } else {
            secondStastus = bundle.getString("STATUS", "0");
        }

        initView();
    }

    /*******************************以下为上传图片时公共代码********************************/

    /**
     * 检查读取内存权限
     */
    private void checkPerm(View ivImg) {
        // checkPhotoPickPerm returns the permissions still missing. An empty array opens the pick
        // dialog at once; otherwise a request is made with REQUEST_CODE_PHOTO_PICK and this call
        // shows no dialog.
        String[] perm = PermissionUtils.checkPhotoPickPerm();
        if (perm.length == 0) {
            showPickMethodDialog(ivImg);
        } else {
            PermissionUtils.requestPerms(perm, getBaseActivity(), PermissionUtils.REQUEST_CODE_PHOTO_PICK);
        }
    }

    /**
     * 有权限,显示选择方式的对话框
     */
    private void showPickMethodDialog(View ivImg) {
        initPickMethodDialog();
        // The listener is shared, so the view set here decides which slot the next camera or album
        // choice fills.
        photoPIckDialogListener.setView(ivImg);
        photoPickMethodDialog.show();
    }

    private void initPickMethodDialog() {
        if (photoPickMethodDialog == null) {
            //选择方式的对话框
            photoPIckDialogListener = new PhotoPIckDialogListener();
            photoPickMethodDialog = new PhotoPickMethodDialog(getBaseActivity(), photoPIckDialogListener);
        }
    }

    /**
     * 图片选择选项的回调
     */
    private class PhotoPIckDialogListener implements PhotoPickMethodDialog.OnPhotoPickMethodPickedListener {
        private View view;

        public void setView(View view) {
            this.view = view;
        }

        @Override
        public void fromCamera() {
            // The request code is 1500 + slot, for example 1502 for slot 2, so onActivityResult
            // can recover both the source and the slot.
            int index = getPhotoPickViewIndex(view);
            if (index == -1) {
                return;
            }
            currentPhotoPath = PhotoPickUtil.openCamera(getBaseActivity(), 1500 + index);
        }

        @Override
        public void fromAlbum() {
            int index = getPhotoPickViewIndex(view);
            if (index == -1) {
                return;
            }
            // Album requests use 500 + slot as the request code, for example 503 for slot 3.
            PhotoPickUtil.photoPick(getBaseActivity(), 1, 500 + index);
        }
    }

    /**
     * Only the three slot ids map to 1, 2 and 3; any other id gives -1, and the pick listeners
     * then open nothing.
     */
    private int getPhotoPickViewIndex(View v) {
        switch (v.getId()) {
            case R.id.iv_img1_UpdateImageDialog:
                return 1;
            case R.id.iv_img2_UpdateImageDialog:
                return 2;
            case R.id.iv_img3_UpdateImageDialog:
                return 3;
            default:
                return -1;
        }
    }

    private void postImage(String path, int index) {
        HashMap param = HttpParamUtil.getPostImageMap(path);
        LogUtils.d("上传图片参数：" + param);
        requestServerAync("https://api.service-host.example/agentApp/FILE_UPLOAD", "postImage", param, new UploadImageCallback(path, index));
        // The non-cancelable progress dialog shown here is hidden by UploadImageCallback on both
        // success and failure.
        getBaseActivity().showNoCancelDialog(R.string.uploading_image);
    }

    //拍照结果回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        //由请求码得到图片选择view的序号
        int subIndex;
        //图片路径
        String path = null;
        // Codes above 1500 are camera results, so 1501 to 1503 give slots 1 to 3; other codes are
        // album results, so 502 gives slot 2.
        if (requestCode > 1500) {
            subIndex = requestCode - 1500;
        } else {
            subIndex = requestCode - 500;
        }

        // Codes below 1000 come from the album, and the path is the first entry of
        // SELECTED_PHOTOS. Higher codes use the camera file saved in fromCamera.
        if (requestCode < 1000) {
            if (data == null) {
                App.toast(R.string.image_pick_failed);
                return;
            }
            ArrayList<String> list = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // A missing list leaves path null, so nothing is uploaded and no message is shown.
            path = list == null ? null : list.get(0);
        } else {
            if (currentPhotoPath == null) {
                return;
            }
            path = currentPhotoPath.toString();
            LogUtils.d("图片路径：" + path);
        }
        if (path != null) {
            postImage(path, subIndex);
        }
    }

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

            ImgBean bean = new Gson().fromJson(result, ImgBean.class);
            // Only returnCode "100" counts as success. Any other code shows returnMsg and leaves
            // both lists unchanged.
            if (TextUtils.equals(bean.returnCode, "100")) {
                showPickedImage(path, index);

                // With indexList ["1","2"] and imgList [u1,u2], a new upload for slot 1 removes
                // entry 0, then appends, giving ["2","1"] and [u2,u1new].
                for (int i = 0; i < indexList.size(); i++) {
                    if (indexList.get(i).equals("" + index)) {
                        // 同一位置重新上传时移除旧的记录
                        indexList.remove(i);
                        imgList.remove(i);
                        break;
                    }
                }
                //记录图片序号和url
                indexList.add("" + index);
                // indexList and imgList stay parallel: entry i of imgList is the URL uploaded for
                // the slot named in entry i of indexList.
                imgList.add(bean.returnData.url);
            } else {

                App.toast(bean.returnMsg);
            }
        }

        @Override
        public void onFailed(Throwable ex) {
            getBaseActivity().hideNoCancelDialog();
            LogUtils.d("上传图片结果失败" + ex);
            App.toast(R.string.image_upload_failed);
        }
    }

    //拼接图片的url
    public String getImage(List imageList) {
        //以逗号分隔拼接
        StringBuilder newImage = new StringBuilder();
        // Joins the entries with commas and no trailing comma: ["a","b","c"] gives "a,b,c", one
        // entry gives just that entry, and an empty list gives an empty string, which
        // ClickDetermine refuses to send.
        for (int m = 0; m < imageList.size(); m++) {
            if (m == imageList.size() - 1) {
                newImage.append(imageList.get(m));
            } else {
                newImage.append(imageList.get(m));
                newImage.append(",");
            }

        }
        return newImage.toString();
    }

    /**
     * An index outside 1 to 3, or a slot whose field is still null, leaves the dialog untouched.
     */
    private void showPickedImage(String path, int index) {
        PhotoPickLayout imageView;
        switch (index) {
            case 1:
                imageView = ivImg1;
                break;
            case 2:
                imageView = ivImg2;
                break;
            case 3:
                imageView = ivImg3;
                break;
            default:
                imageView = null;
        }
        if (imageView == null) {
            return;
        }

        //加载图片
        GlideUtils.loadImage(path, imageView.getIv());
        // The view's tag holds the local file path, not the uploaded URL kept in imgList.
        imageView.setTag(path);
    }

}
