/*
 * Hosts a chat screen by putting an EaseChatFragment into this activity's container. The fragment
 * gets chatType 1, plus the user id and display name that openActivity puts into the Intent.
 */
package com.miraLia.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.miraLia.R;
import com.miraLia.base.BaseActivity;
import com.miraLia.util.MyUtils;
import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * 聊天页面
 */
public class ChatDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_detail);
        MyUtils.setStatusBar_text(this);
        initFragment();
    }

    private void initFragment() {
        EaseChatFragment fragment = new EaseChatFragment();
        Bundle args = new Bundle();
        args.putInt("chatType", 1);
        // These extra keys must match the ones written in openActivity. A missing extra reaches
        // the fragment as null.
        String userId = getIntent().getStringExtra("CHAT_USER_ID");
        String name = getIntent().getStringExtra("CHAT_NAME");
        args.putString("userId", userId);
        args.putString("nickName", name);
        fragment.setArguments(args);

        // Added on every onCreate, with no check for a fragment restored into the container.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_fragmentGroup_ChatDetailActivity, fragment)
                .commit();
    }

    public static void openActivity(Activity activity, String userId, String nickName) {
        Intent intent = new Intent(activity, ChatDetailActivity.class);
        intent.putExtra("CHAT_USER_ID", userId);
        intent.putExtra("CHAT_NAME", nickName);
        activity.startActivity(intent);
    }
}
