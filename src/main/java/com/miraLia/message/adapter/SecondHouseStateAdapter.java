/*
 * Binds second-hand house update entries to rows that show the house name, the agent's name and
 * the update text.
 */
package com.miraLia.message.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miraLia.R;
import com.miraLia.util.bean.SecondHouseStateBean;

public class SecondHouseStateAdapter extends BaseQuickAdapter<SecondHouseStateBean.ReturnDataBean.ListBean,SecondHouseStateAdapter.ViewHolder> {

    public SecondHouseStateAdapter() {
        super(R.layout.item_second_house_state);
    }

    @Override
    protected void convert(ViewHolder helper, SecondHouseStateBean.ReturnDataBean.ListBean item) {
        // The three child ids registered here do nothing on their own: the library routes taps on
        // them, with the row position, to whatever item-child click listener the screen sets on
        // this adapter.
        helper.setText(R.id.tv_houseName_SecondHouseStateItem,item.houseName)
                .setText(R.id.tv_agentName_SecondHouseStateItem,item.userName)
                .addOnClickListener(R.id.iv_chat_SecondHouseStateItem)
                .addOnClickListener(R.id.iv_call_SecondHouseStateItem)
                .addOnClickListener(R.id.but_SecondHouseStateItem)
                .setText(R.id.tv_agentContent_SecondHouseStateItem,item.content);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
