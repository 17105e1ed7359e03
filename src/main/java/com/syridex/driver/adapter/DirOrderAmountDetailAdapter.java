/*
 * Lists an order's charges day by day. Each row shows the day number, that day's amount and its
 * departure-to-arrival time range, with the date format chosen by the app language. Overnight,
 * overtime and other-fee lines appear only when their amount string is not "0". The list stays
 * null until changeList supplies one, and until then the adapter shows no rows.
 */
package com.syridex.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.driver.R;
import com.syridex.driver.bean.DirAmountDetailBean;
import com.syridex.driver.tools.DateTool;
import com.syridex.driver.tools.OrdersTools;
import com.syridex.driver.tools.PreferenceUtil;

import java.util.List;

public class DirOrderAmountDetailAdapter extends RecyclerView.Adapter<DirOrderAmountDetailAdapter.ViewHolder> {
    private Context context;
    /**
     * Null until changeList is called; getItemCount treats that as empty.
     */
    private List<DirAmountDetailBean.DataBean.OrderDirectorBean> list;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDay)
        TextView tvDay;             //第几天
        @BindView(R.id.tvAmount)
        TextView tvAmount;          //费用
        @BindView(R.id.tvDate)
        TextView tvDate;            //时间和日期
        @BindView(R.id.tvOvertime)
        TextView tvOvertime;        //加班费(小时数)
        @BindView(R.id.tvOvertimeFee)
        TextView tvOvertimeFee;     //加班费
        @BindView(R.id.relativeLayoutOvertime)
        RelativeLayout relativeLayoutOvertime;  //加班费
        @BindView(R.id.tvOvernightFee)
        TextView tvOvernightFee;    //过夜费
        @BindView(R.id.relativeLayoutOvernight)
        RelativeLayout relativeLayoutOvernight; //过夜费
        @BindView(R.id.tvOtherAmount)
        TextView tvOtherAmount;     //其他费用
        @BindView(R.id.relativeLayoutotherAmount)
        RelativeLayout relativeLayoutotherAmount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public DirOrderAmountDetailAdapter(Context context) {
        this.context = context;
    }

    public void changeList(List<DirAmountDetailBean.DataBean.OrderDirectorBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public List<DirAmountDetailBean.DataBean.OrderDirectorBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_dir_order_amount_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        DirAmountDetailBean.DataBean.OrderDirectorBean orderDirectorBean = list.get(position);
        // The day number comes from the position: position 0 shows TheFirst + "1" + day.
        holder.tvDay.setText(context.getString(R.string.TheFirst) + (position + 1) + context.getString(R.string.day));
        // Each amount string is formatted for display by OrdersTools.getAmount with the adapter's
        // context.
        holder.tvAmount.setText(OrdersTools.getAmount(context, orderDirectorBean.getOrder_amount()));

        String Departure;
        String ArrivalTime;
        // "China" uses the year-month-day pattern with Chinese units, "Italy" uses dd/MM/yyyy, and
        // any other value uses MM/dd/yyyy. Departure and arrival always share one pattern.
        switch (PreferenceUtil.isLanguage(context)) {
            case "China":
                Departure = DateTool.getTimeTimestamp(orderDirectorBean.getDeparture_time(), "yyyy年MM月dd日 HH:mm");
                ArrivalTime = DateTool.getTimeTimestamp(orderDirectorBean.getArrival_time(), "yyyy年MM月dd日 HH:mm");
                break;
            case "Italy":
                Departure = DateTool.getTimeTimestamp(orderDirectorBean.getDeparture_time(), "dd/MM/yyyy HH:mm");
                ArrivalTime = DateTool.getTimeTimestamp(orderDirectorBean.getArrival_time(), "dd/MM/yyyy HH:mm");
                break;
            default:
                Departure = DateTool.getTimeTimestamp(orderDirectorBean.getDeparture_time(), "MM/dd/yyyy HH:mm");
                ArrivalTime = DateTool.getTimeTimestamp(orderDirectorBean.getArrival_time(), "MM/dd/yyyy HH:mm");
        }
        // The two times are joined by a full-width tilde into one range.
        holder.tvDate.setText(Departure + "～" + ArrivalTime);
        //过夜费
        if (!orderDirectorBean.getNight_amount().equals("0")) {
            // Only the exact string "0" hides a fee line. The else branches set GONE explicitly
            // because recycled holders may still be visible from an earlier row.
            holder.relativeLayoutOvernight.setVisibility(View.VISIBLE);
            holder.tvOvernightFee.setText(OrdersTools.getAmount(context, orderDirectorBean.getNight_amount()));
        } else {
            holder.relativeLayoutOvernight.setVisibility(View.GONE);
        }
        //加班费
        if (!orderDirectorBean.getOver_time_amount().equals("0")) {
            holder.relativeLayoutOvertime.setVisibility(View.VISIBLE);
            holder.tvOvertimeFee.setText(OrdersTools.getAmount(context, orderDirectorBean.getOver_time_amount()));
            // The label adds the hours: an over_time of "2" shows OvertimeFee + "(2" + hour + ")".
            holder.tvOvertime.setText(context.getString(R.string.OvertimeFee) + "(" + orderDirectorBean.getOver_time() + context.getString(R.string.hour) + ")");
        } else {
            holder.relativeLayoutOvertime.setVisibility(View.GONE);
        }
        //其他费用
        if (!orderDirectorBean.getOther_amount().equals("0")) {
            // The other-fee line follows the same "0" rule as the overnight and overtime lines.
            holder.relativeLayoutotherAmount.setVisibility(View.VISIBLE);
            holder.tvOtherAmount.setText(OrdersTools.getAmount(context, orderDirectorBean.getOther_amount()));
        } else {
            holder.relativeLayoutotherAmount.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before the first changeList, reports zero rows, so onBindViewHolder is
        // never called with it.
        return list == null ? 0 : list.size();
    }

}
