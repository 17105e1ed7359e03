/*
 * Shows car types in a RecyclerView, one row per CarTypeBean with its name and passenger text, and
 * passes the tapped row's bean to a listener set by setOnItemClickListener. Data comes only
 * through changeList, which swaps in the caller's list and redraws every row; until then the
 * adapter reports no rows.
 */
package com.syridex.driver.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.driver.R;
import com.syridex.driver.bean.CarTypeBean;

import java.util.List;

public class SelectCarTypeAdapter extends RecyclerView.Adapter<SelectCarTypeAdapter.ViewHolder> {
    private List<CarTypeBean> list;
    private Context context;
    private int index = -1;


    public SelectCarTypeAdapter(Context context) {
        this.context = context;

    }

    public void changeList(List<CarTypeBean> list) {
        // The caller's list is kept by reference, not copied, and notifyDataSetChanged makes every
        // visible row bind again.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<CarTypeBean> getList(){
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_car, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

        // The list must first be set by changeList; getItemCount keeps i between 0 and size minus
        // 1.
        final CarTypeBean carTypeBean = list.get(i);

        viewHolder.tvCarTypeName.setText(carTypeBean.name);
        viewHolder.tvNumber.setText(carTypeBean.peopel);
        // Each bind attaches a new click listener that replaces the one from the row's earlier
        // position, so a reused row reports its current bean.
        viewHolder.llCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(carTypeBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before changeList, or after it is given null, the count is 0, so onBindViewHolder never
        // reads a null list.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_car_type)
        LinearLayout llCarType;
        @BindView(R.id.tv_car_type_name)
        TextView tvCarTypeName;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public onItemClickListener onItemClickListener;

    /**
     * 点击item的基础类
     */
    public interface onItemClickListener {
        void onItemClick(CarTypeBean carTypeBean);
    }

    /**
     * 点击item的调用的类
     */
    public void setOnItemClickListener(SelectCarTypeAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
