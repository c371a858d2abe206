/*
 * Shows one customer's closed orders as a paged, pull-to-refresh list and lets the user view an
 * order's image groups, cancel an order, or add up to three images to it. getData posts a page
 * request, and its GetClosingManageList callback fills the adapter and stores the page count used
 * by the next load-more. Adding images runs from the dialog to a permission check, then a camera
 * or album pick, then onActivityResult, then an upload. Each successful upload records its slot
 * and returned url in indexList and imgList, and ClickDetermine later joins those urls with
 * getImage and posts them with the order's id and status.
 */
package com.miraLia.customer.fragment;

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
import com.miraLia.order_manage.OrderManageDetailsActivity;
import com.miraLia.order_manage.adapter.OrderManageAdapter;
import com.miraLia.util.LogUtils;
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

/**
 * 成交管理
 */

public class ClosingManageFragment extends BaseFragment {
    /**
     * Root view; the swipe layout and recycler view below are taken from it in onCreateView.
     */
    private ListLoadLayout loadLayout;
    private SwipeRefreshLayout srl;
    private RecyclerView rv;
    private OrderManageAdapter adapter;

    private PhotoPIckDialogListener photoPIckDialogListener;
    private PhotoPickMethodDialog photoPickMethodDialog;
    /**
     * Image slots of the add-image dialog now open, rebound by ClickItem and filled by
     * showPickedImage for slots 1 to 3.
     */
    private PhotoPickLayout ivImg1;
    private PhotoPickLayout ivImg2;
    private PhotoPickLayout ivImg3;
    /**
     * Camera output file from the last fromCamera call; onActivityResult reads it when the request
     * code is 1000 or more.
     */
    private File currentPhotoPath;
    /**
     * Value returned by RecyclerViewUtil.onSuccess after each page load; getData adds one to it to
     * request the next page.
     */
    private int countPage;

    /**
     * Parallel lists: position i of indexList holds a slot number as text ("1" to "3") and the
     * same position of imgList holds the url the server returned for that slot.
     */
    private List<String> indexList = new ArrayList<>();
    private List<String> imgList = new ArrayList<>();

