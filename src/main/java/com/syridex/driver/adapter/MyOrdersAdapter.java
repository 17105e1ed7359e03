/*
 * Shows a list of orders in a RecyclerView, one item_my_orders row per bean. changeList stores the
 * list and works out index, the one position that shows the history header, then redraws.
 * onBindViewHolder reads both values and maps each bean onto its row: type badge, status text and
 * colour, icon set, start and end text, and a time formatted for the language from PreferenceUtil.
 * Taps on a row go to onItemClickListener, which must be set before any row is tapped.
 */
package com.syridex.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.driver.R;
import com.syridex.driver.bean.MyOrdersBean;
import com.syridex.driver.tools.DateTool;
import com.syridex.driver.tools.OrdersTools;
import com.syridex.driver.tools.PreferenceUtil;

import java.util.List;

public class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.ViewHolder> {
    /**
     * Null until changeList runs; getItemCount then reports zero, so onBindViewHolder is not
     * called on a null list.
     */
    private List<MyOrdersBean.DataBean> list;
    private Context context;
    /**
     * Position of the row that shows the history header, or -1 for none; changeList recomputes it
     * each time the list changes.
     */
    private int index = -1;

    public MyOrdersAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list must be non-null, because the loop calls size() on it, and it is stored as given
     * rather than copied.
     */
    public void changeList(List<MyOrdersBean.DataBean> list) {
        this.list = list;
        index = -1;
        // The first order outside these statuses is where the history header is shown
        for (int i = 0; i < list.size(); i++) {
            int aStatus = list.get(i).getStatus();
            if (aStatus == 10 || aStatus == 2 || aStatus == 3 || aStatus == 4 || aStatus == 12 || aStatus == 13 || aStatus == 5) {
            } else {
                // For statuses 2, 5, 7, 3 the loop stops at i = 2, because 7 is not in the set. If
                // every status is in the set, index stays -1 and no row shows the header.
                index = i;
                break;
            }
        }
        // A full refresh is needed because the header can move to another row even when the list
        // size is the same.
        notifyDataSetChanged();
    }

