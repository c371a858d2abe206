/*
 * Connects MessageListActivity's back image and three row layouts to their views, and sends a
 * click on any of them to the activity's single onViewClicked method. Each view is found as
 * required, cast to its field type, stored in a matching private field, and given a
 * DebouncingOnClickListener that forwards the clicked view. ButterKnife's debouncing listener
 * ignores a second click that arrives before the first has been dispatched, so quick double taps
 * do not start the same action twice. unbind must be called at most once. It nulls the activity's
 * fields and then removes each listener, using the stored views.
 */
package com.miraLia.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

/**
 * Keeps the target and the clicked views so that unbind can later detach the listeners.
 */
public class MessageListActivity_ViewBinding implements Unbinder {
    private MessageListActivity target;

    /**
     * These references exist only for unbind, because the activity's own fields are nulled before
     * the listeners are removed.
     */
    private View messageListBackView;
    private View messageListReportingView;
    private View messageListReminderView;
    private View messageListOtherView;

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target) {
        // The single-argument form searches the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the method, so a missing id reports what depended
        // on it.
        view = Utils.findRequiredView(source, R.id.message_list_back, "field 'messageListBack' and method 'onViewClicked'");
        target.messageListBack = Utils.castView(view, R.id.message_list_back, "field 'messageListBack'", ImageView.class);
        messageListBackView = view;
        // The anonymous class captures the final target parameter rather than the field, so clicks
        // still reach the activity for as long as the listener stays attached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_list_reporting, "field 'messageListReporting' and method 'onViewClicked'");
        target.messageListReporting = Utils.castView(view, R.id.message_list_reporting, "field 'messageListReporting'", LinearLayout.class);
        messageListReportingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_list_reminder, "field 'messageListReminder' and method 'onViewClicked'");
        target.messageListReminder = Utils.castView(view, R.id.message_list_reminder, "field 'messageListReminder'", LinearLayout.class);
        messageListReminderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_list_other, "field 'messageListOther' and method 'onViewClicked'");
        target.messageListOther = Utils.castView(view, R.id.message_list_other, "field 'messageListOther'", LinearLayout.class);
        messageListOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageListActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageListBack = null;
        target.messageListReporting = null;
        target.messageListReminder = null;
        target.messageListOther = null;

        // Removing the listener drops the captured activity reference held by the view.
        messageListBackView.setOnClickListener(null);
        messageListBackView = null;
        messageListReportingView.setOnClickListener(null);
        messageListReportingView = null;
        messageListReminderView.setOnClickListener(null);
        messageListReminderView = null;
        messageListOtherView.setOnClickListener(null);
        messageListOtherView = null;
    }
}
