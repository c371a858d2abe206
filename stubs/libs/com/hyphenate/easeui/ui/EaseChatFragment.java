// Stand-in for EaseUI's EaseChatFragment (views built in code): the conversation with the user of
// argument "userId" ("nickName" as its title, "chatType" 1 = one-to-one), a message list, a text
// box and a send button; sent texts go into EMClient's in-process conversations.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {

    private String toChatUsername;
    private final List<EMMessage> messages = new ArrayList<>();
    private BaseAdapter adapter;
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        toChatUsername = args.getString("userId");
        String nickName = args.getString("nickName");
        int pad = (int) (10 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xfff2f2f2);

        TextView title = new TextView(getContext());
        title.setText(TextUtils.isEmpty(nickName) ? toChatUsername : nickName);
        title.setTextSize(18);
        title.setTextColor(0xffffffff);
        title.setBackgroundColor(0xff02b7e6);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(getContext());
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(getContext());
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setBackgroundColor(0xffffffff);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setPadding(pad, pad / 2, pad, pad / 2);
        final EditText input = new EditText(getContext());
        input.setHint("请输入消息");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(text.trim()) || TextUtils.isEmpty(toChatUsername)) {
                    return;
                }
                EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
                EMClient.getInstance().chatManager().sendMessage(message);
                input.setText("");
                refresh();
            }
        });
        inputBar.addView(send);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        refresh();
        return root;
    }

    private void refresh() {
        messages.clear();
        if (!TextUtils.isEmpty(toChatUsername)) {
            messages.addAll(EMClient.getInstance().chatManager().getConversation(toChatUsername).getAllMessages());
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int pad = (int) (10 * getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            EMMessage message = messages.get(position);
            // Messages of the signed-in user are on the right, the other party's on the left.
            boolean mine = TextUtils.equals(message.getFrom(), EMClient.getInstance().getCurrentUser());
            row.setGravity(mine ? Gravity.END : Gravity.START);
            TextView time = new TextView(parent.getContext());
            time.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.getMsgTime()));
            time.setTextColor(0xff999999);
            time.setTextSize(12);
            row.addView(time);
            TextView text = new TextView(parent.getContext());
            text.setText(message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "[" + message.getType() + "]");
            text.setTextColor(mine ? 0xffffffff : 0xff333333);
            text.setBackgroundColor(mine ? 0xff02b7e6 : 0xffffffff);
            text.setPadding(pad, pad / 2, pad, pad / 2);
            row.addView(text);
            return row;
        }
    }
}
