/*
 * Shows a paged list of orders fetched by JSON POST; from each row it opens an image detail
 * screen, cancels the order, or opens a dialog for adding up to three images. Loading runs through
 * getData, whose GetOrderManagerList callback hands the rows to RecyclerViewUtil, and the page
 * count it returns is kept in countPage for the next load-more. Adding images runs in this order:
 * dialog slot click, permission check, pick-method dialog, camera or album launch,
 * onActivityResult, upload, then showPickedImage. The uploaded URLs gather in indexList and
 * imgList and are sent as one comma-joined string when the dialog is confirmed. Those two lists
 * are shared across the whole flow and are reset each time the add dialog opens.
 */
package com.miraLia.order_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.order_manage.adapter.OrderManageAdapter;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.PermissionUtils;
import com.miraLia.util.PhotoPickLayout;
import com.miraLia.util.PhotoPickUtil;
import com.miraLia.util.RecyclerViewUtil;
import com.miraLia.util.bean.OrderManageImageBean;
import com.miraLia.util.bean.OrederManageBean;
import com.miraLia.util.bean.ImgBean;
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

/**订单管理
 */
public class OrderManageActivity extends BaseActivity {
    /**
     * Wraps the list together with its swipe-refresh and loading states; ButterKnife fills it in
     * onCreate, so it is only usable after bind.
     */
    @BindView(R.id.load_OrderManagerActivity)
    ListLoadLayout loadLayout;
    private OrderManageAdapter adapter;
    /**
     * Last page number returned by RecyclerViewUtil after a successful load; load-more asks for
     * countPage + 1.
     */
    private int countPage;
    /**
     * Built lazily, once, by initPickMethodDialog and then reused; its listener is told which slot
     * was tapped before each show.
     */
    private PhotoPickMethodDialog photoPickMethodDialog;
    private PhotoPIckDialogListener photoPIckDialogListener;
    /**
     * File the camera writes to; set when the camera is launched and read back in onActivityResult
     * for camera request codes.
     */
    private File currentPhotoPath;
    /**
     * Slot views of the add-image dialog that was opened last, looked up in ClickItem and filled
     * by showPickedImage after an upload.
     */
    private PhotoPickLayout ivImg1, ivImg2, ivImg3;
    /**
     * 保存图片索引
     */
    private List<String> indexList = new ArrayList<>();
    /**
     * 保存图片地址的全局变量
     */
    private List<String> imgList = new ArrayList<>();

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void openActivity(Activity activity) {
        activity.startActivity(new Intent(activity, OrderManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manager);
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        // init reads loadLayout, so it has to run after ButterKnife.bind.
        init();
    }

    /**
     * Wires pull-to-refresh and the retry click to a page-1 reload and load-more to the next page,
     * then shows the loading state and requests the first page.
     */
    private void init() {
        adapter = new OrderManageAdapter();
        RecyclerView rv = loadLayout.getRv();
        loadLayout.getSrl().setOnRefreshListener(new RefreshListener());
        loadLayout.setOnRefreshClickListener(new RefreshListener());
        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);
        loadLayout.setAdapter(adapter);
        loadLayout.showLoading(null);
        getData(0);
    }

    /**
     * 获取订单管理列表
     */
    private void getData(int mode) {
        // Mode 0 is a refresh and always asks for page 1; any other mode asks for the next page,
        // e.g. countPage 3 gives page 4.
        final int page = mode == 0 ? 1 : countPage + 1;
        Map map = new HashMap();
        map.put("pageNum", page + "");
        String strEntity = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("商品管理库存列表查询" + strEntity);
        // The callback carries mode and page, so the response either replaces the list or is
        // appended to it.
        postJson("http://api.service.example/agentApp/selectByReportOrderAndApp", strEntity, new GetOrderManagerList(mode, page));
    }