    public static ClosingManageFragment newInstance(String customerId) {
        ClosingManageFragment fragment = new ClosingManageFragment();
        Bundle bundle = new Bundle();
        // The key, trailing space included, must match the one getData reads back.
        bundle.putString("CUSTOMER_ID ", customerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root is a ListLoadLayout, so the cast and its getSrl/getRv calls depend on
        // that layout file.
        loadLayout = ((ListLoadLayout) inflater.inflate(R.layout.fragment_recycler_view, null));

        srl = loadLayout.getSrl();
        rv = loadLayout.getRv();

        // initView needs srl and rv set above, and it starts the first request.
        initView();

        return loadLayout;
    }

    private void initView() {
        adapter = new OrderManageAdapter();
        rv.setAdapter(adapter);

        srl.setOnRefreshListener(new RefreshListener());
        loadLayout.setOnRefreshClickListener(new RefreshListener());
        adapter.setOnLoadMoreListener(new LoadMoreListener(), rv);

        // The loading state covers the first request; loadMode 0 means a fresh first page.
        loadLayout.showLoading(null);
        getData(0);
    }

    private void getData(int loadMode) {
        // Mode 0 (first load or refresh) always asks for page 1; any other mode asks for the page
        // after countPage, e.g. countPage 2 gives pageNum 3.
        int pageNum = loadMode == 0 ? 1 : 1 + countPage;

        Map map = new HashMap();
        map.put("pageNum", pageNum + "");
        // Only the orders of this customer.
        map.put("customer", getArguments().getString("CUSTOMER_ID "));
        // Ten rows per page.
        map.put("pageRow", "10");
        String sJson = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("成交管理列表查询" + sJson);

        // The callback keeps loadMode and pageNum and hands both to RecyclerViewUtil along with
        // the result.
        postJson("https://www.agent-service.example/agentApp/selectByReportOrderAndApp", sJson, new GetClosingManageList(loadMode, pageNum));
    }

    /**
     * 用逗号拼接列表
     *
     * @param list
     * @return
     */
    public String getImage(List list) {
        StringBuilder stringBuilder = new StringBuilder();
        // No comma follows the last item: ["a","b","c"] gives "a,b,c"; an empty list appends
        // nothing.
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                stringBuilder.append(list.get(i));
            } else {
                stringBuilder.append(list.get(i)).append(",");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * 取消订单
     *
     * @param id
     */
    private void cancelOrder(String id) {
        Map map = new HashMap<>();
        map.put("id", id);

        String sJson = HttpParamUtil.parseRequestBean(map);

        // Only a toast reports the outcome; see ClickCancel.
        postJson("https://www.agent-service.example/agentApp/AppDeleteReportOrder", sJson, new ClickCancel());
    }

    /**
     * 检查权限
     */
    private void checkPerm(View v) {
        String[] permsArray = PermissionUtils.checkPhotoPickPerm();
        // An empty array means no permission is left to request.
        if (permsArray.length == 0) {
            // 有权限, 显示选择方式 dialog
            showPickMethodDialog(v);
        } else {
            // 申请相应权限
            PermissionUtils.requestPerms(permsArray, getBaseActivity(), PermissionUtils.REQUEST_CODE_PHOTO_PICK);
        }
    }

    /**
     * 显示选择方式 dialog
     */
    private void showPickMethodDialog(View v) {
        initPickMethodDialog();
        // Must run before show so fromCamera and fromAlbum read the slot of the view just clicked.
        photoPIckDialogListener.setView(v);
        photoPickMethodDialog.show();
    }

    /**
     * 初始化选择方式 dialog
     */
    private void initPickMethodDialog() {
        // The dialog and its listener are built once and reused; only the listener's target view
        // changes per show.
        if (photoPickMethodDialog == null) {
            photoPIckDialogListener = new PhotoPIckDialogListener();
            photoPickMethodDialog = new PhotoPickMethodDialog(getBaseActivity(), photoPIckDialogListener);
        }
    }

    /**
     * 获取选择图片的 View 的序号
     */
    private int getPhotoPickViewIndex(View v) {
        int id = v.getId();
        int i = 0;
        // Maps the three slot ids to 1 to 3 and anything else to -1, which both pick callbacks
        // treat as a reason to stop.
        switch (id) {
            case R.id.iv_img1_UpdateImageDialog:
                i = 1;
                break;
            case R.id.iv_img2_UpdateImageDialog:
                i = 2;
                break;
            case R.id.iv_img3_UpdateImageDialog:
                i = 3;
                break;
            default:
                i = -1;
                break;
        }
        return i;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture stops here with no upload.
        if (resultCode != Activity.RESULT_OK) return;

        String photoPath;
        // Request codes are 500 + slot for the album and 1500 + slot for the camera: 1502 gives
        // camera slot 2, and 503 gives album slot 3.
        int photoPickIndex = requestCode > 1500 ? requestCode - 1500 : requestCode - 500;
        // Album codes are 501 to 503 and camera codes 1501 to 1503, so 1000 splits the two
        // sources.
        if (requestCode < 1000) {
            // 从相册选择
            if (data == null) {
                App.toast(R.string.image_pick_failed);
                return;
            }
            ArrayList<String> result = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Only the first selected path is used.
            photoPath = result.get(0);
        } else {
            // 拍照
            if (currentPhotoPath == null) return;
            // Path of the file handed to the camera in fromCamera.
            photoPath = currentPhotoPath.toString();
        }
        // The image is shown in its slot only after the upload succeeds, in UploadImageCallback.
        postImage(photoPath, photoPickIndex);
    }

    /**
     * 上传选择的图片
     */
    private void postImage(String photoPath, int photoPickIndex) {
        HashMap imageMap = HttpParamUtil.getPostImageMap(photoPath);
        LogUtils.d("上传图片参数：" + imageMap);
        requestServerAync("https://www.agent-service.example/agentApp/FILE_UPLOAD", "postImage", imageMap, new UploadImageCallback(photoPath, photoPickIndex));
    }

    /**
     * 显示选择的照片
     */
    private void showPickedImage(final String photoPath, int index) {
        PhotoPickLayout photoPickLayout = null;
        switch (index) {
            case 1:
                photoPickLayout = ivImg1;
                break;
            case 2:
                photoPickLayout = ivImg2;
                break;
            case 3:
                photoPickLayout = ivImg3;
                break;
        }
        // Indexes outside 1 to 3 leave every slot unchanged.
        if (photoPickLayout == null) return;
        GlideUtils.loadImage(photoPath, photoPickLayout.getIv());
        // The tag keeps the local path on the slot view.
        photoPickLayout.setTag(photoPath);
    }

    /**
     * 成交管理列表
     */
    private class GetClosingManageList implements HttpCallBack {
        /**
         * Mode and page of the request this callback answers.
         */
        int loadMode;
        int pageNum;

        public GetClosingManageList(int loadMode, int pageNum) {
            this.loadMode = loadMode;
            this.pageNum = pageNum;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.d("获取成交管理列表：" + result);

            // 初步解析
            if (!OkHttpUtils.checkResponse(result)) {
                // A response that fails the check is handled like a network failure; t is null
                // here, so the log prints null.
                onFailed(null);
                return;
            }
            List<OrederManageBean.ReturnDataBean.ListBean> list = new Gson().fromJson(result, OrederManageBean.class).returnData.list;

            // The page count returned here drives the next load-more request.
            countPage = RecyclerViewUtil.onSuccess(loadLayout, adapter, list, loadMode, pageNum);
            // The listener is set again after each successful load; ItemChild reads rows from the
            // adapter at click time.
            adapter.setOnItemChildClickListener(new ItemChild());
        }

        @Override
        public void onFailed(Throwable t) {
            RecyclerViewUtil.onFailed(loadLayout, adapter, loadMode);
            LogUtils.d("获取成交管理列表失败：" + t);
        }
    }

    /**
     * 列表子项点击
     */
    private class ItemChild implements BaseQuickAdapter.OnItemChildClickListener {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The row is read from the adapter's current data, so position must index that list.
            List<OrederManageBean.ReturnDataBean.ListBean> list = ClosingManageFragment.this.adapter.getData();

            // All eight titled image groups are built on every child click, though only the
            // details button uses them.
            List<OrderManageImageBean> orderManageImageBeanList = new ArrayList<>();

            OrderManageImageBean imageBean1 = new OrderManageImageBean();
            imageBean1.title = "首访单";
            imageBean1.imgList = list.get(position).firstVisitImgs;
            orderManageImageBeanList.add(imageBean1);

            OrderManageImageBean imageBean2 = new OrderManageImageBean();
            imageBean2.title = "复访单";
            imageBean2.imgList = list.get(position).visitAgainImgs;
            orderManageImageBeanList.add(imageBean2);

            OrderManageImageBean imageBean3 = new OrderManageImageBean();
            imageBean3.title = "订房单";
            imageBean3.imgList = list.get(position).roomReservationImgs;
            orderManageImageBeanList.add(imageBean3);

            OrderManageImageBean imageBean4 = new OrderManageImageBean();
            imageBean4.title = "首付数据";
            imageBean4.imgList = list.get(position).downPaymentsImgs;
            orderManageImageBeanList.add(imageBean4);

            OrderManageImageBean imageBean5 = new OrderManageImageBean();
            imageBean5.title = "订房协议";
            imageBean5.imgList = list.get(position).bookingAgreementImgs;
            orderManageImageBeanList.add(imageBean5);

            OrderManageImageBean imageBean6 = new OrderManageImageBean();
            imageBean6.title = "批贷款";
            imageBean6.imgList = list.get(position).batchLoanImgs;
            orderManageImageBeanList.add(imageBean6);

            OrderManageImageBean imageBean7 = new OrderManageImageBean();
            imageBean7.title = "甲方对账";
            imageBean7.imgList = list.get(position).partyReconciliationImgs;
            orderManageImageBeanList.add(imageBean7);

            OrderManageImageBean imageBean8 = new OrderManageImageBean();
            imageBean8.title = "开发票";
            imageBean8.imgList = list.get(position).drawBillImgs;
            orderManageImageBeanList.add(imageBean8);
            // id and status feed the cancel and update requests below.
            String id = list.get(position).id;
            String status = list.get(position).status;

            switch (view.getId()) {
                // 查看明细
                case R.id.tv_look_details_OrderManageItem:
                    OrderManageDetailsActivity.openActivity(getBaseActivity(), orderManageImageBeanList);
                    break;
                // 取消订单
                case R.id.tv_cancel_order_OrderManageItem:
                    cancelOrder(id);
                    break;
                // 增加图片
                case R.id.tv_add_OrderManageItem:
                    UpdateImageDialog updateImageDialog = new UpdateImageDialog(getBaseActivity());
                    updateImageDialog.ClickItem(new ClickItem());

                    // A new dialog starts with empty slots; confirm sends the urls uploaded into
                    // them.
                    indexList.clear();
                    imgList.clear();

                    // id and status are captured now, while imgList fills later as uploads finish;
                    // all three are read when confirm is pressed.
                    updateImageDialog.setDetermine(new ClickDetermine(id, status));
                    updateImageDialog.setCancel(new Cancel());
                    updateImageDialog.show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 取消订单结果
     */
    private class ClickCancel implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            // 初步解析
            if (!OkHttpUtils.checkResponse(result)) return;
            // Shown only when the response passes the check; a failing check shows nothing.
            App.toast(R.string.cancel_order_success);
        }

        @Override
        public void onFailed(Throwable t) {
            App.toast(R.string.service_err);
        }
    }

    /**
     * 增加图片 点击事件
     */
    private class ClickItem implements UpdateImageDialog.SelectImgListener {
        @Override
        public void SelectImg(View v) {
            // Slots are rebound on each call because every add-image click creates a new
            // UpdateImageDialog.
            ivImg1 = (PhotoPickLayout) v.findViewById(R.id.iv_img1_UpdateImageDialog);
            ivImg2 = (PhotoPickLayout) v.findViewById(R.id.iv_img2_UpdateImageDialog);
            ivImg3 = (PhotoPickLayout) v.findViewById(R.id.iv_img3_UpdateImageDialog);
            // v's id picks the slot later in getPhotoPickViewIndex.
            checkPerm(v);
        }
    }

    /**
     * 确定 点击事件
     */
    private class ClickDetermine implements UpdateImageDialog.IOnDetermineListener {
        String orderId;
        String status;

        public ClickDetermine(String orderId, String status) {
            this.orderId = orderId;
            this.status = status;
        }

        @Override
        public void onDetermineOnclick() {
            Map map = new HashMap<>();
            map.put("status", status);
            map.put("id", orderId);
            // Urls go in upload order, comma-joined: two uploads give "url1,url2".
            map.put("imgUrl", getImage(imgList));
            // Status "5" adds isBeiAn = 1; other statuses send only status, id and imgUrl.
            if (TextUtils.equals(status, "5")) {
                map.put("isBeiAn", "1");
            }
            String sJson = HttpParamUtil.parseRequestBean(map);

            postJson("https://www.agent-service.example/agentApp/AppUpdateReportOrder", sJson, new UpdataImage());
        }
    }

    /**
     * 取消 点击事件
     */
    private class Cancel implements UpdateImageDialog.IOnCancelListener {
        /**
         * Closing without confirming sends nothing; the lists are cleared when the next dialog
         * opens.
         */
        @Override
        public void onCancelOnclick() {
        }
    }

    /**
     * 新增图片
     */
    private class UpdataImage implements HttpCallBack {
        @Override
        public void onSuccess(String result) {
            LogUtils.d("新增图片成功：" + result);
            // 初步解析
            if (!OkHttpUtils.checkResponse(result)) return;

            App.toast(R.string.add_img);

        }

        @Override
        public void onFailed(Throwable t) {
            App.toast(R.string.service_err);
            LogUtils.d("新增图片失败：" + t);
        }
    }

    /**
     * 上传图片结果
     */
    private class UploadImageCallback implements HttpCallBack {
        private String path;
        private int index;

        public UploadImageCallback(String photoPath, int photoPickIndex) {
            this.index = photoPickIndex;
            this.path = photoPath;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils.w("上传图片结果成功：" + result);
            ImgBean sib = new Gson().fromJson(result, ImgBean.class);

            // Only returnCode "100" counts as success; any other code toasts the server's message
            // and leaves the slot and lists as they were.
            if (TextUtils.equals(sib.returnCode, "100")) {
                showPickedImage(path, index);

                // Drops the earlier entry for the same slot from both lists, so picking a slot
                // again replaces its url.
                for (int i = 0; i < indexList.size(); i++) {
                    if (indexList.get(i).equals(index + "")) {
                        indexList.remove(index + "");
                        imgList.remove(i);
                    }
                }
                // The slot and url are appended together, keeping both lists the same length.
                indexList.add(index + "");
                imgList.add(sib.returnData.url);
            } else {
                App.toast(sib.returnMsg);
            }
        }

        @Override
        public void onFailed(Throwable t) {
            LogUtils.d("上传图片结果失败" + t);
            App.toast(R.string.image_upload_failed);
        }
    }

    /**
     * 照片选择监听 dialog
     */
    private class PhotoPIckDialogListener implements PhotoPickMethodDialog.OnPhotoPickMethodPickedListener {
        private View view;

        public void setView(View v) {
            this.view = v;
        }

        @Override
        public void fromCamera() {
            // view was set by showPickMethodDialog before the dialog opened.
            int photoPickIndex = getPhotoPickViewIndex(view);
            if (photoPickIndex == -1)
                return;
            // Code 1500 + slot marks a camera result in onActivityResult; the returned file is
            // kept so the photo can be read back there.
            currentPhotoPath = PhotoPickUtil.openCamera(getBaseActivity(), 1500 + photoPickIndex);
        }

        @Override
        public void fromAlbum() {
            int photoPickIndex = getPhotoPickViewIndex(view);
            if (photoPickIndex == -1) {
                return;
            }
            // Code 500 + slot marks an album result in onActivityResult.
            PhotoPickUtil.photoPick(getBaseActivity(), 1, photoPickIndex + 500);
        }
    }

    /**
     * 加载更多
     */
    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Pull-to-refresh is switched off while the next page loads.
            srl.setEnabled(false);
            getData(1);
        }
    }

    /**
     * 刷新监听
     */
    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, OnRefreshClickListener {
        @Override
        public void onRefresh() {
            // Load-more is switched off during a refresh.
            adapter.setEnableLoadMore(false);
            getData(0);
        }

        @Override
        public void onRefreshClick() {
            // A retry from the load layout shows the loading state again and reloads page 1.
            loadLayout.showLoading(null);
            getData(0);
        }
    }
}
