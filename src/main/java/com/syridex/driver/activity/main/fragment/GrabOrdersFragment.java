/*
 * Presents a pushed order offer to the driver. newInstance stores the push JSON under "message".
 * initViews parses it into a PushOrderBean, keeps the order id and car type, and fills either the
 * ordinary-order panel or the booking-order panel, depending on whether an appointment time is
 * set. Both panels share the start, end and tip views. The close button reports a rejection of the
 * kept order id and car type through the listener set by setOnFragmentInteractionListener.
 */
package com.syridex.driver.activity.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseFragment;
import com.syridex.driver.bean.PushOrderBean;
import com.syridex.driver.tools.DateTool;
import com.syridex.driver.tools.OrdersTools;
import com.syridex.driver.tools.PreferenceUtil;
import com.syridex.driver.tools.UserInfo;

/**
 * @描述: 抢单
 */
public class GrabOrdersFragment extends BaseFragment {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvBookFullCourse)
    TextView tvBookFullCourse;
    @BindView(R.id.relativeLayoutBookingOrders)
    RelativeLayout relativeLayoutBookingOrders;
    @BindView(R.id.tvFullCourse)
    TextView tvFullCourse;
    @BindView(R.id.relativeLayoutOrdinaryOrders)
    RelativeLayout relativeLayoutOrdinaryOrders;
    Unbinder unbinder;
    @BindView(R.id.ibtClose)
    ImageButton ibtClose;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvStartPrompt)
    TextView tvStartPrompt;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvEndPrompt)
    TextView tvEndPrompt;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.linearLayoutTip)
    LinearLayout linearLayoutTip;
    @BindView(R.id.linearLayoutImg)
    LinearLayout linearLayoutImg;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * orderId and carType are copied from the bean in initViews, so onViewClicked can report them
     * without parsing the JSON again.
     */
    private int orderId;
    private int carType;

    public static GrabOrdersFragment newInstance(String Info) {
        Bundle args = new Bundle();
        args.putString("message", Info);
        GrabOrdersFragment fragment = new GrabOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_grab_orders;
    }

    @Override
    protected void setRequest() {

    }

    @Override
    protected void initViews() {
        String message = getArguments().getString("message");
        PushOrderBean pushOrderBean = new Gson().fromJson(message, PushOrderBean.class);
        orderId = pushOrderBean.getOrder_id();
        carType = pushOrderBean.getCar_type();
        // An appoint_time of "0" marks an order with no appointment; any other value is treated as
        // a time and passed to DateTool. Only the chosen panel is made visible here.
        if (pushOrderBean.getAppoint_time().equals("0")) {
            //普通订单
            relativeLayoutOrdinaryOrders.setVisibility(View.VISIBLE);
            tvStart.setText(pushOrderBean.getDeparture_name());
            tvEnd.setText(pushOrderBean.getDestination_name());
            tvStartPrompt.setText(pushOrderBean.getDeparture());
            tvEndPrompt.setText(pushOrderBean.getDestination());
            tvFullCourse.setText(UserInfo.decimalFormatTwo(String.valueOf(pushOrderBean.getOrder_distance())));
            // The tip row is shown only for a non-zero tip; a tip of 0.0 leaves the row as the
            // layout defines it.
            if (pushOrderBean.getTip_fee() != 0.0) {
                linearLayoutTip.setVisibility(View.VISIBLE);
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(pushOrderBean.getTip_fee())));
            }
        } else {
            //预约订单
            relativeLayoutBookingOrders.setVisibility(View.VISIBLE);

            String mLanguage = PreferenceUtil.isLanguage(getActivity());
            String time;
            // The date pattern follows the stored language: "China" uses a year-first pattern with
            // Chinese characters, "Italy" puts the day first, and any other value puts the month
            // first.
            if (mLanguage.equals("China")) {
                time = DateTool.getTimeTimestamp(pushOrderBean.getAppoint_time(), "yyyy年MM月dd日 HH:mm");
            } else if("Italy".equals(mLanguage)){
                time = DateTool.getTimeTimestamp(pushOrderBean.getAppoint_time(), "dd/MM/yyyy HH:mm");
            } else {
                time = DateTool.getTimeTimestamp(pushOrderBean.getAppoint_time(), "MM/dd/yyyy HH:mm");
            }
            tvDate.setText(time);
            tvStart.setText(pushOrderBean.getDeparture_name());
            tvEnd.setText(pushOrderBean.getDestination_name());
            tvStartPrompt.setText(pushOrderBean.getDeparture());
            tvEndPrompt.setText(pushOrderBean.getDestination());
            // The booking panel has its own distance view, tvBookFullCourse, while the ordinary
            // branch writes to tvFullCourse.
            tvBookFullCourse.setText(UserInfo.decimalFormatTwo(String.valueOf(pushOrderBean.getOrder_distance())));
            if (pushOrderBean.getTip_fee() != 0.0) {
                linearLayoutTip.setVisibility(View.VISIBLE);
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(pushOrderBean.getTip_fee())));
            }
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
        unbinder.unbind();
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    @OnClick(R.id.ibtClose)
    public void onViewClicked() {
        // The listener is called without a null check, so the host must set it first; the call
        // reports the ids saved in initViews.
        onFragmentInteractionListener.onRejectOrders(orderId, carType);
    }

    /**
     * Implemented by the host to handle the driver turning down the offer.
     */
    public interface OnFragmentInteractionListener {
        void onRejectOrders(int orderId, int carType);
    }
}
