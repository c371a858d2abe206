/*
 * Shows four fixed text options in a wrap-content popup. Each tap reports a fixed index and the
 * option's trimmed text to the listener set by clickItem: 0 for house, 1 for villa, 2 for shop and
 * 3 for office. With no listener set, a tap does nothing. A tap never dismisses the popup, so
 * closing it is left to the caller.
 */
package com.miraLia.util.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.connector.IOnClickItemListener;

public class PropertyTypePop extends PopupWindow {
    Context context;
    LayoutInflater layoutInflater;
    TextView house, villa, shop, office;

    public PropertyTypePop(Context context) {
        super(context);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        init();
    }

    private void init() {
        // Inflated with no root and not attached, so the size comes from the setWidth and
        // setHeight calls below.
        View view = layoutInflater.inflate(R.layout.pop_property_type,null,false);
        setContentView(view);
        house = view.findViewById(R.id.house);
        villa = view.findViewById(R.id.villa);
        shop = view.findViewById(R.id.shop);
        office = view.findViewById(R.id.office);

        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Each view has a fixed index, not one taken from its place in the layout, so callers map
        // choices by these constants.
        house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.clickItem(0, house.getText().toString().trim());
                }
            }
        });

        villa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.clickItem(1, villa.getText().toString().trim());
                }
            }
        });

        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.clickItem(2, shop.getText().toString().trim());
                }
            }
        });

        office.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.clickItem(3, office.getText().toString().trim());
                }
            }
        });

    }

    /**
     * Optional receiver for option taps; set through clickItem.
     */
    IOnClickItemListener onClickItemListener;

    public void clickItem(IOnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
}
