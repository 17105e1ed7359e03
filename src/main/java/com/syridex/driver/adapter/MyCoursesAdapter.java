/*
 * Shows a user's courses, each with its name, its logo and, for signed courses, a label image
 * chosen by language. changeList replaces the list and redraws; a null list gives zero rows.
 * Tapping a row passes its course id to the listener when the id is positive, and otherwise shows
 * a NoDetail toast, so the listener must be set before a row with a positive id is tapped.
 * imgDisplay loads each logo with Picasso and falls back to a bundled background when no URL is
 * given.
 */
package com.syridex.driver.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.syridex.driver.R;
import com.syridex.driver.bean.MyCoursesBean;
import com.syridex.driver.tools.PreferenceUtil;

import java.util.List;

public class MyCoursesAdapter extends RecyclerView.Adapter<MyCoursesAdapter.ViewHolder> {
    private Context context;
    private List<MyCoursesBean.DataBean> list;
    public onItemClickListener onItemClickListener;

    public MyCoursesAdapter(Context context) {
        this.context = context;
    }

    public void changeList(List<MyCoursesBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<MyCoursesBean.DataBean> getList() {
        return list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_courses, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The bean is made final so the click listener below reads the course from this binding.
        final MyCoursesBean.DataBean bean = list.get(i);
        viewHolder.tvCoursesName.setText(bean.getCourse_name());

        // Only an is_sign of 1 shows the label. Any other value hides it, so a recycled holder
        // drops the label.
        if (bean.getIs_sign() == 1) {
            // For a language other than the three cases, no image is set here, but the view is
            // still made visible.
            switch (PreferenceUtil.isLanguage(context)) {
                case "China":
                    viewHolder.imgStatus.setImageResource(R.drawable.course_label);
                    break;
                case "Italy":
                    viewHolder.imgStatus.setImageResource(R.drawable.course_label_i);
                    break;
                case "English":
                    viewHolder.imgStatus.setImageResource(R.drawable.course_label_e);
                    break;
            }
            viewHolder.imgStatus.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgStatus.setVisibility(View.GONE);
        }

        viewHolder.relativeMyCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 or below gives the NoDetail toast instead of a call to the listener.
                if (bean.getCourse_id() > 0) {
                    onItemClickListener.onItemClick(bean.getCourse_id());
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.NoDetail), Toast.LENGTH_SHORT).show();
                }
            }
        });
        imgDisplay(bean.getLogo(), viewHolder.imgPic);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(MyCoursesAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int id);
    }

    public void imgDisplay(String url, ImageView imageView) {
        // The URL counts as absent when it is null, empty or the literal text "null". For example,
        // "null" loads user_message_bg instead of making a network request.
        if (url != null && !url.equals("") && !url.equals("null")) {
            // Remote logos show avatar_driver while loading and on failure. fit and centerCrop
            // scale the image to the ImageView's bounds.
            Picasso.with(context).
                    load(url).
                    placeholder(R.drawable.avatar_driver).
                    error(R.drawable.avatar_driver).
                    fit().
                    centerCrop().
                    into(imageView);
        } else
            Picasso.with(context).
                    load(R.drawable.user_message_bg).
                    fit().
                    placeholder(R.drawable.user_message_bg).
                    error(R.drawable.user_message_bg).
                    centerCrop().
                    into(imageView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgPic)
        ImageView imgPic;
        @BindView(R.id.tvCoursesName)
        TextView tvCoursesName;
        @BindView(R.id.ivStatus)
        ImageView imgStatus;
        @BindView(R.id.relativeMyCourses)
        RelativeLayout relativeMyCourses;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
