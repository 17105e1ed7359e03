/*
 * Lists the names of a director order's strokes and makes the row whose name equals the viewAll
 * string the only tappable one. changeList replaces the list and redraws every row; a null list
 * shows nothing. Tapping the viewAll row calls OnItemListener.onItemClick with no arguments, so
 * setOnItemListenerListener must be called before that row can be tapped.
 */
package com.syridex.driver.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.driver.R;
import com.syridex.driver.bean.DirectorDetailBean;

import java.util.List;

public class DirectorGrabOrderAdapter extends RecyclerView.Adapter<DirectorGrabOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * Stored by reference from changeList and returned as-is by getList.
     */
    private List<DirectorDetailBean.DataBean.OrderStrokeBean> list;
    private OnItemListener onItemListener;

    public DirectorGrabOrderAdapter(Context context) {
        this.context = context;
    }

    public void changeList(List<DirectorDetailBean.DataBean.OrderStrokeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<DirectorDetailBean.DataBean.OrderStrokeBean> getList() {
        return list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_director_grab_order, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tvName.setText(list.get(i).getName());
        // The row is recognised only by its text equalling the localized viewAll string, so the
        // caller must put that exact string into the list for the row to appear highlighted.
        if (list.get(i).getName().equals(context.getResources().getString(R.string.viewAll))) {
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.yellow));
            // Only the viewAll row gets a listener. A normal name clears it, so a recycled holder
            // does not keep it.
            viewHolder.relativeLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.onItemClick();
                }
            });
        } else {
            // Ordinary names are reset to lightBlack, so a holder reused from the viewAll row
            // loses the yellow.
            viewHolder.tvName.setTextColor(context.getResources().getColor(R.color.lightBlack));
            viewHolder.relativeLayoutItem.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemListenerListener(OnItemListener itemListenerListener) {
        this.onItemListener = itemListenerListener;
    }

    public interface OnItemListener {
        /**
         * No position is passed, since the only clickable row is the viewAll one.
         */
        void onItemClick();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.relativeLayoutItem)
        RelativeLayout relativeLayoutItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
