/*
 * Offers camera, album or cancel at the bottom of the screen and reports the choice through
 * OnSelectedPhotoWayListener. It works like PhotoPickMethodDialog and uses the same row ids. It
 * differs by inflating its own layout, naming the listener methods selectCamera and selectAlbum,
 * and reading the corner radius from a dimension resource. The constructor only stores the context
 * and listener. onCreate, run when the dialog is first created or shown, then sets the content,
 * binds the rows, sizes the window and styles the rows, in that order.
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
import com.miraLia.util.ShapeUtil;

/**
 * 选择图片的途径
 */
public class SelectPhotoWayDialog extends Dialog {
    private Context context;
    @BindView(R.id.tv_camera_selectPhotoWayActivity)
    TextView cameraTv;
    @BindView(R.id.tv_album_selectPhotoWayActivity)
    TextView albumTv;
    @BindView(R.id.tv_cancel_selectPhotoWayActivity)
    TextView cancelTv;
    /**
     * Optional; when null, the camera and album rows behave like cancel.
     */
    private OnSelectedPhotoWayListener onSelectedPhotoWayListener;

    public SelectPhotoWayDialog(Context context, OnSelectedPhotoWayListener onSelectedPhotoWayListener) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.onSelectedPhotoWayListener = onSelectedPhotoWayListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(context, R.layout.dialog_select_photo_way_dialog, null));
        // Must come after setContentView, since the binding looks up the rows in the window's
        // decor view.
        ButterKnife.bind(this);
        setCancelable(true);
        // The back key and taps outside both close the dialog without calling the listener.
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        initView();
    }

    private void initView() {
        Resources resources = context.getResources();
        // getDimension returns pixels already scaled for screen density, so no conversion follows.
        float radius = resources.getDimension(R.dimen.x20);
        int color = resources.getColor(R.color.white);

        // Camera and album pass the radius in opposite argument pairs, so they round different
        // corners; cancel uses a single radius.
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
            onSelectedPhotoWayListener.selectCamera();
        }
        // dismiss runs after the listener, so the listener sees the dialog still open.
        dismiss();
    }

    @OnClick(R.id.tv_album_selectPhotoWayActivity)
    public void toAlbum() {
        if (null != onSelectedPhotoWayListener) {
            onSelectedPhotoWayListener.selectAlbum();
        }
        dismiss();
    }

    @OnClick(R.id.tv_cancel_selectPhotoWayActivity)
    public void dismissDialog() {
        dismiss();
    }

    public interface OnSelectedPhotoWayListener {
        void selectCamera();

        void selectAlbum();
    }
}
