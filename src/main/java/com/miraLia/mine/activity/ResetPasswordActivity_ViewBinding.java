/*
 * Connects ResetPasswordActivity's annotated fields to views in its layout and routes its three
 * click targets to the activity's onClick. The constructor looks up each view and casts it to the
 * field's type. It keeps the clickable views so that unbind can detach their listeners and clear
 * the activity's fields.
 */
package com.miraLia.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miraLia.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    private View ivResetBackView;
    private View tvResetGetCodeView;
    private View tvResetSubmitView;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        // With only the activity given, views are searched from the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_reset_back, "field 'ivResetBack' and method 'onClick'");
        target.ivResetBack = Utils.castView(view, R.id.iv_reset_back, "field 'ivResetBack'", ImageView.class);
        ivResetBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished being handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display and input views get no listener, so they are not kept in fields here.
        target.tvResetPhone = Utils.findRequiredViewAsType(source, R.id.tv_reset_phone, "field 'tvResetPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_reset_getCode, "field 'tvResetGetCode' and method 'onClick'");
        target.tvResetGetCode = Utils.castView(view, R.id.tv_reset_getCode, "field 'tvResetGetCode'", TextView.class);
        tvResetGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etResetCode = Utils.findRequiredViewAsType(source, R.id.et_reset_code, "field 'etResetCode'", EditText.class);
        target.etResetNewPassword = Utils.findRequiredViewAsType(source, R.id.et_reset_newPassword, "field 'etResetNewPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_reset_submit, "field 'tvResetSubmit' and method 'onClick'");
        target.tvResetSubmit = Utils.castView(view, R.id.tv_reset_submit, "field 'tvResetSubmit'", TextView.class);
        tvResetSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // A second call to unbind throws, because target is cleared on the first call before
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivResetBack = null;
        target.tvResetPhone = null;
        target.tvResetGetCode = null;
        target.etResetCode = null;
        target.etResetNewPassword = null;
        target.tvResetSubmit = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        ivResetBackView.setOnClickListener(null);
        ivResetBackView = null;
        tvResetGetCodeView.setOnClickListener(null);
        tvResetGetCodeView = null;
        tvResetSubmitView.setOnClickListener(null);
        tvResetSubmitView = null;
    }
}
