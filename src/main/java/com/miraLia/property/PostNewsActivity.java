/*
 * Lets an agent post a news item for one property. The house id comes in through the intent that
 * openActivity builds. The user types a title and content and picks a category from a fixed
 * five-item list in a dialog. Tapping the title bar's right button runs the checks, then sends a
 * JSON post. A response that passes the check closes the screen.
 */
package com.miraLia.property;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.customview.BaseEditText;
import com.miraLia.util.customview.BaseTextView;
import com.miraLia.util.customview.TitleLayout;
import com.miraLia.util.dialog.TextSelectDialog;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostNewsActivity extends BaseActivity {

    @BindView(R.id.et_title_PostNewsActivity)
    BaseEditText etTitle;
    @BindView(R.id.tv_type_select_PostNewsActivity)
    BaseTextView tvType;
    @BindView(R.id.et_content_PostNewsActivity)
    BaseEditText etContent;
    @BindView(R.id.tv_title_PostNewsActivity)
    TitleLayout tvTitle;
    private List<String> list;
    /**
     * Read from the "HOUSEID" extra. It is null when the screen is started without that extra.
     */
    private String houseId;
    /**
     * Code of the chosen category, sent as "type": its one-based place in list, as
     * TextSelectDialog reports it. It stays 0 until a pick, but posting is blocked until tvType
     * shows a choice.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_news);
        // Binding comes after setContentView because it searches the window's decor view for the
        // fields.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        // Runs after binding because it sets up tvTitle.
        initData();
    }

    private void initData() {
        tvTitle.setRightText("发布");
        tvTitle.setRightListener(new PostNews());
        houseId = getIntent().getStringExtra("HOUSEID");

        // The order of this list sets the codes sent as "type", so reordering or inserting entries
        // changes what the server receives.
        list = new ArrayList<>();
        list.add("楼盘资讯");
        list.add("优惠信息");
        list.add("最新活动");
        list.add("开盘加推");
        list.add("施工进度");
    }

    @OnClick(R.id.tv_type_select_PostNewsActivity)
    public void onClick() {
        // A new dialog is built on each tap, over the same list.
        TextSelectDialog selectDialog = new TextSelectDialog(getBaseActivity(), list);
        selectDialog.clickItem(new ItemClick());
        selectDialog.show();
    }

    private class ItemClick implements TextSelectDialog.IOnItemlListener {

        @Override
        public void onItemClick(int position, String text) {
            // A result of -1 is ignored, so both the previous choice and the shown text stay as
            // they were.
            if (position != -1) {
                type = position;
                LogUtils.d("发布类型：" + position + "--" + text);
                tvType.setText(text);
            }
        }
    }

    /**
     * Called only after PostNews has found all three inputs non-empty; the title and content are
     * sent trimmed.
     */
    private void submit() {
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("title", etTitle.getTrimText());
        // The code is sent as text; for example, "开盘加推" (fourth in list) is sent as "4".
        map.put("type", type + "");
        map.put("content", etContent.getTrimText());

        String postJson = HttpParamUtil.parseRequestBean(map);
        LogUtils.d("发布动态上传参数：" + postJson);
        // The request goes through BaseActivity's postJson, and its result comes back to
        // SumitNews.
        postJson("http://www.service.example/agentApp/appAddHouseInfoDynamic", postJson, new SumitNews());
    }

    private class SumitNews implements HttpCallBack {

        @Override
        public void onSuccess(String data) {
            // A response that fails the check shows no message and leaves the screen open.
            if (OkHttpUtils.checkResponse(data)) {
                App.toast(R.string.post_news_success);
                finish();
            }
        }

        @Override
        public void onFailed(Throwable error) {
            // On a network failure the entered text stays, so the user can tap again.
            App.toast(R.string.post_news_fail);
        }
    }

    private class PostNews implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The checks run in the order title, category, content, and only the first empty one
            // is reported. The category check reads tvType's text, not the type field.
            if (TextUtils.isEmpty(etTitle.getTrimText())) {
                App.toast(R.string.please_input_title);
                return;
            }
            if (TextUtils.isEmpty(tvType.getTrimText())) {
                App.toast(R.string.please_select_type);
                return;
            }
            if (TextUtils.isEmpty(etContent.getTrimText())) {
                App.toast(R.string.please_input_content);
                return;
            }
            submit();
        }
    }


    /**
     * Puts the house id under the same key that initData reads.
     */
    public static void openActivity(Activity activity, String houseId) {
        Intent intent = new Intent(activity, PostNewsActivity.class);
        intent.putExtra("HOUSEID", houseId);
        activity.startActivity(intent);
    }

}
