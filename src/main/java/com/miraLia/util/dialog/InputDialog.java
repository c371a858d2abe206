/*
 * A centered form dialog with a title and up to three labelled text fields. The constructor stores
 * the title and three label strings, then runs initView to look up all views and set the content,
 * setMessage to label each row, and initEvent to attach the button handlers. On confirm the three
 * field texts go to the listener in row order. Cancel calls its listener if set and closes.
 */
package com.miraLia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.miraLia.R;
import com.miraLia.util.customview.BaseTextView;

public class InputDialog extends Dialog {
    /**
     * Unlike the cancel listener, this one also controls closing: without it, confirm leaves the
     * dialog open.
     */
    private InputDialog.IOnDetermineListener iOnDetermineListener;
    private BaseTextView textTitle, textOne, textTwo, textThree;
    private EditText editOne, editTwo, editThree;

    public void setDetermine(InputDialog.IOnDetermineListener iOnDetermineListener) {
        this.iOnDetermineListener = iOnDetermineListener;
    }

    public interface IOnDetermineListener {
        void onDetermineOnclick(String one, String two, String three);
    }

    private InputDialog.IOnCancelListener iOnCancelListener;

    public void setCancel(InputDialog.IOnCancelListener iOnCancelListener) {
        this.iOnCancelListener = iOnCancelListener;
    }

    public interface IOnCancelListener {
        void onCancelOnclick();
    }

    private Context context;
    private BaseTextView textDetermine, textCancel;
    /**
     * Each label both names a row and builds that row's hint; a null or empty label leaves the
     * layout's defaults. Package-private, but changes after construction are never applied to the
     * views.
     */
    String titleString, oneString, twoString, threeString;

    public InputDialog(@NonNull Context context, String titleString, String oneString, String twoString, String threeString) {
        super(context, R.style.CenterDialog);
        this.context = context;
        this.titleString = titleString;
        this.oneString = oneString;
        this.twoString = twoString;
        this.threeString = threeString;
        // Order matters: setMessage writes into views that exist only after initView.
        initView();
        setMessage();
        initEvent();
    }

    private void initEvent() {
        textDetermine.setOnClickListener(new InputDialog.Determine());
        textCancel.setOnClickListener(new InputDialog.Cancel());
    }

    private void setMessage() {
        if (!TextUtils.isEmpty(titleString)) {
            textTitle.setText(titleString);
        }
        // For a label "X" the row shows "X" with a full-width colon, and the hint is the fixed
        // prefix followed by "X". Rows with empty labels stay visible, take input and are still
        // reported on confirm.
        if (!TextUtils.isEmpty(oneString)) {
            textOne.setText(oneString + "：");
            editOne.setHint("请输入" + oneString);
        }
        if (!TextUtils.isEmpty(twoString)) {
            textTwo.setText(twoString + "：");
            editTwo.setHint("请输入" + twoString);
        }
        if (!TextUtils.isEmpty(threeString)) {
            textThree.setText(threeString + "：");
            editThree.setHint("请输入" + threeString);
        }
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_input, null);
        textTitle = (BaseTextView) view.findViewById(R.id.tv_Title_InputDialog);
        textOne = (BaseTextView) view.findViewById(R.id.tv_textOne_InputDialog);
        textTwo = (BaseTextView) view.findViewById(R.id.tv_textTwo_InputDialog);
        textThree = (BaseTextView) view.findViewById(R.id.tv_textThree_InputDialog);
        editOne = (EditText) view.findViewById(R.id.et_editOne_InputDialog);
        editTwo = (EditText) view.findViewById(R.id.et_editTwo_InputDialog);
        editThree = (EditText) view.findViewById(R.id.et_editThree_InputDialog);
        textDetermine = (BaseTextView) view.findViewById(R.id.tv_determine_InputDialog);
        textCancel = (BaseTextView) view.findViewById(R.id.tv_cancel_InputDialog);
        setContentView(view);
    }

    private class Determine implements android.view.View.OnClickListener {
        @Override
        public void onClick(android.view.View v) {
            if (iOnDetermineListener != null) {
                // All three texts are sent, even from unlabeled rows, and any of them may be
                // empty; callers must check them.
                iOnDetermineListener.onDetermineOnclick(editOne.getText().toString(), editTwo.getText().toString(), editThree.getText().toString());
                // dismiss sits inside the null check, so confirm with no listener does nothing.
                dismiss();
            }
        }
    }

    private class Cancel implements android.view.View.OnClickListener {
        @Override
        public void onClick(android.view.View v) {
            if (iOnCancelListener != null) {
                iOnCancelListener.onCancelOnclick();
            }
            // Cancel closes whether or not a listener is set.
            dismiss();
        }
    }
}
