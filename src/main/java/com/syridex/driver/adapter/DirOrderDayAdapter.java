/*
 * Shows one row per day of a multi-day order. Each row has a day label from its position, a
 * departure~arrival span formatted for the saved language, and a status text, colour and arrow set
 * from the status code. changeList swaps in the caller's list and redraws; getItemCount treats a
 * null list as empty. A tap on a row whose status is one of the listed codes calls the registered
 * listener with a flag saying whether to show controls. That listener must be set before such a
 * row is tapped, because onClick calls it directly.
 */
package com.syridex.driver.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.driver.R;
import com.syridex.driver.bean.MyOrdersDetailsBean;
import com.syridex.driver.tools.OrdersTools;
import com.syridex.driver.tools.PreferenceUtil;
import com.syridex.driver.tools.TimeUtil;

import java.util.List;

public class DirOrderDayAdapter extends RecyclerView.Adapter<DirOrderDayAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference: changeList stores the caller's list, and getList hands the same object
     * back.
     */
    private List<MyOrdersDetailsBean.DataBean.DirOrderBean> list;
    public onItemClickListener onItemClickListener;

    public DirOrderDayAdapter(Context context) {
        this.context = context;
    }

    public void changeList(List<MyOrdersDetailsBean.DataBean.DirOrderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<MyOrdersDetailsBean.DataBean.DirOrderBean> getList() {
        return list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dir_order_day, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // Starts true; only statuses 5, 6 and 7 turn it false. Its value at the end of binding is
        // captured by the click listener below.
        boolean showCtrl = true;
        String starting_time ="";
        String expected_return_time="";
        if (PreferenceUtil.isLanguage(context).equals("Italy")) {
            // Times are in seconds and are multiplied into milliseconds. A value of 0 or less
            // leaves that side empty, so a set departure with arrival 0 gives the departure text
            // followed by a lone ~.
            if (list.get(i).getDeparture_time()>0) starting_time = TimeUtil.longToTimeStr(list.get(i).getDeparture_time() * 1000L, "dd/MM/yyyy HH:mm");
            if (list.get(i).getArrival_time()>0) expected_return_time = TimeUtil.longToTimeStr(list.get(i).getArrival_time() * 1000L, "dd/MM/yyyy HH:mm");
            starting_time+="~"+expected_return_time;
            // Italy shows only the TheFirst string and the 1-based number, so position 0 gets
            // TheFirst followed by 1. The other two branches also append the day string.
            viewHolder.tvDay.setText(context.getResources().getString(R.string.TheFirst) + (i+1));
        } else if (PreferenceUtil.isLanguage(context).equals("China")) {
            if (list.get(i).getDeparture_time()>0) starting_time = TimeUtil.longToTimeStr(list.get(i).getDeparture_time() * 1000L, "yyyy年MM月dd日 HH:mm");
            if (list.get(i).getArrival_time()>0) expected_return_time = TimeUtil.longToTimeStr(list.get(i).getArrival_time() * 1000L, "yyyy年MM月dd日 HH:mm");
            starting_time +="~"+expected_return_time;
            viewHolder.tvDay.setText(context.getResources().getString(R.string.TheFirst) + (i + 1) + context.getResources().getString(R.string.day));
        } else {
            if (list.get(i).getDeparture_time()>0) starting_time = TimeUtil.longToTimeStr(list.get(i).getDeparture_time() * 1000L, "MM/dd/yyyy HH:mm");
            if (list.get(i).getArrival_time()>0) expected_return_time = TimeUtil.longToTimeStr(list.get(i).getArrival_time() * 1000L, "MM/dd/yyyy HH:mm");
            starting_time+="~"+expected_return_time;
            viewHolder.tvDay.setText(context.getResources().getString(R.string.TheFirst) + (i + 1) + context.getResources().getString(R.string.day));
        }
        // This leaves "~" or a span with only one short side off the screen. The view is cleared
        // then, so a recycled holder does not keep the previous row's text.
        if (starting_time.length()>5)
            viewHolder.mTimeNav.setText(starting_time);
        else
            viewHolder.mTimeNav.setText("");

        // The status text from OrdersTools.getOrderStatus is set first, then replaced below for
        // statuses 6 and 7 and for unlisted codes.
        int status = list.get(i).getStatus();
        viewHolder.tvStatus.setText(OrdersTools.getOrderStatus(context, list.get(i).getStatus()));

        // Every branch sets both the colour and the arrow visibility, because holders are recycled
        // and would otherwise keep another row's look. Example: status 5 gives yellow text, a
        // visible arrow and showCtrl false; status 11 is the same but with showCtrl true.
        if (status == 3 || status == 4) {
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.yellow));
            viewHolder.imgRight.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.ccc));
            viewHolder.imgRight.setVisibility(View.VISIBLE);
        }else if (status == 10) {
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.ccc));
            viewHolder.imgRight.setVisibility(View.GONE);
        } else if (status == 5 || status == 11) {
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.yellow));
            viewHolder.imgRight.setVisibility(View.VISIBLE);
            showCtrl = (status == 11);
        } else if (status == 6 || status == 7 ) {
            showCtrl = false;
            viewHolder.imgRight.setVisibility(View.VISIBLE);
            // For 6 and 7, the status label is replaced by the order amount, formatted by
            // OrdersTools.getAmount from its string form.
            viewHolder.tvStatus.setText(OrdersTools.getAmount(context, String.valueOf(list.get(i).getOrder_amount())));
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            // Any unlisted code shows no text and no arrow, and it gets no click listener below.
            viewHolder.tvStatus.setText("");
            viewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.ccc));
            viewHolder.imgRight.setVisibility(View.GONE);
        }

        // These are exactly the codes the styling branches handle, so every styled row can be
        // tapped and the fallback row cannot.
        if (status == 6 || status == 7 || status == 3 || status == 4 || status == 2
                || status == 10 || status == 5 || status == 11) {
            // Copied into a final local so the anonymous listener keeps this row's value from bind
            // time.
            final boolean finalShowCtrl = showCtrl;
            viewHolder.itemClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(finalShowCtrl);
                }
            });
        } else {
            // Clears the itemClick listener, so a recycled holder that was clickable does not keep
            // the earlier row's listener.
            viewHolder.itemClick.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // The list is null before the first changeList, and that reports zero rows.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(DirOrderDayAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        /**
         * Only the showCtrl flag is passed; no position or order bean is passed.
         */
        void onItemClick(boolean showCtrl);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDay)
        TextView tvDay;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.itemClick)
        LinearLayout itemClick;
        @BindView(R.id.imgRight)
        ImageView imgRight;
        @BindView(R.id.tv_time_nav)
        TextView mTimeNav;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
