/*
 * A centered dialog with a title, one text field and confirm and cancel buttons; the class comment
 * calls it the rejection dialog. Each constructor stores the title and an optional message. It
 * then calls initView, which inflates the layout, fills the field and applies the read-only rule.
 * Last it calls initEvent, which wires the two buttons. Callers register listeners afterwards with
 * setDetermine and setCancel. Either button calls its listener if one is set and then always
 * dismisses; confirm hands over the field's current text.
 */
package com.miraLia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miraLia.R;

/**
 * 驳回的弹窗
 */

public class DismissedDialog extends Dialog {
    /**
     * Optional; when null, confirm just closes the dialog without reporting the text.
     */
    private IOnDetermineListener iOnDetermineListener;

    public void setDetermine(IOnDetermineListener iOnDetermineListener) {
        this.iOnDetermineListener = iOnDetermineListener;
    }

    public interface IOnDetermineListener {
        void onDetermineOnclick(String string);
    }

    private IOnCancelListener iOnCancelListener;

    public void setCancel(IOnCancelListener iOnCancelListener) {
        this.iOnCancelListener = iOnCancelListener;
    }

    public interface IOnCancelListener {
        void onCancelOnclick();
    }

    Context context;
    TextView tvDetermineDialogDismissed;
    TextView tvCancelDialogDismissed;
    TextView tvTitle;
    EditText etMessageDialogDismissed;
    LinearLayout llDismissedDialog;
    private String title, message;

    /**
     * Leaves message null, so the field shows a hint built from the title instead of text.
     */
    public DismissedDialog(@NonNull Context context, String title) {
        super(context, R.style.CenterDialog);
        this.context = context;
        this.title = title;
        // initView must run before initEvent, because initEvent attaches listeners to views that
        // initView looks up.
        initView();
        initEvent();
    }

    public DismissedDialog(@NonNull Context context, String title, String message) {
        super(context, R.style.CenterDialog);
        this.context = context;
        this.title = title;
        this.message = message;
        initView();
        initEvent();
    }

    private void initEvent() {
        tvDetermineDialogDismissed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnDetermineListener != null) {
                    // Sends the raw field text, which may be empty or just the untouched
                    // pre-filled message; nothing is trimmed or checked here.
                    iOnDetermineListener.onDetermineOnclick(etMessageDialogDismissed.getText().toString());
                }
                dismiss();
            }
        });
        tvCancelDialogDismissed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnCancelListener != null) {
                    iOnCancelListener.onCancelOnclick();
                }
                dismiss();
            }
        });
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_dismissed, null);
        tvDetermineDialogDismissed = (TextView) view.findViewById(R.id.tv_determine_dialogDismissed);
        tvCancelDialogDismissed = (TextView) view.findViewById(R.id.tv_cancel_dialogDismissed);
        etMessageDialogDismissed = (EditText) view.findViewById(R.id.et_message_dialogDismissed);
        tvTitle = (TextView) view.findViewById(R.id.tv_title_dialogDismissed);
        llDismissedDialog = (LinearLayout) view.findViewById(R.id.ll_DismissedDialog);
        tvTitle.setText(title);
        // Null and empty messages are treated alike: the field gets no text and a hint made of the
        // fixed prefix followed by the title.
        if (TextUtils.equals(message, "") || message == null) {
            etMessageDialogDismissed.setHint("请输入" + title);
        } else {
            etMessageDialogDismissed.setText(message);
        }
        etMessageDialogDismissed.setBackgroundResource(R.drawable.bg_ffffff_r9);
        // A text class without the multi-line flag keeps the field to a single line of plain text.
        etMessageDialogDismissed.setInputType(InputType.TYPE_CLASS_TEXT);//改变输入类型为文本

        //等于确认删除的时候，不可以写内容
        if (title.equals("确认删除？") || title.equals("提示")||title.equals("查看驳回原因")) {
            // Only an exact match on one of the three fixed titles gets here. The field keeps its
            // text but cannot take focus, so the keyboard never opens on it.
            llDismissedDialog.setBackgroundResource(R.color.white);
            etMessageDialogDismissed.setFocusable(false);
        }

        // The content is set in the constructor, before any show call, so all views are ready as
        // soon as the object exists.
        setContentView(view);
    }
}
