/*
 * Shows one order card built entirely from a JSON string passed to newInstance. initViews parses
 * that string into a DirectorDetailBean.DataBean and derives one orderStatus from it. It then
 * fills the header date, the passenger and duration line, the departure, a shortened stop list and
 * the remark, and uses orderStatus to choose which of the reject button, amount row and action row
 * appear. Tapping a stop or the guide button opens RouteDetailsActivity with the order id and
 * departure. The reject button is passed on to the OnFragmentInteractionListener that the host
 * must set first.
 */
package com.syridex.driver.activity.main.director;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseFragment;
import com.syridex.driver.adapter.DirectorGrabOrderAdapter;
import com.syridex.driver.bean.DirectorDetailBean;
import com.syridex.driver.tools.DateTool;
import com.syridex.driver.tools.OrdersTools;
import com.syridex.driver.tools.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class DirectorGrabOrdersFragment extends BaseFragment {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDayCount)
    TextView tvDayCount;
    @BindView(R.id.relativeLayoutBookingOrders)
    RelativeLayout relativeLayoutBookingOrders;
    @BindView(R.id.ibtClose)
    ImageButton ibtClose;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.linearLayoutImg)
    LinearLayout linearLayoutImg;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvStartPrompt)
    TextView tvStartPrompt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linearLayoutSafetySeats)
    LinearLayout linearLayoutSafetySeats;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.linearLayoutTip)
    LinearLayout linearLayoutTip;
    @BindView(R.id.ibtGuide)
    ImageButton ibtGuide;
    @BindView(R.id.ibtPhone)
    ImageButton ibtPhone;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.tvRemark)
    TextView tvRemark;

    /**
     * Kept from onCreateView so onDestroyView can release the bound view fields.
     */
    Unbinder unbinder;

    private DirectorGrabOrderAdapter adapter;
    /**
     * Must be set through setOnFragmentInteractionListener before the reject button is tapped,
     * because onViewClicked calls it directly.
     */
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Copied from the bean in initViews and sent both to the reject callback and to
     * RouteDetailsActivity.
     */
    private int orderId;

    private int carType;

    private DirectorDetailBean.DataBean bean;
    /**
     * Drives every visibility decision below; it stays 0 when the bean's status is neither 1 nor
     * 13 and dir_order is null or empty.
     */
    private int orderStatus;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_director_grab_order;
    }

    /**
     * The fragment's only data source: message must be a JSON object matching
     * DirectorDetailBean.DataBean, which initViews reads back.
     */
    public static DirectorGrabOrdersFragment newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        DirectorGrabOrdersFragment fragment = new DirectorGrabOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No network request is made here; everything comes from the arguments bundle.
     */
    @Override
    protected void setRequest() {
    }

    @Override
    protected void initViews() {
        adapter = new DirectorGrabOrderAdapter(getContext());
        // Assumes the fragment was created through newInstance, so the bundle holds the message
        // key.
        String message = getArguments().getString("message");

        Log.e("message---initViews", message);

        bean = new Gson().fromJson(message, DirectorDetailBean.DataBean.class);

        orderId = bean.getOrder_id();

        carType = bean.getCar_type();

        // Status 1 is used as is. Status 13 picks the dir_order entry indexed by
        // finish_service_qty, so with 2 finished days the third entry (index 2) decides. Any other
        // status uses the first dir_order entry when there is one.
        if (bean.getStatus() == 1) {
            orderStatus = bean.getStatus();
        } else if (bean.getStatus() == 13) {
            orderStatus = bean.getDir_order().get(bean.getFinish_service_qty()).getStatus();
        } else if (bean.getDir_order() != null && bean.getDir_order().size() > 0) {
            orderStatus = bean.getDir_order().get(0).getStatus();
        }
        Log.d("GrabOrders", "orderStatus=" + orderStatus);
        // Once at least one day is finished, the header shows the next day number:
        // finish_service_qty 2 gives TheFirst + 3 + DayService. Otherwise it shows the appointment
        // time in a format chosen by the saved language.
        if (bean.getFinish_service_qty() != 0) {
            tvDate.setText(getString(R.string.TheFirst) + (bean.getFinish_service_qty() + 1) + getString(R.string.DayService));
            // Status 10 keeps the same day number but uses the DaysHaveNotStarted suffix.
            if (orderStatus == 10){//待开始
                tvDate.setText(getString(R.string.TheFirst) + (bean.getFinish_service_qty() + 1) + getString(R.string.DaysHaveNotStarted));
            }
        } else {
            // Any language other than Italy or China falls back to month-first order.
            String language = PreferenceUtil.isLanguage(getContext());
            if (language.equals("Italy")){//意大利
                tvDate.setText(DateTool.getTimeTimestamp(bean.getAppoint_time(), "dd/MM/yyyy HH:mm"));
            }else if (language.equals("China")){//中国
                tvDate.setText(DateTool.getTimeTimestamp(bean.getAppoint_time(), "yyyy/MM/dd HH:mm"));
            }else {
                tvDate.setText(DateTool.getTimeTimestamp(bean.getAppoint_time(), "MM/dd/yyyy HH:mm"));
            }
        }

        // Renders as "(N people/duration)", where OrdersTools formats the duration from
        // service_qty and time_unit.
        tvDayCount.setText("(" + bean.getPassengers_num() + getString(R.string.people) + "/" +
                OrdersTools.getServiceQty(getContext(), bean.getService_qty(), bean.getTime_unit()) + ")");
        tvStart.setText(bean.getDeparture_name());
        tvStartPrompt.setText(bean.getDeparture());


        // The card shows at most two stops followed by a placeholder stop named viewAll. With five
        // stops, the adapter gets stops 0 and 1 plus the placeholder.
        if (bean.getOrder_stroke().size() > 2) {
            List<DirectorDetailBean.DataBean.OrderStrokeBean> list = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                list.add(bean.getOrder_stroke().get(i));
            }

            DirectorDetailBean.DataBean.OrderStrokeBean orderStrokeBean = new DirectorDetailBean.DataBean.OrderStrokeBean();
            orderStrokeBean.setName(getString(R.string.viewAll));

            list.add(orderStrokeBean);
            adapter.changeList(list);
        } else {
            DirectorDetailBean.DataBean.OrderStrokeBean orderStrokeBean = new DirectorDetailBean.DataBean.OrderStrokeBean();
            orderStrokeBean.setName(getString(R.string.viewAll));
            // With two stops or fewer, the placeholder is appended to the bean's own order_stroke
            // list, so that list grows by one.
            bean.getOrder_stroke().add(orderStrokeBean);
            adapter.changeList(bean.getOrder_stroke());
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Tapping the view-all row opens the full route screen with the same extras that the guide
        // button sends.
        adapter.setOnItemListenerListener(new DirectorGrabOrderAdapter.OnItemListener() {
            @Override
            public void onItemClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderId);
                bundle.putString("departure_name", bean.getDeparture_name());
                bundle.putString("departure", bean.getDeparture());
                // Coordinates are sent as strings because RouteDetailsActivity reads all four
                // location extras with getIntentStringValue.
                bundle.putString("lat", bean.getDep_latitude() + "");
                bundle.putString("lon", bean.getDep_longitude() + "");
                startNewAct(RouteDetailsActivity.class, bundle);
            }
        });

        // Only a non-empty remark makes this row visible and fills tvRemark.
        if (!bean.getRemark().equals("")) {
            linearLayoutSafetySeats.setVisibility(View.VISIBLE);
            tvRemark.setText(bean.getRemark());
        }

        // Statuses 1, 5, 10 and 11 show the order amount and the reject button. Status 11 then
        // hides the reject button again.
        if (orderStatus == 1 || orderStatus == 5 || orderStatus == 10 || orderStatus == 11) {
            ibtClose.setVisibility(View.VISIBLE);
            linearLayoutTip.setVisibility(View.VISIBLE);
            tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(bean.getOrder_amount())));
            if (orderStatus == 11) {
                ibtClose.setVisibility(View.GONE);
            }
        }
        // Statuses 2, 3 and 12 show the action row and always hide the reject button.
        if (orderStatus == 3 || orderStatus == 12 || orderStatus == 2) {
            linearLayout.setVisibility(View.VISIBLE);
            ibtClose.setVisibility(View.GONE);
        }

        // Status 3 replaces the header. Hourly orders (time_unit 1) show the service length in
        // hours; others show the current day, so 0 finished days gives day 1.
        if (orderStatus == 3) {
            ibtClose.setVisibility(View.GONE);
            if (bean.getTime_unit() == 1){
                tvDate.setText(getString(R.string.service)+bean.getService_qty()+getString(R.string.hour));
            }else {
                tvDate.setText(getString(R.string.TheFirst) + (bean.getFinish_service_qty() + 1) + getString(R.string.DayService));
            }
        }else {
            // Drops any queued minute-tick message when the order is not in status 3.
            mHandler.removeMessages(1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view inflated by the base class and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which is why pending ticks are removed here and
        // the handler checks tvDate before using it.
        unbinder.unbind();
        mHandler.removeMessages(1);
    }

    /**
     * All three buttons share this handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.ibtClose, R.id.ibtGuide, R.id.ibtPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtClose:
                onFragmentInteractionListener.onRejectOrders(orderId, carType);
                break;
            case R.id.ibtGuide:
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderId);
                bundle.putString("departure_name", bean.getDeparture_name());
                bundle.putString("departure", bean.getDeparture());
                bundle.putString("lat", bean.getDep_latitude() + "");
                bundle.putString("lon", bean.getDep_longitude() + "");
                startNewAct(RouteDetailsActivity.class, bundle);
                break;
            case R.id.ibtPhone:
                // Prefixes a plus sign to the stored number before dialing.
                takePhone("+" + bean.getUser().getTel());
                break;
        }
    }

    /**
     * The no-argument Handler attaches to the looper of the thread that constructs the fragment.
     * Message 1 rewrites tvDate with the service time of the first dir_order entry.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (tvDate != null)
                    tvDate.setText(OrdersTools.getServiceTime(getContext(), bean.getDir_order().get(0).getDeparture_time()));
            }
        }
    };

    /**
     * Sends message 1 to mHandler every 60 seconds without end. An interrupt is only printed, and
     * the loop keeps going.
     */
    public class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            do {
                try {
                    Thread.sleep(60000);
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (true);
        }
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    /**
     * Host callback for the reject button; it receives the order id and car type read from the
     * bean.
     */
    public interface OnFragmentInteractionListener {

        void onRejectOrders(int orderId, int carType);
    }
}
