/*
 * A bottom-anchored dialog offering camera, album or cancel as the way to pick a photo. The
 * listener comes in through the constructor, but the views are built only in onCreate, which
 * Dialog runs when the dialog is first created or shown. There the layout is set, ButterKnife
 * binds the three rows, the window is stretched to full width at the bottom, and initView gives
 * each row a rounded white background. Camera and album report through the listener and then
 * close, while cancel only closes.
 */
package com.miraLia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miraLia.R;
import com.miraLia.util.DimenUtil;
import com.miraLia.util.ShapeUtil;

/**
 * 选择图片的途径
 */
public class PhotoPickMethodDialog extends Dialog {
    private Context context;
    @BindView(R.id.tv_camera_selectPhotoWayActivity)
    TextView cameraTv;
    @BindView(R.id.tv_album_selectPhotoWayActivity)
    TextView albumTv;
    @BindView(R.id.tv_cancel_selectPhotoWayActivity)
    TextView cancelTv;
    /**
     * May be null; the camera and album rows then only close the dialog.
     */
    private OnPhotoPickMethodPickedListener onSelectedPhotoWayListener;

    public PhotoPickMethodDialog(Context context, OnPhotoPickMethodPickedListener onSelectedPhotoWayListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.onSelectedPhotoWayListener = onSelectedPhotoWayListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(context, R.layout.dialog_photo_pick_method, null));
        // Binding must follow setContentView: the binding searches the window's decor view, so an
        // earlier call finds no rows and fails.
        ButterKnife.bind(this);
        setCancelable(true);
        // The back key and taps outside both close the dialog without calling the listener.
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width and wrap height, together with bottom gravity, pin the dialog to the lower
        // edge and size it to its rows.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        initView();
    }

    private void initView() {
        Resources resources = context.getResources();
        // The same radius and white color are reused for all three rows.
        float radius = DimenUtil.dip2px(12);
        int color = resources.getColor(R.color.white);

        // The camera and album shapes put the radius in opposite argument pairs, so they round
        // different corners; cancel gets a single radius for the whole shape.
        GradientDrawable drawable = ShapeUtil.createRectangleShape(color, radius, radius, 0f, 0f);
        cameraTv.setBackground(drawable);

        drawable = ShapeUtil.createRectangleShape(color, 0f, 0f, radius, radius);
        albumTv.setBackground(drawable);

        drawable = ShapeUtil.createRectangleShape(color, radius);
        cancelTv.setBackground(drawable);
    }

    @OnClick(R.id.tv_camera_selectPhotoWayActivity)
    public void toCamera() {
        if (null != onSelectedPhotoWayListener) {
            onSelectedPhotoWayListener.fromCamera();
        }
        // The listener runs before dismiss, so it sees the dialog still showing.
        dismiss();
    }

    @OnClick(R.id.tv_album_selectPhotoWayActivity)
    public void toAlbum() {
        if (null != onSelectedPhotoWayListener) {
            onSelectedPhotoWayListener.fromAlbum();
        }
        dismiss();
    }

    @OnClick(R.id.tv_cancel_selectPhotoWayActivity)
    public void dismissDialog() {
        dismiss();
    }

    public interface OnPhotoPickMethodPickedListener {
        void fromCamera();

        void fromAlbum();
    }
}
