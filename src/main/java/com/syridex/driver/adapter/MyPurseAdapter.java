/*
 * Shows finance records in a RecyclerView, one item_my_purse row per bean. changeList replaces the
 * list and redraws everything. onBindViewHolder gives each row a type label, a signed amount
 * formatted by UserInfo.decimalFormatTwo, and a date formatted for the language from
 * PreferenceUtil.
 */
package com.syridex.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.driver.R;
import com.syridex.driver.bean.MyPurseBean;
import com.syridex.driver.tools.DateTool;
import com.syridex.driver.tools.PreferenceUtil;
import com.syridex.driver.tools.UserInfo;

import java.util.List;

public class MyPurseAdapter extends RecyclerView.Adapter<MyPurseAdapter.ViewHolder> {
    /**
     * Null until changeList runs; getItemCount treats null as zero rows.
     */
    private List<MyPurseBean.DataBean.FinanceBean> list;
    private Context context;

    public MyPurseAdapter(Context context) {
        this.context = context;
    }

    public void changeList(List<MyPurseBean.DataBean.FinanceBean> list) {
        // Stored as given, not copied, so changes the caller makes later show up on the next
        // redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<MyPurseBean.DataBean.FinanceBean> getList() {
        return list;
    }

    @Override
    public MyPurseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_purse, parent, false));
    }

    @Override
    public void onBindViewHolder(MyPurseAdapter.ViewHolder holder, int position) {
        MyPurseBean.DataBean.FinanceBean financeBean = list.get(position);
        if (financeBean.getRecord_type() == 1) {
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if (financeBean.getRecord_type() == 2) {
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.lightBlack));
        } else {
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.lightBlack));
        }

        String symbol = "";
        // Pay type 2 is a service charge and 0 is a withdrawal; both are shown grey with "-". Any
        // other value counts as income, shown yellow with "+". Example: pay_type 1 with amount
        // 12.5 shows "+" followed by decimalFormatTwo("12.5").
        if (financeBean.getPay_type() == 2) {
            holder.tvType.setText(R.string.service_charge);
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.lightBlack));
            symbol = "-";
        } else if (financeBean.getPay_type() == 0) {
            holder.tvType.setText(R.string.withdraw);
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.lightBlack));
            symbol = "-";
        } else {
            symbol = "+";
            holder.tvAmount.setTextColor(context.getResources().getColor(R.color.yellow));
            holder.tvType.setText(R.string.income);
        }
        holder.tvAmount.setText(symbol + UserInfo.decimalFormatTwo(String.valueOf(financeBean.getAmount())));
        // Italy gets day-first and China gets the year-month-day pattern; any other value,
        // including an unknown language, gets month-first.
        String language = PreferenceUtil.isLanguage(context);
        if (language.equals("Italy")) {
            holder.tvDate.setText(DateTool.getTimeTimestamp(String.valueOf(financeBean.getDate()), "dd/MM/yyyy HH:mm"));
        }else if (language.equals("China")){
            holder.tvDate.setText(DateTool.getTimeTimestamp(String.valueOf(financeBean.getDate()), "yyyy年MM月dd日 HH:mm"));
        } else {
            holder.tvDate.setText(DateTool.getTimeTimestamp(String.valueOf(financeBean.getDate()), "MM/dd/yyyy HH:mm"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be shown before changeList is called.
        return list == null ? 0 : list.size();
    }

    /**
     * Fields are package-visible so ButterKnife's generated binding can assign them during bind in
     * the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvAmount)
        TextView tvAmount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
