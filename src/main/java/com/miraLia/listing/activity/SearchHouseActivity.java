/*
 * Lets the user pick a housing search term and hands it back to the calling screen as the "title"
 * extra with RESULT_OK, then closes. On start it posts a request for hot listings, typed by the
 * caller's "TYPE" extra, and fills a flow layout with one tappable tag per title in a successful
 * reply. It also asks the records store for ten saved searches off the main thread and shows them
 * through a tag adapter. A term comes back by pressing Enter in the edit box, tapping a history
 * tag or tapping a hot tag. Typed and hot terms are saved to the store first, and the store's
 * change callback reloads the history.
 */
package com.miraLia.listing.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.ShowHotLayout;
import com.miraLia.util.UrlUtil;
import com.miraLia.util.adaptive.FlowLayout;
import com.miraLia.util.adaptive.TagAdapter;
import com.miraLia.util.adaptive.TagFlowLayout;
import com.miraLia.util.bean.HotHouseBean;
import com.miraLia.util.db.RecordsDao;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchHouseActivity extends BaseActivity {

    public static final int GET_TITLE = 0X147;
    public static final int GET_SECOND_TITLE = 0X148;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_cancel)
    LinearLayout searchCancel;
    @BindView(R.id.search_recording)
    TextView searchRecording;
    @BindView(R.id.search_delete_recording)
    ImageView searchDeleteRecording;
    @BindView(R.id.search_records)
    TagFlowLayout searchRecords;
    @BindView(R.id.search_arrow)
    ImageView searchArrow;
    @BindView(R.id.shl_search)
    ShowHotLayout shlSearch;

    /**
     * Filled from a successful hot-listing reply, then read back to build one tag per entry.
     */
    List<String> hotHouseList = new ArrayList<>();

    private RecordsDao mRecordsDao;
    // 默认显示数量
    private final int DEFAULT_RECORD_NUMBER = 10;
    /**
     * Replaced, not refilled, each time a history load delivers; the adapter is handed the new
     * reference.
     */
    private List<String> recordList = new ArrayList<>();
    private TagAdapter<String> mRecordsAdapter;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_house);
        // Binding must come before getHot and init, which use the bound views; the store is
        // created first so the history query and change callback have an instance.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        mRecordsDao = new RecordsDao(this, "");
        getHot();
        init();
    }

    /**
     * 获取 热门 小区
     */
    private void getHot() {
        // The body carries the caller's "TYPE" extra as text, 0 when absent; a TYPE of 2 sends
        // type "2".
        String json = HttpParamUtil.parseRequestBean("type", getIntent().getIntExtra("TYPE", 0) + "");
        LogUtils.w("获取热门参数：" + json);
        postJson(UrlUtil.SELECT_HOT_HOUSE, json, new HotHouseCallBack());
    }

    private void init() {
        // The history query starts before the adapter exists; its result is delivered later on the
        // main thread, after init has returned, and accept still checks for a null adapter.
        initData();

        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false so the layout's parameters apply but the view
                // is returned, not added here.
                TextView mTextView = (TextView) LayoutInflater.from(SearchHouseActivity.this)
                        .inflate(R.layout.search_history, searchRecords, false);
                mTextView.setText(s);
                return mTextView;
            }
        };
        searchRecords.setAdapter(mRecordsAdapter);
        searchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                LogUtils.w("点击了 历史记录：" + recordList.get(position));
                // A history tag is returned as is and not saved again.
                searchEdit.setText(recordList.get(position));
                searchEdit.setSelection(searchEdit.length());
                Intent intent = new Intent();
                intent.putExtra("title", recordList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        searchRecords.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after every layout pass: the arrow shows only while the layout is in
                // limited mode and its tags overflow, so after the arrow lifts the limit the next
                // pass hides it.
                boolean isOver = searchRecords.isOverFlow();
                if (searchRecords.isLimit() && isOver) {
                    searchArrow.setVisibility(View.VISIBLE);
                } else {
                    searchArrow.setVisibility(View.GONE);
                }
            }
        });
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down of Enter acts, so one press returns the term once.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            SearchHouseActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String inputText = searchEdit.getText().toString();
                    // Empty input is still returned, as "", but is not saved; non-empty input is
                    // saved and the box cleared before finishing.
                    if (TextUtils.isEmpty(inputText)) {
                        inputText = "";
                    } else {
                        mRecordsDao.addRecords(inputText);
                        searchEdit.setText("");
                    }
                    Intent intent = new Intent();
                    intent.putExtra("title", inputText);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // Returning false lets the key event reach the edit box's normal handling.
                return false;
            }
        });
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                // Any store change reruns the query, so adding or deleting records refreshes the
                // shown history.
                initData();
            }
        });
    }

    private void initData() {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> observableEmitter) throws Exception {
                // Runs on the io scheduler; the single emitted list is consumed on the main
                // thread.
                List<String> list = mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER);
                observableEmitter.onNext(list);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        // Clears the previous list before swapping in the emitted one, then points
                        // the adapter at the new list and redraws.
                        recordList.clear();
                        recordList = list;
                        if (mRecordsAdapter != null) {
                            mRecordsAdapter.setData(recordList);
                            mRecordsAdapter.notifyDataChanged();
                        }
                    }
                });
    }

    @OnClick({R.id.search_cancel, R.id.search_delete_recording, R.id.search_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                finish();
                break;
            case R.id.search_delete_recording:

                showDialog("确定要删除全部历史记录？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Limited mode is turned back on before the wipe, so history saved
                                // later starts collapsed.
                                searchRecords.setLimit(true);
                                mRecordsDao.deleteUsernameAllRecords();
                            }
                        });

                break;
            case R.id.search_arrow:
                // Lifting the limit and redrawing lays out every loaded record.
                searchRecords.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The database is closed and the change callback removed before super.onDestroy, so no
        // later store change reaches initData.
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        super.onDestroy();
    }

    /**
     * 获取 热门 小区
     */
    private class HotHouseCallBack implements HttpCallBack {


        @Override
        public void onSuccess(String result) {
            LogUtils.w("热门房源获取结果：" + result);
            HotHouseBean bean = new Gson().fromJson(result, HotHouseBean.class);
            // Only returnCode "100" builds tags; any other reply is just logged.
            if (bean.returnCode.equals("100")) {
                for (int i = 0; i < bean.returnData.list.size(); i++) {
                    hotHouseList.add(bean.returnData.list.get(i).title);
                }
                for (int i = 0; i < hotHouseList.size(); i++) {

                    TextView tab = (TextView) LayoutInflater.from(SearchHouseActivity.this)
                            .inflate(R.layout.hot_search_tv, shlSearch, false);
                    tab.setText(hotHouseList.get(i));
                    // The title is kept as the view's tag so the click listener reads the term
                    // from the clicked view.
                    tab.setTag(hotHouseList.get(i));
                    tab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String inputText = (String) v.getTag();
                            // A hot term is saved to history, the box cleared, and the term
                            // returned like typed input.
                            mRecordsDao.addRecords(inputText);
                            searchEdit.setText("");
                            Intent intent = new Intent();
                            intent.putExtra("title", inputText);
                            setResult(RESULT_OK, intent);
                            finish();

                        }
                    });
                    shlSearch.addView(tab);
                }
            }


            LogUtils.d("获取热门房源成功:" + result);
        }

        @Override
        public void onFailed(Throwable e) {
            LogUtils.d("获取热门房源失败：" + e);
        }
    }

    /**
     * The positive button runs the given listener; the negative one has none and only dismisses.
     */
    private void showDialog(String msg, DialogInterface.OnClickListener onClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton("确定", onClick);
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }
}
