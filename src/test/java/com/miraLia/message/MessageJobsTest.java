/*
 * Drives the message tab of MainActivity under Robolectric and checks what it shows and starts.
 * Conversation tests log in, send Hyphenate chat messages through EMClient, then poll the
 * MessageAdapter until rows and nicknames appear. The three fixed rows at the top of the tab open
 * the system, new-house and second-hand news screens. Those tests seed rows into a server table
 * with addRows, open the screen through fixedRow, then page through it and expand its first row.
 * Added rows are tracked in added and addedTo and removed after each test, so table counts stay as
 * seeded for later tests.
 */
package com.miraLia.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.miraLia.AppTestBase;
import com.miraLia.MainActivity;
import com.miraLia.R;
import com.miraLia.message.activity.ChatDetailActivity;
import com.miraLia.message.activity.HouseStateActivity;
import com.miraLia.message.activity.SecondHouseStateActivity;
import com.miraLia.message.activity.SystemMessageActivity;
import com.miraLia.message.adapter.MessageAdapter;
import com.miraLia.util.bean.ChatMessageItemBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** M1-M3: the message tab, chat, and the system / new-house / second-hand news lists. */
public class MessageJobsTest extends AppTestBase {
    /**
     * Rows that addRows put into the server table, kept so removeAddedRows can take out exactly
     * these maps again.
     */
    private final List<Map<String, Object>> added = new ArrayList<>();
    /**
     * Table the rows went into, or null when a test added none. Only the table of the last addRows
     * call is kept.
     */
    private String addedTo;

    @After
    public void removeAddedRows() {
        if (addedTo != null) {
            // Runs after every test, including a failed one, so later tests see the table without
            // these rows.
            server.table(addedTo).removeAll(added);
        }
    }

    /** Shows the message tab of the main screen. */
    private MessageFragment messageTab(MainActivity main) {
        // The fragment exists and shows only after the tab click is handled, so the helper polls
        // before returning it.
        click(main, R.id.activity_message);
        waitFor(() -> fragment(main) != null && fragment(main).isVisible());
        return fragment(main);
    }

