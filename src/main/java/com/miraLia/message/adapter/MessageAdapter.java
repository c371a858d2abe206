/*
 * Lists chat conversations. The caller hands in a list of message items through setData, and
 * onBindViewHolder fills each row with a name, the last text, a time, a read mark and an avatar. A
 * tap on a row reports its position to the listener registered through clickItem. The position
 * reaches the click handler only through the row layout's tag, which is set on each bind.
 */
package com.miraLia.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miraLia.R;
import com.miraLia.util.DateUtil;
import com.miraLia.util.bean.ChatMessageItemBean;
import com.miraLia.util.connector.IOnItemClickListener;
import com.miraLia.util.glideutil.GlideUtils;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference, not copied; it stays null until setData runs, and getItemCount treats
     * null as an empty list.
     */
    private List<ChatMessageItemBean> data;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and redraws every row; later changes made to the same list object show
     * only after another notify.
     */
    public void setData(List<ChatMessageItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_message,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Stores the bind-time position for MessageItemListener, which casts the tag back to int.
        holder.adapter_message_layout.setTag(position);
        ChatMessageItemBean bean = data.get(position);
        // Falls back to the account name when the nickname is null or empty.
        holder.usernameTv.setText(TextUtils.isEmpty(bean.nickName) ? bean.userName : bean.nickName);
        holder.adapter_message_message_text.setText(bean.msgText);
        // A time of -1 hides the time label but keeps its space, since INVISIBLE, unlike GONE,
        // still takes part in layout; the formatted text is set either way.
        if (bean.msgTime == -1){
            holder.adapter_message_time_text.setVisibility(View.INVISIBLE);
        }else {
            holder.adapter_message_time_text.setVisibility(View.VISIBLE);
        }
        holder.adapter_message_time_text.setText(DateUtil.formatTimeLongToText6(bean.msgTime));
        // The read indicator shows only for acknowledged messages.
        if (!bean.isAcked){
            holder.readStatusTv.setVisibility(View.INVISIBLE);
        }else {
            holder.readStatusTv.setVisibility(View.VISIBLE);
        }
        // This marker value in imgUrl denotes a system channel, whose icon is chosen by the
        // channel name instead of loaded from a URL.
        if (TextUtils.equals(bean.imgUrl,"SYSTEM_MESSAGE_ICON")){
            if (TextUtils.equals(bean.userName,"楼盘动态")){
                holder.adapter_message_avatar.setImageResource(R.mipmap.system_message_yellow);
            }
            if (TextUtils.equals(bean.userName,"系统消息")){
                holder.adapter_message_avatar.setImageResource(R.mipmap.system_message_blue);
            }
            if (TextUtils.equals(bean.userName,"二手房动态")){
                holder.adapter_message_avatar.setImageResource(R.mipmap.system_message_blue);
            }
        }else {
            // The default avatar is set first, so a recycled row never keeps the previous
            // conversation's picture when this one has no URL or while the download runs.
            holder.adapter_message_avatar.setImageResource(R.mipmap.icon_avatar);
            //加载图片
            if (!TextUtils.isEmpty(bean.avatarUrl))
                GlideUtils.loadImage(bean.avatarUrl,holder.adapter_message_avatar);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public List<ChatMessageItemBean> getData() {
        return data;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView usernameTv;
        RelativeLayout adapter_message_layout;
        ImageView adapter_message_avatar;
        TextView adapter_message_message_text;
        TextView adapter_message_time_text;
        TextView readStatusTv;

        public ViewHolder(View itemView) {
            super(itemView);
            adapter_message_layout = (RelativeLayout) itemView.findViewById(R.id.adapter_message_layout);
            adapter_message_avatar = (ImageView) itemView.findViewById(R.id.adapter_message_avatar);
            adapter_message_message_text = (TextView) itemView.findViewById(R.id.adapter_message_message_text);
            adapter_message_time_text = (TextView) itemView.findViewById(R.id.adapter_message_time_text);
            usernameTv = itemView.findViewById(R.id.tv_userName_MessageListItem);
            readStatusTv = itemView.findViewById(R.id.tv_readStatus_MessageListItem);
            adapter_message_layout.setOnClickListener(new MessageItemListener());
        }
    }

    /**
     * Null until clickItem is called; clicks that arrive before then are dropped.
     */
    IOnItemClickListener iOnItemClickListener;

    public void clickItem(IOnItemClickListener iOnItemClickListener) {
        this.iOnItemClickListener = iOnItemClickListener;
    }

    private class MessageItemListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int type = (int) v.getTag();
            // Passes the row position as the first argument and always null as the second.
            if (iOnItemClickListener != null) iOnItemClickListener.Click( type, null);
        }
    }
}
