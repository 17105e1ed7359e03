package com.syridex.driver.activity.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.syridex.driver.MyApplication;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseFragment;
import com.syridex.driver.bean.MyOrdersDetailsBean;
import com.syridex.driver.tools.DateTool;
import com.syridex.driver.tools.OrdersTools;
import com.syridex.driver.tools.PreferenceUtil;
import com.syridex.driver.tools.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @描述: 接乘客
 */
public class PickPassengersFragment extends BaseFragment {
    @BindView(R.id.imgAvatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.relativeLayoutOrdinaryOrders)
    RelativeLayout relativeLayoutOrdinaryOrders;
    @BindView(R.id.tvFromYou)
    TextView tvFromYou;
    @BindView(R.id.relativeLayoutBookingOrders)
    RelativeLayout relativeLayoutBookingOrders;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvBookFullCourse)
    TextView tvBookFullCourse;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvStartPrompt)
    TextView tvStartPrompt;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvEndPrompt)
    TextView tvEndPrompt;
    Unbinder unbinder;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    private MyOrdersDetailsBean.DataBean orderBean;

    /**
     * The message is the order-level JSON: CurrentOrderBean's order at status 2 or
     * MyOrdersDetailsBean's data at status 10. MyOrdersDetailsBean.DataBean declares every field
     * read here, so both shapes are parsed into it.
     */
    public static PickPassengersFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        PickPassengersFragment fragment = new PickPassengersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_pick_passengers;
    }

    @Override
    protected void setRequest() {

    }

    @Override
    protected void initViews() {
        orderBean = new Gson().fromJson(getArguments().getString("message"), MyOrdersDetailsBean.DataBean.class);
        tvNickname.setText(orderBean.getUser().getNickname());
        imgDisplay(orderBean.getUser().getAvatar(), imgAvatar);
        tvStart.setText(orderBean.getDeparture_name());
        tvEnd.setText(orderBean.getDestination_name());
        tvStartPrompt.setText(orderBean.getDeparture());
        tvEndPrompt.setText(orderBean.getDestination());
        // Status 10 is a booking not yet started: it shows the appointment and the trip length,
        // which setBookFullCourse refreshes. Otherwise the driver is on the way and setFromYou
        // fills the distance to the passenger.
        if (orderBean.getStatus() == 10) {
            relativeLayoutBookingOrders.setVisibility(View.VISIBLE);
            String mLanguage = PreferenceUtil.isLanguage(getActivity());
            String time;
            if (mLanguage.equals("China")) {
                time = DateTool.getTimeTimestamp(String.valueOf(orderBean.getAppoint_time()), "yyyy年MM月dd日 HH:mm");
            } else if ("Italy".equals(mLanguage)) {
                time = DateTool.getTimeTimestamp(String.valueOf(orderBean.getAppoint_time()), "dd/MM/yyyy HH:mm");
            } else {
                time = DateTool.getTimeTimestamp(String.valueOf(orderBean.getAppoint_time()), "MM/dd/yyyy HH:mm");
            }
            tvDate.setText(time);
            tvBookFullCourse.setText(UserInfo.decimalFormatTwo(String.valueOf(orderBean.getOrder_distance())));
        } else {
            relativeLayoutOrdinaryOrders.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which the setters below rely on.
        unbinder.unbind();
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    @OnClick({R.id.ibtGuide, R.id.ibtPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtGuide:
                // Navigates to the pick-up point.
                if (MyApplication.isGoogle) {
                    //打开Google地图
                    OrdersTools.sendGoogleMap(getContext(), orderBean.getDep_latitude() + "," + orderBean.getDep_longitude());
                } else {
                    //打开高德地图
                    OrdersTools.openGaoDeNavi(getContext(), "", orderBean.getDep_latitude() + "", orderBean.getDep_longitude() + "", 0, 2);
                }
                break;
            case R.id.ibtPhone:
                takePhone("+" + orderBean.getUser().getTel());
                break;
        }
    }

    /**
     * 距离乘客 (km); a distance reply can arrive before the view exists or after it is gone.
     */
    public void setFromYou(String msg) {
        if (tvFromYou != null) {
            tvFromYou.setText(msg);
        }
    }

    /**
     * 预约订单全程 (km)
     */
    public void setBookFullCourse(String msg) {
        if (tvBookFullCourse != null) {
            tvBookFullCourse.setText(msg);
        }
    }

    /**
     * MainActivity's hook into this screen; the screen itself hands nothing back (cancel and
     * on-board are MainActivity's own buttons).
     */
    public interface OnFragmentInteractionListener {
    }
}