    /**
     * Returns the first MessageFragment among the activity's support fragments, or null before the
     * tab has been shown once.
     */
    private static MessageFragment fragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return (MessageFragment) f;
            }
        }
        return null;
    }

    /**
     * Measures and lays out the list at an exact 1080 by 30000 pixels so that view holders are
     * bound for many rows at once. Without this, findViewHolderForAdapterPosition can return null.
     * The tall height also brings the list's last row into view, which pagesThrough relies on to
     * reach the next page.
     */
    private static RecyclerView laidOut(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv;
    }

    private static int rowOf(MessageAdapter adapter, String userName) {
        List<ChatMessageItemBean> data = adapter.getData();
        // Starts at index 3 so the three fixed rows are never matched. For example, with the fixed
        // rows at 0 to 2 and one conversation, that conversation is found at 3. A result of -1
        // means no row yet, which is why callers test for a value above 0.
        for (int i = 3; data != null && i < data.size(); i++) {
            if (userName.equals(data.get(i).userName)) {
                return i;
            }
        }
        return -1;
    }

    /** The intent the message tab's fixed row at the position starts. */
    private Intent fixedRow(int position) {
        // The fixed rows are opened with the AGENT login. Each call builds a new main screen.
        login(AGENT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageFragment tab = messageTab(main);
        RecyclerView rv = laidOut(tab.getView(), R.id.message_recy);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // If the click did not start the activity through the main screen, the started intent is
        // taken from the application instead.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Adds rows to a table of the stand-in for this test; the title, if any, numbered. */
    private void addRows(String table, int count, Object... pairs) {
        addedTo = table;
        for (int i = 0; i < count; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            // Row ids run m0, m1 and so on up to count minus one.
            row.put("id", "m" + i);
            for (int k = 0; k < pairs.length; k += 2) {
                // The pairs are key then value. Only the title value gets the row number appended,
                // so addRows(t, 2, "title", "通知") gives the titles "通知 0" and "通知 1".
                row.put((String) pairs[k], "title".equals(pairs[k]) ? pairs[k + 1] + " " + i : pairs[k + 1]);
            }
            added.add(row);
        }
        // The whole added list is pushed to the table.
        server.table(table).addAll(added);
    }

    /** Loads the list, scrolls to its end and waits for the next page. */
    private static void pagesThrough(Activity screen, int rvId, int total) {
        RecyclerView rv = screen.findViewById(rvId);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first page holds ten rows. Laying the list out after this point shows its end, which
        // lets the adapter load the next page.
        waitFor(() -> adapter.getData().size() == 10);
        laidOut(screen.getWindow().getDecorView(), rvId);
        // The check is >= rather than == so that a page arriving in parts does not stall the wait.
        // idle then lets any further load finish before the exact count is asserted, which catches
        // a page appended twice.
        waitFor(() -> adapter.getData().size() >= total);
        idle();
        assertEquals(total, adapter.getData().size());
    }

    private static void expandsFirstRow(Activity screen, int rvId, int contentId, int expandId) {
        RecyclerView rv = laidOut(screen.getWindow().getDecorView(), rvId);
        // The expand label must read "查看更多" before the click and "收起" after it.
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("查看更多", ((TextView) row.findViewById(expandId)).getText().toString());
        row.findViewById(expandId).performClick();
        // The row is looked up again after a fresh layout, because the click can rebind position 0
        // to a new item view.
        row = laidOut(screen.getWindow().getDecorView(), rvId).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("收起", ((TextView) row.findViewById(expandId)).getText().toString());
        // Once expanded, the content line limit is lifted to Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, ((TextView) row.findViewById(contentId)).getMaxLines());
    }

    @Test
    public void messageTabShowsFixedRowsAndConversationsWithNicknames() {
        login(AGENT_OWNER);
        // Sending as the shop-owner login creates the conversation with RESIDENT before the tab is
        // built.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("明天看房", RESIDENT));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageFragment tab = messageTab(main);
        RecyclerView rv = tab.getView().findViewById(R.id.message_recy);
        MessageAdapter adapter = (MessageAdapter) rv.getAdapter();
        // The nickname is filled in after the row appears, so the wait covers both the row and its
        // nickname.
        waitFor(() -> rowOf(adapter, RESIDENT) > 0 && "王芳".equals(adapter.getData().get(rowOf(adapter, RESIDENT)).nickName));
        assertEquals("系统消息", adapter.getData().get(0).userName);
        assertEquals("楼盘动态", adapter.getData().get(1).userName);
        assertEquals("二手房动态", adapter.getData().get(2).userName);
        View row = laidOut(tab.getView(), R.id.message_recy).findViewHolderForAdapterPosition(rowOf(adapter, RESIDENT)).itemView;
        assertEquals("王芳", ((TextView) row.findViewById(R.id.tv_userName_MessageListItem)).getText().toString());
        assertEquals("明天看房", ((TextView) row.findViewById(R.id.adapter_message_message_text)).getText().toString());

        // A new conversation shows when the tab is shown again.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("报备已提交", "13800000004"));
        // Leaving the tab and coming back is what makes it reload, so the new conversation only
        // appears after these two clicks.
        click(main, R.id.activity_home);
        click(main, R.id.activity_message);
        waitFor(() -> rowOf(adapter, "13800000004") > 0 && "赵磊".equals(adapter.getData().get(rowOf(adapter, "13800000004")).nickName));

        laidOut(tab.getView(), R.id.message_recy).findViewHolderForAdapterPosition(rowOf(adapter, RESIDENT)).itemView.performClick();
        // Opening a conversation passes the peer id and the display name as CHAT_USER_ID and
        // CHAT_NAME extras.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(RESIDENT, chat.getStringExtra("CHAT_USER_ID"));
        assertEquals("王芳", chat.getStringExtra("CHAT_NAME"));
    }

    @Test
    public void sentTextShowsInTheChatAndInTheMessageTab() {
        login(AGENT_OWNER);
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        // openActivity is called with a bare host activity, and the intent it starts is then built
        // as the chat screen.
        ChatDetailActivity.openActivity(host, AGENT, "李建国");
        ChatDetailActivity chat = start(ChatDetailActivity.class, shadowOf(host).getNextStartedActivity());
        ViewGroup box = chat.findViewById(R.id.fl_fragmentGroup_ChatDetailActivity);
        // The chat views are found by type inside the container, since no ids are used for them
        // here.
        EditText input = find(box, EditText.class);
        input.setText("周六带客户看房");
        find(box, Button.class).performClick();
        ListView list = find(box, ListView.class);
        // The newest message is the last item of the list adapter.
        EMMessage last = (EMMessage) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        assertEquals("周六带客户看房", ((EMTextMessageBody) last.getBody()).getMessage());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageAdapter adapter = (MessageAdapter) messageTab(main).getView().<RecyclerView>findViewById(R.id.message_recy).getAdapter();
        waitFor(() -> rowOf(adapter, AGENT) > 0 && "李建国".equals(adapter.getData().get(rowOf(adapter, AGENT)).nickName));
        assertEquals("周六带客户看房", adapter.getData().get(rowOf(adapter, AGENT)).msgText);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void systemMessagesPageAndExpand() {
        // Adds ten rows, so the table holds at least one full first page.
        addRows("pushMessages", 10, "type", "2", "title", "通知", "content", "内容", "update_time", "2019-06-01");
        // Position 0 is the fixed system-messages row.
        Intent intent = fixedRow(0);
        assertEquals(SystemMessageActivity.class.getName(), intent.getComponent().getClassName());
        SystemMessageActivity screen = start(SystemMessageActivity.class, intent);
        // The expected total is taken from the table after the rows were added, so any rows seeded
        // earlier are counted too.
        pagesThrough(screen, R.id.rv_SystemMessageActivity, count("pushMessages"));
        expandsFirstRow(screen, R.id.rv_SystemMessageActivity, R.id.tv_content_SystemMessageListItem, R.id.tv_expand_SystemMessageListItem);
    }

    @Test
    public void newHouseNewsPagesAndExpands() {
        addRows("projectNews", 10, "houseId", "1", "houseName", "翰林华府", "title", "动态", "type", "3", "content", "内容");
        // Position 1 is the fixed new-house news row.
        Intent intent = fixedRow(1);
        assertEquals(HouseStateActivity.class.getName(), intent.getComponent().getClassName());
        HouseStateActivity screen = start(HouseStateActivity.class, intent);
        pagesThrough(screen, R.id.rv_HouseStateActivity, count("projectNews"));
        expandsFirstRow(screen, R.id.rv_HouseStateActivity, R.id.tv_content_HouseStateItem, R.id.tv_expand_HouseStateItem);
    }

    @Test
    public void secondHandNewsPages() {
        addRows("listingNews", 10, "houseId", "1", "houseName", "阳光小区", "userName", "张晓明", "content", "内容");
        // Position 2 is the fixed second-hand news row.
        Intent intent = fixedRow(2);
        assertEquals(SecondHouseStateActivity.class.getName(), intent.getComponent().getClassName());
        SecondHouseStateActivity screen = start(SecondHouseStateActivity.class, intent);
        // On this screen the list is also found under the id rv_SystemMessageActivity.
        pagesThrough(screen, R.id.rv_SystemMessageActivity, count("listingNews"));
    }

    /**
     * Counts every row of the table, both seeded and added.
     */
    private static int count(String table) {
        return server.table(table).size();
    }
}
