/*
 * Shows the stops of a route, one item_route_details row per bean, and keeps a single selected
 * stop through each bean's click flag. Tapping a row clears every flag, sets it on that row,
 * redraws and tells onItemListener. The selected row is highlighted and shows a guide button that
 * opens navigation in Google Maps or Gaode, chosen by MyApplication.isGoogle. The last row hides
 * its connector. Selection lives in the beans, so a caller holding the list from getList sees it
 * too.
 */
package com.syridex.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syridex.driver.MyApplication;
import com.syridex.driver.R;
import com.syridex.driver.bean.RouteDetailBean;
import com.syridex.driver.tools.OrdersTools;

import java.util.List;

public class RouteDetailsAdapter extends RecyclerView.Adapter<RouteDetailsAdapter.ViewHolder> {
    /**
     * The beans carry the selection flag that binding and click handling read and change.
     */
    private List<RouteDetailBean.DataBean.OrderStrokeBean> list;
    private Context context;

    public RouteDetailsAdapter(Context context) {
        this.context = context;
    }

    public void changeList(List<RouteDetailBean.DataBean.OrderStrokeBean> list) {
        // Stored as given, not copied, so the flags set on tap change the caller's beans.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<RouteDetailBean.DataBean.OrderStrokeBean> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_route_details, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvStart.setText(list.get(position).getName());
        holder.tvStartPrompt.setText(list.get(position).getAddress());
        // Both branches set all four views because holders are recycled; a branch that skipped one
        // would let a reused row keep the old highlight.
        if (list.get(position).isClick()) {
            holder.relativeLayoutClick.setBackgroundResource(R.color.yellow);
            holder.ibtGuide.setVisibility(View.VISIBLE);
            holder.tvStart.setTextColor(context.getResources().getColor(R.color.mainColor));
            holder.imageView.setBackgroundResource(R.drawable.dot_yellow);
        } else {
            holder.imageView.setBackgroundResource(R.drawable.dot_gray);
            holder.relativeLayoutClick.setBackgroundResource(R.color.transparent);
            holder.ibtGuide.setVisibility(View.GONE);
            holder.tvStart.setTextColor(context.getResources().getColor(R.color.white));
        }
        // With 3 stops, position 2 is last: its connector is hidden and its dot is replaced by
        // transparent, which overrides the dot chosen above.
        if (list.size() - 1 == position) {
            holder.relativeLayout.setVisibility(View.GONE);
            holder.imageView.setBackgroundResource(R.color.transparent);
        } else {
            holder.relativeLayout.setVisibility(View.VISIBLE);
        }
        // onClick calls onItemListener without a null check, so setOnItemListenerListener must be
        // called before any row is tapped.
        holder.relativeLayoutClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is cleared first so that only one stop stays selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setClick(false);
                }
                list.get(position).setClick(true);
                // A full refresh redraws both the row that lost the highlight and the one that
                // gained it.
                notifyDataSetChanged();
                // The item listener is called once per tap, not on each bind of the selected row.
                onItemListener.onItemClick();
            }
        });
        holder.ibtGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With Google, both coordinates must be non-empty; then "lat,lng" is sent, e.g.
                // "45.1" and "9.2" give "45.1,9.2". Otherwise the stop's address text is sent.
                if (MyApplication.isGoogle) {
                    if (!TextUtils.isEmpty(list.get(position).getLatitude()) && !TextUtils.isEmpty(list.get(position).getLongitude())) {
                        OrdersTools.sendGoogleMap(context, list.get(position).getLatitude() + "," + list.get(position).getLongitude());
                    } else {
                        OrdersTools.sendGoogleMap(context, list.get(position).getAddress());
                    }
                } else {
                    // Otherwise Gaode navigation opens with an empty first argument and the stop's
                    // latitude and longitude as strings; 0 and 2 are passed as they stand.
                    OrdersTools.openGaoDeNavi(context, "", list.get(position).getLatitude() + "", list.get(position).getLongitude() + "", 0, 2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be shown before changeList is called.
        return list == null ? 0 : list.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvStart)
        TextView tvStart;
        @BindView(R.id.tvStartPrompt)
        TextView tvStartPrompt;
        @BindView(R.id.linearLayout)
        LinearLayout linearLayout;
        @BindView(R.id.relativeLayout)
        RelativeLayout relativeLayout;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.relativeLayoutClick)
        RelativeLayout relativeLayoutClick;
        @BindView(R.id.ibtGuide)
        ImageButton ibtGuide;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Must be called before a row is tapped, because the row click calls the listener directly.
     */
    public void setOnItemListenerListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Null until the setter runs.
     */
    private OnItemListener onItemListener;

    public interface OnItemListener {
        /**
         * Takes no arguments; the listener finds the chosen stop by reading the click flags in the
         * list.
         */
        void onItemClick();
    }
}
