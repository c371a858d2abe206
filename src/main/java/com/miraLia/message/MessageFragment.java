/*
 * Shows the message tab as a list with three fixed entries at positions 0, 1 and 2, followed by
 * one row for each chat conversation held by the EMClient chat SDK. refreshList runs when the view
 * is created, on resume, when the fragment is shown again, and on pull-to-refresh. It cuts the
 * adapter's list back to the three fixed entries and adds a row built from each conversation's
 * last message. It then posts the collected sender ids to the server, and DataCallback fills in
 * nicknames and avatars before handing the list back to the adapter. Clicks open a screen chosen
 * by row position.
 */
package com.miraLia.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.anderson.AndroidUtils;
import com.miraLia.LoginActivity;
import com.miraLia.R;
import com.miraLia.base.App;
import com.miraLia.base.BaseFragment;
import com.miraLia.message.activity.ChatDetailActivity;
import com.miraLia.message.activity.HouseStateActivity;
import com.miraLia.message.activity.SecondHouseStateActivity;
import com.miraLia.message.activity.SystemMessageActivity;
import com.miraLia.message.adapter.MessageAdapter;
import com.miraLia.util.GsonUtil;
import com.miraLia.util.LogUtils;
import com.miraLia.util.MyUtils;
import com.miraLia.util.bean.ChatMessageItemBean;
import com.miraLia.util.bean.MessageIconNickBean;
import com.miraLia.util.connector.IOnItemClickListener;
import com.miraLia.util.http_utils.HttpCallBack;
import com.miraLia.util.http_utils.HttpParamUtil;
import com.miraLia.util.http_utils.OkHttpUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 消息
 */

public class MessageFragment extends BaseFragment {
    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.message_recy)
    RecyclerView messageRecy;
    @BindView(R.id.message_refresh)
    SwipeRefreshLayout messageRefresh;
    MessageAdapter messageAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root layout parameters are not resolved
        // against a container.
        View inflate = inflater.inflate(R.layout.fragment_message, null);
        unbinder = ButterKnife.bind(this, inflate);
        MyUtils.setStatusBar_image(getBaseActivity());
        messageAdapter = new MessageAdapter(getBaseActivity());
        messageRecy.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        messageRecy.setAdapter(messageAdapter);

        // Both listeners are set before initData, because initData calls refreshList, which may
        // trigger a refresh and an item click path.
        messageAdapter.clickItem(new ItemListener());
        messageRefresh.setOnRefreshListener(new RefreshListener());

        // Must run after the adapter is attached, because refreshList reads and changes
        // messageAdapter.getData().
        initData();
        return inflate;
    }

    private void initData() {
        List<ChatMessageItemBean> item = new ArrayList<>();
        // The order of these three entries matters: ItemListener.Click maps positions 0, 1 and 2
        // to the system, new-house and second-hand screens in exactly this order.
        item.add(ChatMessageItemBean.createSystemItem("SYSTEM_MESSAGE_ICON", "您有新的系统消息", "系统消息", -1L));
        item.add(ChatMessageItemBean.createSystemItem("SYSTEM_MESSAGE_ICON", "楼盘动态", "楼盘动态", -1L));
        item.add(ChatMessageItemBean.createSystemItem("SYSTEM_MESSAGE_ICON", "二手房动态", "二手房动态", -1L));
        messageAdapter.setData(item);
        refreshList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A fragment switched with hide/show gets no onResume when it becomes visible again,
            // so the list is refreshed here.
            refreshList();
        }
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // A missing or empty "userInfo" preference sends the user to login and leaves the list as
        // it is.
        String user = AndroidUtils.prefs.getString("userInfo", null);
        if (TextUtils.isEmpty(user)) {
            LoginActivity.openActivity(getBaseActivity());
            return;
        }

        //获取环信会话列表
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        Iterator<String> iterator = conversations.keySet().iterator();
        List<ChatMessageItemBean> data = messageAdapter.getData();
        StringBuffer phones = new StringBuffer();
        // 保留前三个固定的系统条目
        while (data.size() > 3)
            data.remove(3);

        LogUtils.w("conversations.size:" + conversations.size());
        while (iterator.hasNext()) {
            String key = iterator.next();
            EMConversation emConversation = conversations.get(key);
            EMMessage message = emConversation.getLastMessage();
            // A conversation with no last message adds neither a row nor an id to the request.
            if (message == null)
                continue;
            // Each id is followed by a comma, even when createChatMessageItem returns null for
            // that message. For example, ids a and b build "a,b,".
            phones.append(message.getUserName()).append(',');

            ChatMessageItemBean item = ChatMessageItemBean.createChatMessageItem(message);
            if (item != null)
                data.add(item);

        }
        // Drops the trailing comma, so "a,b," becomes "a,b". With no conversations the string
        // stays empty and the request is still sent.
        if (phones.length() != 0)
            phones.deleteCharAt(phones.length() - 1);

        getIconAndNickname(data, phones.toString());

    }

    private void getIconAndNickname(List<ChatMessageItemBean> data, String phones) {
        String url = "http://www.service-host.example/agentApp/BASE_PHONE_GAIN_MESSAGE";
        // Sends the comma-separated ids as phoneArray with type "1".
        String params = HttpParamUtil.parseRequestBean("phoneArray", phones, "type", "1");
        postJson(url, params, new DataCallback(data));
    }

    /**
     * Holds the same list that refreshList filled, and fills in its rows when the reply arrives.
     */
    private class DataCallback implements HttpCallBack {
        private List<ChatMessageItemBean> list;

        public DataCallback(List<ChatMessageItemBean> list) {
            this.list = list;
        }

        @Override
        public void onSuccess(String content) {
            // A reply rejected by checkResponse returns before setData is called.
            if (!OkHttpUtils.checkResponse(content))
                return;
            LogUtils.w("聊天列表头像：" + content);

            MessageIconNickBean entity = GsonUtil.fromJson(content, MessageIconNickBean.class);
            // Compares every row against every returned entry, matching a row's userName to the
            // entry's userPhone. If several entries match one row, the last one wins.
            for (ChatMessageItemBean bean : list) {
                for (MessageIconNickBean.ReturnDataBean msg : entity.returnData) {
                    if (TextUtils.equals(bean.userName, msg.userPhone)) {
                        bean.nickName = msg.userName;
                        bean.avatarUrl = msg.headAddress;
                    }
                }
            }
            messageAdapter.setData(list);
        }

        @Override
        public void onFailed(Throwable t) {
            // On failure the rows are still shown, with no nicknames or avatars filled in.
            messageAdapter.setData(list);
        }
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            refreshList();
            // The spinner is stopped straight away, because refreshList returns before the network
            // reply comes back.
            messageRefresh.setRefreshing(false);
        }
    }

    private class ItemListener implements IOnItemClickListener {

        @Override
        public void Click(int position, String tag) {
            if (position == 0)
                SystemMessageActivity.openActivity(App.getApp());
            else if (position == 1) {
                HouseStateActivity.openActivity(getBaseActivity());
            } else if (position == 2) {
                SecondHouseStateActivity.openActivity(getBaseActivity());
            } else {
                ChatMessageItemBean item = messageAdapter.getData().get(position);
                // Only a nickname that is exactly "" falls back to userName; a null nickName is
                // passed through as null.
                ChatDetailActivity.openActivity(getBaseActivity(), item.userName, TextUtils.equals(item.nickName, "") ? item.userName : item.nickName);
            }
        }
    }
}
