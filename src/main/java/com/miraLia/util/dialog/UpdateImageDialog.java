/*
 * Dialog with three image slots plus confirm and cancel buttons for choosing pictures. The
 * constructor inflates the layout, gives each slot a Click carrying its index, then wires the two
 * buttons. A tapped slot is passed to the SelectImgListener set through ClickItem so the caller
 * can fill it. Confirm and cancel notify their own optional listeners and always close the dialog.
 * Listeners may be set at any time before the taps they serve, since each handler reads its field
 * when clicked.
 */
package com.miraLia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.miraLia.R;
import com.miraLia.util.PhotoPickLayout;
import com.miraLia.util.customview.BaseTextView;

public class UpdateImageDialog extends Dialog {

    private PhotoPickLayout ivImg1, ivImg2, ivImg3;
    private BaseTextView determine, cancel;
    private View view;
    private Context context;

    public UpdateImageDialog(@NonNull Context context) {
        super(context, R.style.CenterDialog);
        this.context = context;
        initView();
        initEvent();
    }

    private void initEvent() {
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnDetermineListener != null) {
                    iOnDetermineListener.onDetermineOnclick();
                }
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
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
        view = View.inflate(context, R.layout.dialog_update_image, null);
        ivImg1 = view.findViewById(R.id.iv_img1_UpdateImageDialog);
        ivImg2 = view.findViewById(R.id.iv_img2_UpdateImageDialog);
        ivImg3 = view.findViewById(R.id.iv_img3_UpdateImageDialog);
        determine = view.findViewById(R.id.tv_determine_UpdateImageDialog);
        cancel = view.findViewById(R.id.tv_cancel_UpdateImageDialog);

        // Index 0 to 2 selects which slot Click reports; any index above 1 falls to the third
        // slot.
        ivImg1.setOnClickListener(new Click(0));
        ivImg2.setOnClickListener(new Click(1));
        ivImg3.setOnClickListener(new Click(2));

        setContentView(view);
    }

    /**
     * Read on every slot tap; while it is null, slot taps do nothing.
     */
    SelectImgListener selectImgListener;

    private class Click implements View.OnClickListener {
        int position;

        public Click(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (selectImgListener != null) {
                if (position == 0) {
                    // findViewById on the clicked view matches the view's own id first, so the
                    // slot itself is passed; for example, tapping the second slot passes ivImg2.
                    selectImgListener.SelectImg(v.findViewById(R.id.iv_img1_UpdateImageDialog));
                } else if (position == 1) {
                    selectImgListener.SelectImg(v.findViewById(R.id.iv_img2_UpdateImageDialog));
                } else {
                    selectImgListener.SelectImg(v.findViewById(R.id.iv_img3_UpdateImageDialog));
                }
            }
        }

    }

    public void ClickItem(SelectImgListener selectImgListener) {
        this.selectImgListener = selectImgListener;
    }

    public interface SelectImgListener {
        void SelectImg(View view);
    }


    /**
     * Called before the dialog dismisses on confirm; cancel uses the separate listener below.
     */
    private IOnDetermineListener iOnDetermineListener;

    public void setDetermine(IOnDetermineListener iOnDetermineListener) {
        this.iOnDetermineListener = iOnDetermineListener;
    }

    public interface IOnDetermineListener {
        void onDetermineOnclick();

    }

    private IOnCancelListener iOnCancelListener;

    public void setCancel(IOnCancelListener iOnCancelListener) {
        this.iOnCancelListener = iOnCancelListener;
    }

    public interface IOnCancelListener {
        void onCancelOnclick();

    }

}