    public List<MyOrdersBean.DataBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_orders, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener created below can capture the bean of this position.
        final MyOrdersBean.DataBean dataBean = list.get(position);
        // Stays empty when the bean has no currency info, so amounts are then shown without a
        // mark.
        String Mark = "";
        if (dataBean.getCurrency_info() != null) {
            Mark = dataBean.getCurrency_info().getCurrencyMark();
        }
        // Order type 1 hides the badge; any other type gets its text and background from
        // OrdersTools.
        if (dataBean.getOrder_type() != 1) {
            holder.imgType.setVisibility(View.VISIBLE);
            holder.imgType.setText(OrdersTools.getOrderType(context, dataBean.getOrder_type()));
            holder.imgType.setBackgroundResource(OrdersTools.getOrderImgType(context, dataBean.getOrder_type()));
        } else {
            holder.imgType.setVisibility(View.GONE);
        }
        int aStatus = dataBean.getStatus();
        // Sets a status label first; statuses 6, 7 and 14 replace it below with the amount.
        holder.tvStatus.setText(OrdersTools.getOrderStatus(context, aStatus));
        if (aStatus == 3 || aStatus == 4 || aStatus == 12 || aStatus == 5 || aStatus == 13 || aStatus == 11) {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (aStatus == 6 || aStatus == 7 || aStatus == 14) {
            // Example: with mark "€" and order_amount 30, the text comes from
            // OrdersTools.getAmount("€", "30") instead of the status label.
            holder.tvStatus.setText(OrdersTools.getAmount(Mark, String.valueOf(dataBean.getOrder_amount())));
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.ccc));
        } else {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.lightBlack));
        }
        // This set is not the same as the one in changeList: status 5 counts as a non-history
        // status there but gets the dot icons here.
        if (aStatus == 2 || aStatus == 3 || aStatus == 4 || aStatus == 10 || aStatus == 12 || aStatus == 13) {
            holder.imageView1.setBackgroundResource(R.drawable.add_time);
            holder.imageView2.setBackgroundResource(R.drawable.add_starting);
            holder.imageView3.setBackgroundResource(R.drawable.add_end);
        } else {
            holder.imageView1.setBackgroundResource(R.drawable.dot_yellow);
            holder.imageView2.setBackgroundResource(R.drawable.dot_blue);
            holder.imageView3.setBackgroundResource(R.drawable.dot_red);
        }
        // Visibility is set in both branches because holders are recycled; without the else
        // branch, a reused holder would keep showing the header.
        if (position == index) {
            holder.tvHistoricalJourney.setVisibility(View.VISIBLE);
        } else {
            holder.tvHistoricalJourney.setVisibility(View.GONE);
        }
        holder.tvStart.setText(dataBean.getDeparture_name());
        // Car type 3 shows people and service quantity instead of a destination, e.g.
        // passengers_num 2 gives "2", the people string, "/" and the text from
        // OrdersTools.getServiceQty.
        if (dataBean.getCar_type() == 3) {
            holder.tvEnd.setText(dataBean.getPassengers_num() + context.getString(R.string.people) + "/" + OrdersTools.getServiceQty(context, dataBean.getService_qty(), dataBean.getTime_unit()));
        } else {
            holder.tvEnd.setText(dataBean.getDestination_name());
        }
        // An appoint_time of 0 means none, and the row falls back to departure_time. Both branches
        // use the same three formats: "China" and "Italy" have their own, and any other language
        // gets month-first.
        long appointTime = dataBean.getAppoint_time();
        String s = "";
        String language = PreferenceUtil.isLanguage(context);
        if (appointTime == 0) {
            if (language.equals("China")) {
                s = DateTool.getTimeTimestamp(String.valueOf(dataBean.getDeparture_time()), "yyyy年MM月dd日 HH:mm");
            } else if (language.equals("Italy")) {
                s = DateTool.getTimeTimestamp(String.valueOf(dataBean.getDeparture_time()), "dd/MM/yyyy HH:mm");
            } else {
                s = DateTool.getTimeTimestamp(String.valueOf(dataBean.getDeparture_time()), "MM/dd/yyyy HH:mm");
            }
        } else {
            if (language.equals("China")) {
                s = DateTool.getTimeTimestamp(String.valueOf(dataBean.getAppoint_time()), "yyyy年MM月dd日 HH:mm");
            } else if (language.equals("Italy")) {
                s = DateTool.getTimeTimestamp(String.valueOf(dataBean.getAppoint_time()), "dd/MM/yyyy HH:mm");
            } else {
                s = DateTool.getTimeTimestamp(String.valueOf(dataBean.getAppoint_time()), "MM/dd/yyyy HH:mm");
            }
        }
        holder.tvTime.setText(s);
        // A new listener is set on each bind so a recycled row reports its current bean. onClick
        // calls onItemClickListener without a null check.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(dataBean.getId(), dataBean.getStatus(), dataBean.getOrder_type());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be shown before changeList is called.
        return list == null ? 0 : list.size();
    }

    /**
     * Fields are package-visible so the generated binding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.imgType)
        TextView imgType;
        @BindView(R.id.tvStart)
        TextView tvStart;
        @BindView(R.id.tvEnd)
        TextView tvEnd;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.relativeLayout)
        RelativeLayout relativeLayout;
        @BindView(R.id.imageView1)
        ImageView imageView1;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.imageView3)
        ImageView imageView3;
        @BindView(R.id.tvHistoricalJourney)
        TextView tvHistoricalJourney;
        @BindView(R.id.linearLayoutDot)
        LinearLayout linearLayoutDot;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Public, so it can be assigned directly as well as through the setter; it is null until one
     * of them sets it.
     */
    public MyOrdersAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(MyOrdersAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        /**
         * Receives the id, status and order type of the tapped row's bean, read at the time of the
         * tap.
         */
        void onItemClick(int id,int status,int orderType);
    }
}
