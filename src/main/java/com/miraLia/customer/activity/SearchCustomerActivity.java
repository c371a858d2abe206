/*
 * Shows a search box and hands its text back to the screen that started it. Pressing Enter hides
 * the keyboard, puts the text into the result intent under "customerName" with RESULT_OK, and
 * finishes. The cancel button finishes without setting a result. onCreate must bind the views
 * before init attaches the key listener to searchEdit.
 */
package com.miraLia.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.MyUtils;

public class SearchCustomerActivity extends BaseActivity {
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_cancel)
    LinearLayout searchCancel;
    public final static int GET_CUSTOMER = 336;
    public final static int GET_SELECT = 341;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_customer);
        // Binding needs the layout from setContentView, and init needs searchEdit bound, so this
        // order matters.
        ButterKnife.bind(this);
        MyUtils.setStatusBar_text(this);
        init();
    }

    private void init() {
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so one press does not return a result
                // twice on key-up.
                if((keyCode== KeyEvent.KEYCODE_ENTER)&&(event.getAction()==KeyEvent.ACTION_DOWN)){
                    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    /**
                     * 把搜索内容作为结果返回
                     * */
                    String searchString = searchEdit.getText().toString();
                    // An empty query still returns RESULT_OK, with "customerName" set to "". A
                    // non-empty query is cleared from the box before the screen closes.
                    if (TextUtils.isEmpty(searchString)){
                        searchString = "";
                    }else {
                        searchEdit.setText("");
                    }
                    Intent intent = new Intent();
                    intent.putExtra("customerName",searchString);
                    setResult(RESULT_OK,intent);
                    finish();

                }
                // Returning false lets the EditText go on with its own key handling.
                return false;
            }
        });
    }

    @OnClick(R.id.search_cancel)
    public void onViewClicked(View view) {
        // search_cancel is the only id bound to this method, so this is the only case.
        switch (view.getId()){
            case R.id.search_cancel:
                finish();
                break;
        }
    }
}
