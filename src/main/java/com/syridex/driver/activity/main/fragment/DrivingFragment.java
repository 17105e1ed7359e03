/*
 * Shows an in-progress trip for the driver: newInstance stores an order JSON string in the
 * arguments, and initViews parses it with Gson into a CurrentOrderBean and fills the distance,
 * start and end views from its order. The guide button opens navigation to the order's destination
 * coordinates. The parsed bean is kept in a field so the click handler can read those coordinates
 * later. setCurrentBilling and setFullCourse let the host push live text into the bound views
 * while the fragment is shown.
 */
package com.syridex.driver.activity.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.syridex.driver.MyApplication;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseFragment;
import com.syridex.driver.bean.CurrentOrderBean;
import com.syridex.driver.tools.OrdersTools;
import com.syridex.driver.tools.UserInfo;

/**
 * @描述: 行驶中
 */
public class DrivingFragment extends BaseFragment {
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvRemaining)
    TextView tvRemaining;
    @BindView(R.id.tvCurrentBilling)
    TextView tvCurrentBilling;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvStartPrompt)
    TextView tvStartPrompt;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvEndPrompt)
    TextView tvEndPrompt;
    Unbinder unbinder;
    /**
     * Filled in initViews and read again by onViewClicked for the destination latitude and
     * longitude.
     */
    private CurrentOrderBean currentOrderBean;

    public static DrivingFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        DrivingFragment fragment = new DrivingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_driving;
    }

    @Override
    protected void setRequest() {

    }

    @Override
    protected void initViews() {
        // The JSON stored under "message" by newInstance must deserialize to a CurrentOrderBean
        // whose getData().getOrder() is non-null, because every following line dereferences it.
        String string = getArguments().getString("message");
        currentOrderBean = new Gson().fromJson(string, CurrentOrderBean.class);
        // initViews needs the bound views, so it must run only after ButterKnife.bind in
        // onCreateView has filled them; tvRemaining starts with the order distance here, and
        // setFullCourse may later overwrite the same view.
        tvRemaining.setText(UserInfo.decimalFormatTwo(String.valueOf(currentOrderBean.getData().getOrder().getDistance())));
        tvStart.setText(currentOrderBean.getData().getOrder().getDeparture_name());
        tvEnd.setText(currentOrderBean.getData().getOrder().getDestination_name());
        tvStartPrompt.setText(currentOrderBean.getData().getOrder().getDeparture());
        tvEndPrompt.setText(currentOrderBean.getData().getOrder().getDestination());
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
        unbinder.unbind();
    }


    @OnClick(R.id.ibtGuide)
    public void onViewClicked() {
        // MyApplication.isGoogle picks the map app. Google Maps gets one "lat,lng" string, so 39.9
        // and 116.4 become "39.9,116.4", while OrdersTools.openGaoDeNavi gets latitude and
        // longitude as separate strings.
        if (MyApplication.isGoogle) {
            //打开Google地图
            OrdersTools.sendGoogleMap(getContext(), currentOrderBean.getData().getOrder().getDes_latitude() + "," + currentOrderBean.getData().getOrder().getDes_longitude());
        } else {
            //打开高德地图
            OrdersTools.openGaoDeNavi(getContext(), "", currentOrderBean.getData().getOrder().getDes_latitude() + "", currentOrderBean.getData().getOrder().getDes_longitude() + "", 0, 2);
        }
    }

    /**
     * 显示当前计费
     */
    public void setCurrentBilling(String msg) {
        // Views are null before bind and again after unbind in onDestroyView, so outside that
        // window the text update is dropped instead of applied.
        if (tvCurrentBilling != null) {
            tvCurrentBilling.setText(msg);
        }
    }

    /**
     * 显示全程
     */
    public void setFullCourse(String msg) {
        // Same guard as setCurrentBilling; this replaces the distance text that initViews set.
        if (tvRemaining != null) {
            tvRemaining.setText(msg);
        }
    }

}
