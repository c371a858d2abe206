/*
 * Update prompt dialog that shows release text and hands a download address to a caller when the
 * update image is tapped. A forced update makes the dialog non-cancelable and hides the close
 * icon; otherwise back, outside taps and the icon all dismiss it. Views and click handlers are
 * wired by ButterKnife, and setContent and setOnUpdateClickListener are meant to be called after
 * construction.
 */
package com.miraLia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miraLia.R;

public class UpdateDialog extends Dialog {
    private Unbinder bind;
    @BindView(R.id.iv_close_UpdateDialog)
    ImageView closeIv;
    @BindView(R.id.tv_updateContent_UpdateDialog)
    public TextView contentTv;
    private OnUpdateClickListener onUpdateClickListener;
    private String downUrl;

    public UpdateDialog(@NonNull Context context, boolean isForce, String downUrl) {
        super(context, R.style.UpdateDialog);
        initView(isForce);
        this.downUrl=downUrl;
    }

    private void initView(boolean isForce) {
        // The layout must be set before binding, because the binding searches the window's decor
        // view for its views.
        setContentView(R.layout.dialog_update);
        setCanceledOnTouchOutside(!isForce);
        setCancelable(!isForce);
        bind = ButterKnife.bind(this);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        if (!isForce){
            closeIv.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the icon's space in the layout, so the dialog keeps the same size as
            // in the optional case.
            closeIv.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.iv_update_UpdateDialog)
    public void update() {
        // The dialog stays open after reporting, so the caller decides when to dismiss it.
        if (onUpdateClickListener!=null){
            onUpdateClickListener.update(downUrl);
        }

    }

    @OnClick(R.id.iv_close_UpdateDialog)
    public void closeDialog() {
        dismiss();
    }


    public void setContent(String content) {
        contentTv.setText(content);
    }

    public void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {
        this.onUpdateClickListener = onUpdateClickListener;
    }

    public interface OnUpdateClickListener {
        void update(String downloadUrl);
    }
}
