/*
 * Shows message rows, each with content text, an indicator for messages whose status string is
 * "1", and a send time formatted for the saved language. The list comes in through the
 * constructor, and getList returns that same object; a null list gives zero rows. The language is
 * read on every bind, so rows bound after a language change use the new format.
 */
package com.syridex.driver.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.driver.R;
import com.syridex.driver.bean.MessageBean;
import com.syridex.driver.tools.PreferenceUtil;
import com.syridex.driver.tools.TimeUtil;

import java.util.List;

public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.ViewHolder> {
    public onItemClickListener onItemClickListener;
    private Context context;
    private List<MessageBean.DataBean> list;
    private int index = 0;

    public MessageCenterAdapter(Context context, List<MessageBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public List<MessageBean.DataBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MessageCenterAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_center, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int pos) {
        MessageBean.DataBean dataBean = list.get(pos);
        if (null != dataBean) {
            viewHolder.tvContent.setText(dataBean.getContent());
            // Status is compared as a string, so only exactly "1" shows ivNews; any other value,
            // including null, hides it.
            if ("1".equals(dataBean.getStatus())) {
                viewHolder.ivNews.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivNews.setVisibility(View.GONE);
            }
            String time = "";
            final String send_date = dataBean.getSend_date();
            // Read directly from PreferenceUtil under the language key. With no saved value, the
            // empty default matches neither name, so the month-first format is used.
            String longuage = PreferenceUtil.getString("language", "");
            // send_date is seconds held as text, so "1000" becomes 1000000 ms before formatting. A
            // non-numeric value makes Long.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(send_date)) {
                if ("China".equals(longuage)) {
                    time = TimeUtil.longToTimeStr(Long.valueOf(send_date) * 1000L, "yyyy年MM月dd日 HH:mm");
                } else if ("Italy".equals(longuage)) {
                    // Italy puts the day first, as the other Italian dates do.
                    time = TimeUtil.longToTimeStr(Long.valueOf(send_date) * 1000L, "dd/MM/yyyy HH:mm");
                } else {
                    time = TimeUtil.longToTimeStr(Long.valueOf(send_date) * 1000L, "MM/dd/yyyy HH:mm");
                }
                viewHolder.tvTime.setText(time);
            } else {
                // An empty send date clears the time, so a recycled holder does not show another
                // message's time.
                viewHolder.tvTime.setText("");
            }

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int type, int index, int messageID);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ivNews)
        ImageView ivNews;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
