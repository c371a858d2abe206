/*
 * A centered dialog that shows a title over a three-column grid of images, given as a list of
 * strings, with confirm and cancel buttons. The constructor first runs initView, which inflates
 * the layout and attaches an ImageAdapter and grid layout to the RecyclerView. It then runs
 * setMessage, which needs that adapter to hand over the list, and finally initEvent. Both buttons
 * call their optional listener and then dismiss; neither passes data back.
 */
package com.miraLia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.miraLia.R;
import com.miraLia.util.ImageAdapter;
import com.miraLia.util.customview.BaseTextView;

import java.util.List;

public class ImageDialog extends Dialog {
    private IOnDetermineListener iOnDetermineListener;
    private BaseTextView textTitle;
    private RecyclerView rv;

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

    private Context context;
    private BaseTextView textDetermine, textCancel;
    private ImageAdapter adapter;
    private String titleString;
    /**
     * Stored as passed and handed to the adapter once in the constructor; the dialog never
     * refreshes the grid afterwards.
     */
    private List<String> image;

    public ImageDialog(@NonNull Context context, String titleString, List<String> image) {
        super(context, R.style.CenterDialog);
        this.context = context;
        this.titleString = titleString;
        this.image = image;
        initView();
        // Must follow initView, since adapter and textTitle are only assigned there.
        setMessage();
        initEvent();
    }

    private void initEvent() {
        textDetermine.setOnClickListener(new Determine());
        textCancel.setOnClickListener(new Cancel());
    }

    private void setMessage() {
        // A null or empty title leaves whatever title the layout defines.
        if (!TextUtils.isEmpty(titleString)) {
            textTitle.setText(titleString);
        }
        adapter.setNewData(image);
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_img, null);
        textDetermine = (BaseTextView) view.findViewById(R.id.tv_determine_ImageDialog);
        textCancel = (BaseTextView) view.findViewById(R.id.tv_cancel_ImageDialog);
        textTitle = (BaseTextView) view.findViewById(R.id.tv_Title_ImageDialog);
        rv = (RecyclerView) view.findViewById(R.id.rv_ImageDialog);
        adapter = new ImageAdapter();
        rv.setAdapter(adapter);
        // Three cells per row; for example, five images fill one full row and two cells of a
        // second.
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        setContentView(view);
    }

    /**
     * The listener is optional, and the dialog closes either way.
     */
    private class Determine implements android.view.View.OnClickListener {
        @Override
        public void onClick(android.view.View v) {
            if (iOnDetermineListener != null) {
                iOnDetermineListener.onDetermineOnclick();
            }
            dismiss();
        }
    }

    private class Cancel implements android.view.View.OnClickListener {
        @Override
        public void onClick(android.view.View v) {
            if (iOnCancelListener != null) {
                iOnCancelListener.onCancelOnclick();
            }
            dismiss();
        }
    }
}