    /**
     * 设置提交图片地址
     */
    public String getImage(List list) {
        // Joins the items with commas and no trailing separator, e.g. ["a","b"] gives "a,b"; an
        // empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for(int i = 0 ; i < list.size() ; i++) {
            if( i == list.size() -1) {
                builder.append(list.get(i));
            } else {
                builder.append(list.get(i));
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Handles one list request; mode and page are held per request, so a refresh and a load-more
     * report their own values.
     */
    private class GetOrderManagerList implements HttpCallBack {
        private int mode;
        private int page;

        public GetOrderManagerList(int mode, int page) {
            this.mode = mode;
            this.page = page;
        }

        @Override
        public void onSuccess(String t) {
            LogUtils.d("获取订单管理成功：" + t);
            Gson gson = new Gson();
            OrederManageBean bean = gson.fromJson(t, OrederManageBean.class);
            // The body is parsed before checkResponse; a failed check is routed to onFailed, so
            // the list shows the failure state for this mode.
            boolean isSuccess = OkHttpUtils.checkResponse(t);
            if (!isSuccess){
                onFailed(null);
                return;
            }
            List<OrederManageBean.ReturnDataBean.ListBean> list = bean.returnData.list;
            // RecyclerViewUtil applies the rows according to mode and returns the page count that
            // the next load-more builds on.
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter, list, mode,page);
            // The child click listener is set again after every successful load.
            adapter.setOnItemChildClickListener(new ItemChild());
        }


        @Override
        public void onFailed(Throwable ex) {
            RecyclerViewUtil.onFailed(loadLayout, adapter, mode);
            LogUtils.d("获取商品管理库存列表失败：" + ex);
        }
    }

    /**
     * Pull-to-refresh turns load-more off for the reload, while the retry click shows the full
     * loading view instead; both reload page 1.
     */
    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {

        @Override
        public void onRefresh() {
            adapter.setEnableLoadMore(false);
            getData(0);
        }

        @Override
        public void onRefreshClick() {
            loadLayout.showLoading(null);
            getData(0);
        }
    }

    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onLoadMoreRequested() {
            // Pull-to-refresh is turned off while the next page loads.
            loadLayout.getSrl().setEnabled(false);
            getData(1);
        }
    }

    /**
     * Handles the three buttons of an order row. For any of them it first builds eight titled
     * image groups, in a fixed order, from that row's image lists for the details screen.
     */
    private class ItemChild implements BaseQuickAdapter.OnItemChildClickListener {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Rows are read from the activity's adapter field, because the parameter named adapter
            // hides it.
            List<OrederManageBean.ReturnDataBean.ListBean> data = OrderManageActivity.this.adapter.getData();
            List<OrderManageImageBean> mList = new ArrayList<>();
            OrderManageImageBean bean = new OrderManageImageBean();
            bean.title = "首访单";
            bean.imgList = data.get(position).firstVisitImgs;
            mList.add(bean);
            OrderManageImageBean bean1 = new OrderManageImageBean();
            bean1.title = "复访单";
            bean1.imgList = data.get(position).visitAgainImgs;
            mList.add(bean1);
            OrderManageImageBean bean2 = new OrderManageImageBean();
            bean2.title = "订房单";
            bean2.imgList = data.get(position).roomReservationImgs;
            mList.add(bean2);
            OrderManageImageBean bean3 = new OrderManageImageBean();
            bean3.title = "首付数据";
            bean3.imgList = data.get(position).downPaymentsImgs;
            mList.add(bean3);
            OrderManageImageBean bean4 = new OrderManageImageBean();
            bean4.title = "订房协议";
            bean4.imgList = data.get(position).bookingAgreementImgs;
            mList.add(bean4);
            OrderManageImageBean bean5 = new OrderManageImageBean();
            bean5.title = "批贷款";
            bean5.imgList = data.get(position).batchLoanImgs;
            mList.add(bean5);
            OrderManageImageBean bean6 = new OrderManageImageBean();
            bean6.title = "甲方对账";
            bean6.imgList = data.get(position).partyReconciliationImgs;
            mList.add(bean6);
            OrderManageImageBean bean7 = new OrderManageImageBean();
            bean7.title = "开发票";
            bean7.imgList = data.get(position).drawBillImgs;
            mList.add(bean7);
            // The row's id and status are used by the cancel request or kept by the confirm
            // listener.
            String id = data.get(position).id;
            String status = data.get(position).status;
            switch (view.getId()) {
                case R.id.tv_look_details_OrderManageItem://查看更多
                    OrderManageDetailsActivity.openActivity(getBaseActivity(), mList);
                    break;
                case R.id.tv_cancel_order_OrderManageItem://取消订单
                    cancelOrder(id);
                    break;
                case R.id.tv_add_OrderManageItem://新增图片
                    // Each add click makes a new dialog: slot taps go to ClickItem, and
                    // confirmation goes to ClickDetermine with this row's id and status.
                    UpdateImageDialog dialog = new UpdateImageDialog(getBaseActivity());
                    dialog.ClickItem(new ClickItem());
                    // The new dialog's slots are empty, so the images of an earlier order are dropped.
                    indexList.clear();
                    imgList.clear();
                    dialog.setDetermine(new ClickDetermine(id, status));
                    dialog.setCancel(new Cancel());
                    dialog.show();
                    break;
            }
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String id) {
        Map map = new HashMap();
        map.put("id", id);
        String strEntity = HttpParamUtil.parseRequestBean(map);
        // Only the order id is sent, and ClickCancel just shows a toast with the outcome.
        postJson("http://api.service.example/agentApp/AppDeleteReportOrder", strEntity, new ClickCancel());
    }

