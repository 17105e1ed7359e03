/*
 * Shows car types as rows, each with a name and a check box, where tapping a row makes it the only
 * checked entry. The checked flag lives on each CarTypeModel.DataBean in the list. Callers holding
 * the list or reading getList() see the same selection the adapter draws. The tapped position is
 * also reported to the registered onItemClickListener.
 */
package com.syridex.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.driver.R;
import com.syridex.driver.bean.CarTypeModel;

import java.util.List;

public class CarTypeAdapter extends RecyclerView.Adapter<CarTypeAdapter.ViewHolder> {
    private Context context;
    private List<CarTypeModel.DataBean> list;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_car_type_name)
        TextView mName;
        @BindView(R.id.ck_car_type)
        CheckBox mCheck;
        @BindView(R.id.ll_click)
        LinearLayout mClick;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public CarTypeAdapter(Context context, List<CarTypeModel.DataBean> data) {
        this.context = context;
        this.list = data;
    }

    public void changeList(List<CarTypeModel.DataBean> data) {
        // The caller's list is stored by reference, not copied, and the whole view is redrawn.
        this.list = data;
        notifyDataSetChanged();
    }

    public List<CarTypeModel.DataBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_car_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mName.setText(list.get(position).getName());
        // Each row's check state is read from its bean, so recycled rows show the correct
        // selection.
        holder.mCheck.setChecked(list.get(position).isCheck());
        holder.mClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the flags change, so while it runs the list still holds
                // the previous selection.
                onItemClickListener.onItemClick(position);
                // All flags are cleared and then the tapped row is set, which keeps exactly one
                // row checked. notifyDataSetChanged rebinds every row so the other check boxes
                // update too.
                for(int i = 0;i < list.size(); i++){
                    list.get(i).setCheck(false);
                }
                list.get(position).setCheck(true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }


    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