    /**
     * 取消订单接口回调
     */
    private class ClickCancel implements HttpCallBack {
        @Override
        public void onSuccess(String t) {
            boolean isSuccess = OkHttpUtils.checkResponse(t);
            // A response that fails the check returns without any toast.
            if (!isSuccess)return;
            App.toast(R.string.cancel_order_success);
        }

        @Override
        public void onFailed(Throwable ex) {
            App.toast(R.string.service_err);
        }
    }

    /**
     * 新增图片
     */
    private class UpdataImage implements HttpCallBack {

        @Override
        public void onSuccess(String t) {
            LogUtils.d("新增图片成功：" + t);
            boolean isSuccess = OkHttpUtils.checkResponse(t);
            // A response that fails the check returns without any toast.
            if (!isSuccess)return;
            App.toast(R.string.add_img);
        }

        @Override
        public void onFailed(Throwable ex) {
            App.toast(R.string.service_err);
            LogUtils.d("新增图片失败：" + ex);
        }
    }

    /**
     * 确定提交图片，对话框监听
     */
    private class ClickDetermine implements UpdateImageDialog.IOnDetermineListener {
        /**
         * Order id and status held from the row whose dialog was opened.
         */
        String orderId;
        String status;

        public ClickDetermine(String orderId, String status) {
            this.orderId = orderId;
            this.status = status;
        }

        @Override
        public void onDetermineOnclick() {
            // Sends status, id and the comma-joined uploaded URLs, e.g. two uploads give
            // "urlA,urlB"; an empty imgList sends an empty string.
            final Map map = new HashMap();
            map.put("status", status);
            map.put("id", orderId);
            // The URLs uploaded while the dialog was open.
            map.put("imgUrl", getImage(imgList));
            if (TextUtils.equals(status, "5")) {
                map.put("isBeiAn", "1");
            }
            String strEntity = HttpParamUtil.parseRequestBean(map);
            postJson("http://api.service.example/agentApp/AppUpdateReportOrder", strEntity, new UpdataImage());
        }
    }

    /**
     * Closing with cancel does nothing here; collected URLs stay in the lists until the next add
     * dialog clears them.
     */
    private class Cancel implements UpdateImageDialog.IOnCancelListener {
        @Override
        public void onCancelOnclick() {

        }
    }

    /**
     * 选择图片的类
     */
    private class ClickItem implements UpdateImageDialog.SelectImgListener {

        @Override
        public void SelectImg(View view) {
            // The three slot views are looked up through the given view and kept for
            // showPickedImage before permissions are checked.
            ivImg1 = (PhotoPickLayout) view.findViewById(R.id.iv_img1_UpdateImageDialog);
            ivImg2 = (PhotoPickLayout) view.findViewById(R.id.iv_img2_UpdateImageDialog);
            ivImg3 = (PhotoPickLayout) view.findViewById(R.id.iv_img3_UpdateImageDialog);
            checkPerm(view);
        }
    }

    /**
     * 选择图片方式监听器
     */
    private class PhotoPIckDialogListener implements PhotoPickMethodDialog.OnPhotoPickMethodPickedListener {
        /**
         * Slot view from the latest showPickMethodDialog call; it decides which request code is
         * used.
         */
        private View view;

        public void setView(View view) {
            this.view = view;
        }

        @Override
        public void fromCamera() {
            // Camera request code is the slot index plus 1500, e.g. slot 2 gives 1502; a view that
            // is not a slot does nothing.
            int index = getPhotoPickViewIndex(view);
            if (index == -1) return;
            currentPhotoPath = PhotoPickUtil.openCamera(getBaseActivity(), index + 1500);
        }

        @Override
        public void fromAlbum() {
            final int index = getPhotoPickViewIndex(view);
            if (index == -1) return;
            // The album asks for one photo with the slot index plus 500 as request code, e.g. slot
            // 3 gives 503.
            PhotoPickUtil.photoPick(getBaseActivity(), 1, index + 500);
        }
    }

    /**
     * 检查权限后选择图片
     */
    private void checkPerm(View view) {
        // An empty result means every needed permission is held, so the pick dialog shows at once;
        // otherwise permissions are requested and the dialog is not shown here.
        String[] perms = PermissionUtils.checkPhotoPickPerm();
        if (perms.length == 0) {
            showPickMethodDialog(view);
        } else {
            PermissionUtils.requestPerms(perms, this, PermissionUtils.REQUEST_CODE_PHOTO_PICK);
        }
    }

    /**
     * 显示图片选择方式选择框
     */
    private void showPickMethodDialog(View view) {
        initPickMethodDialog();
        photoPIckDialogListener.setView(view);
        photoPickMethodDialog.show();
    }

    /**
     * 初始化图片选择方式对话框
     */
    private void initPickMethodDialog() {
        // The listener and dialog are created together on first use, so photoPIckDialogListener is
        // non-null whenever the dialog exists.
        if (photoPickMethodDialog == null) {
            photoPIckDialogListener = new PhotoPIckDialogListener();
            photoPickMethodDialog = new PhotoPickMethodDialog(this, photoPIckDialogListener);
        }
    }

    /**
     * Maps slot view ids to 1, 2 or 3 and any other view to -1, which the callers treat as no
     * action.
     */
    private int getPhotoPickViewIndex(View view) {
        int index;
        switch (view.getId()) {
            case R.id.iv_img1_UpdateImageDialog:
                index = 1;
                break;
            case R.id.iv_img2_UpdateImageDialog:
                index = 2;
                break;
            case R.id.iv_img3_UpdateImageDialog:
                index = 3;
                break;
            default:
                index = -1;
                break;
        }
        return index;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != RESULT_OK) return;
        int index = -1;
        String imgPath = null;
        // 拍照请求码为 1500 + 索引，图库请求码为 500 + 索引
        if (requestCode > 1500) {
            // e.g. request code 1502 gives slot 2, and 503 gives slot 3.
            index = requestCode - 1500;
        } else {
            index = requestCode - 500;
        }
        // Codes under 1000 are album results, which read the first selected path from the result
        // intent; the others use the file saved when the camera was launched.
        if (requestCode < 1000) {//从图库获取
            if (data == null) {
                App.toast(R.string.image_pick_failed);
                return;
            }
            imgPath = data.getStringArrayListExtra("SELECTED_PHOTOS").get(0);
        } else {//拍照获取
            if (currentPhotoPath == null) return;
            imgPath = currentPhotoPath.toString();
        }
        postImage(imgPath, index);
    }

    private void postImage(String imgPath, int index) {
        // Builds the upload form from the local path and shows a progress dialog that can't be
        // cancelled; both callback branches hide it.
        HashMap postImageMap = HttpParamUtil.getPostImageMap(imgPath);
        LogUtils.d("上传图片参数：" + postImageMap);
        requestServerAync("http://api.service.example/agentApp/FILE_UPLOAD", "postImage", postImageMap, new UploadImageCallback(imgPath, index));
        showNoCancelDialog(R.string.uploading_image);
    }

    /**
     * 上传图片结果
     */
    private class UploadImageCallback implements HttpCallBack {
        /**
         * Slot index and local path of this upload; the slot shows the local path, while the
         * server URL goes into imgList.
         */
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
            Gson gson = new Gson();
            ImgBean data = gson.fromJson(result, ImgBean.class);
            // Only a returnCode of "100" counts as success; any other code shows the server
            // message and leaves the slot and the lists unchanged.
            if (TextUtils.equals(data.returnCode, "100")) {
                showPickedImage(path, index);
                // indexList and imgList stay aligned by position; an earlier upload for the same
                // slot is removed from both, so each slot keeps one URL, e.g. uploading to slot 2
                // again drops its old URL and appends the new one at the end.
                for(int i = 0 ; i < indexList.size(); i++) {
                    if(indexList.get(i).equals(index+"")) {
                        indexList.remove(i);
                        imgList.remove(i);
                    }
                }
                indexList.add(index+"");
                imgList.add(data.returnData.url);
            } else {
                App.toast(data.returnMsg);
            }
        }

        @Override
        public void onFailed(Throwable ex) {
            getBaseActivity().hideNoCancelDialog();
            LogUtils.d("上传图片结果失败" + ex);
            App.toast(R.string.image_upload_failed);
        }
    }

    /**
     * 设置对应的展示
     */
    private void showPickedImage(String photoPath, int index) {
        PhotoPickLayout ivImg = null;
        switch (index) {
            case 1:
                ivImg = ivImg1;
                break;
            case 2:
                ivImg = ivImg2;
                break;
            case 3:
                ivImg = ivImg3;
                break;
        }
        // An index outside 1 to 3, or a slot not yet looked up, leaves nothing to show.
        if (ivImg == null) return;
        GlideUtils.loadImage(photoPath, ivImg.getIv());
        // The local path is stored as the slot view's tag.
        ivImg.setTag(photoPath);
    }
}
