/*
 * Shows the payment or finish screen for one service day of an order, built from a JSON detail
 * passed in the arguments. newInstance stores the JSON and two status codes. initViews parses the
 * JSON, picks the day record (dirOrderBean) whose fees are shown, and toggles the payment,
 * other-amount and end panels by those codes. Clicks on close and other-amount go to the listener
 * set through setOnFragmentInteractionListener. setOtherAmount recomputes the total from
 * dirOrderBean, so it relies on initViews having taken the payment branch.
 */
package com.syridex.driver.activity.main.director;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.syridex.driver.bean.DirectorDetailBean;
import com.syridex.driver.tools.OrdersTools;
import com.syridex.driver.tools.PreferenceUtil;

import java.util.List;

public class DirectorFinishFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tvServiceDay)
    TextView tvServiceDay;
    @BindView(R.id.ibtClose)
    ImageButton ibtClose;
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tvOvertime)
    TextView tvOvertime;
    @BindView(R.id.tvOvertimeFee)
    TextView tvOvertimeFee;
    @BindView(R.id.tvOvernightFee)
    TextView tvOvernightFee;
    @BindView(R.id.relativeLayoutFee)
    RelativeLayout relativeLayoutFee;
    @BindView(R.id.linearLayoutFee)
    LinearLayout linearLayoutFee;
    @BindView(R.id.btOtherAmount)
    Button btOtherAmount;
    @BindView(R.id.tvOtherAmount)
    TextView tvOtherAmount;
    @BindView(R.id.relativeLayoutOtherAmount)
    RelativeLayout relativeLayoutOtherAmount;
    @BindView(R.id.linearLayoutPayment)
    LinearLayout linearLayoutPayment;
    @BindView(R.id.linearLayoutEnd)
    LinearLayout linearLayoutEnd;
    @BindView(R.id.tv_sub_day)
    TextView mtvSub;
    @BindView(R.id.tv_sub_money)
    TextView mtvSubMoney;

    private DirectorDetailBean.DataBean bean; // 传过来的对象
    private DirectorDetailBean.DataBean.DirOrderBean dirOrderBean; // 传过来的dir_order循环后的对象
    /**
     * Stays null until the setter is called; onViewClicked dereferences it without a check.
     */
    private DirectorFinishFragment.OnFragmentInteractionListener onFragmentInteractionListener;

    /**
     * The "status" key stores the day order's status and "orderStatus" the order status; initViews
     * reads them back under these same keys.
     */
    public static DirectorFinishFragment newInstance(String message, int dirStatus, int orderStatus) {
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("status", dirStatus);
        args.putInt("orderStatus", orderStatus);
        DirectorFinishFragment fragment = new DirectorFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_director_finish;
    }

    @Override
    protected void initViews() {
        // The returned tag is compared with "China" below; any other value shrinks two labels.
        String state = PreferenceUtil.isLanguage(getActivity());
        int orderStatus = getArguments().getInt("orderStatus");
        String json = getArguments().getString("message");
        // Starts as the day status from the arguments; the loop below may replace it with 11.
        int status = getArguments().getInt("status");
        // Stays -1 when no day record has status 11, including when the list is empty.
        int notPayPosition = -1;
        Log.e("message", json);
        bean = new Gson().fromJson(json, DirectorDetailBean.DataBean.class);
        List<DirectorDetailBean.DataBean.DirOrderBean> dirOrderList = bean.getDir_order();
        // The last match wins: day statuses [6, 11, 11] give notPayPosition 2 and status 11.
        for (int i = 0; i < dirOrderList.size(); i++) { // 找到未完成状态的索引值
            DirectorDetailBean.DataBean.DirOrderBean dirOrder = dirOrderList.get(i);
            if (dirOrder.getStatus() == 11) {
                status = dirOrder.getStatus();
                notPayPosition = i; // 记录第几天
            }
        }
        // Codes 12, 13, 10 and 2 build the payment panel, 14 only the end panel, and any other
        // code leaves the layout as inflated.
        if (orderStatus == 12 || orderStatus == 13 || orderStatus == 10 || orderStatus == 2) {
            //全部下线和到达服务点的今日服务完成页面；未支付的当日订单详情页面；
            linearLayoutPayment.setVisibility(View.VISIBLE);
            // Hourly orders always show the first day record; a status other than 4, 5 or 11 keeps
            // the label from the layout.
            if (bean.getTime_unit() == 1) {// 如果按小时计费
                dirOrderBean = bean.getDir_order().get(0);
                if (status == 4) { // 未确定支付
                    tvServiceDay.setText(getString(R.string.confirmOrder));
                } else if (status == 5) {// 未支付
                    tvServiceDay.setText(getString(R.string.waitForPayment));
                } else if (status == 11) {
                    tvServiceDay.setText(getString(R.string.PassengerCashPayment));
                    btOtherAmount.setVisibility(View.GONE);
                }
            } else {// 按天计费
                // The label is 1-based, so notPayPosition 2 shows day 3.
                if (notPayPosition != -1) {// 说明有未支付流程
                    tvServiceDay.setText(getString(R.string.TheFirst) + (notPayPosition + 1) + getString(R.string.day) + getString(R.string.orders));
                    dirOrderBean = bean.getDir_order().get(notPayPosition);
                } else {// 正常完成流程
                    // Here the first record's fees are shown, but the label still counts finished
                    // days plus one.
                    if (orderStatus == 13 || orderStatus == 12) {// 如果是下线或者完成页面，这里显示的是从到达服务上来的；
                        dirOrderBean = bean.getDir_order().get(0);
                        tvServiceDay.setText(getString(R.string.TheFirst) + (bean.getFinish_service_qty() + 1) + getString(R.string.day) + getString(R.string.orders));
                    } else {
                        tvServiceDay.setText(getString(R.string.TheFirst) + (bean.getFinish_service_qty() + 1) + getString(R.string.day) + getString(R.string.orders));
                        // With finish_service_qty 2 this shows the third record, labelled day 3;
                        // the list must hold more records than finished days or get throws.
                        dirOrderBean = bean.getDir_order().get(bean.getFinish_service_qty());
                    }
                }
            }
            Log.d("aabbcc", "dirOrderBean=" + dirOrderBean + "     navDay=" + notPayPosition + "    orderStatus=" + orderStatus);
            // Each amount is converted to a string and formatted by OrdersTools.getAmount for
            // display.
            tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(dirOrderBean.getOrder_amount())));
            tvOvertime.setText(getString(R.string.OvertimeFee) + "(" + dirOrderBean.getOver_time() + getString(R.string.hour) + ")");
            tvOvertimeFee.setText(OrdersTools.getAmount(getContext(), String.valueOf(dirOrderBean.getOver_time_fee())));
            tvOvernightFee.setText(OrdersTools.getAmount(getContext(), String.valueOf(dirOrderBean.getOver_night_fee())));
            // status may be 11 from the loop, which matches none of these branches, so the close
            // button keeps its layout visibility.
            if (status == 4) {// 未确定
                ibtClose.setVisibility(View.GONE);
            } else if (status == 5) {// 未支付
                relativeLayoutOtherAmount.setVisibility(View.VISIBLE);
                tvOtherAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(dirOrderBean.getOrder_amount())));
                btOtherAmount.setVisibility(View.GONE);
                ibtClose.setVisibility(View.VISIBLE);
            } else if (status == 6 || status == 7) { // 已完成
                tvServiceDay.setText(getString(R.string.TodayServiceFinish));
                linearLayoutPayment.setVisibility(View.GONE);
                relativeLayoutOtherAmount.setVisibility(View.GONE);
                linearLayoutEnd.setVisibility(View.VISIBLE);
                ibtClose.setVisibility(View.VISIBLE);
                // getDimension returns pixels, so the size is applied in pixel units to avoid
                // scaling it a second time.
                if(state.equals("China")==false)//如果不是中文
                {
                    mtvSub.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.sp_8));
                    mtvSubMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.sp_8));
                    Log.e("TextSize", "" + mtvSub.getTextSize());
                }

            }
        } else if (orderStatus == 14) {
            // 今日全部完成
            tvServiceDay.setText(getString(R.string.TodayServiceFinish));
            linearLayoutEnd.setVisibility(View.VISIBLE);
            // Same shrink as in the finished-day case above.
            if(state.equals("China")==false)//如果不是中文
            {
                mtvSub.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.sp_8));
                mtvSubMoney.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.sp_8));
                Log.e("TextSize", "" + mtvSub.getTextSize());
            }
        }
    }

    /**
     * No request is made; everything shown comes from the arguments.
     */
    @Override
    protected void setRequest() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by super, so the @BindView fields point into this
        // fragment's layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so setOtherAmount or setTvOtherAmount must not be
        // called until the view is rebuilt.
        unbinder.unbind();
    }

    @OnClick({R.id.ibtClose, R.id.btOtherAmount})
    public void onViewClicked(View view) {
        // The two ids come from the @OnClick list above; the default case does nothing.
        switch (view.getId()) {
            case R.id.ibtClose:
                // 回到首页
                onFragmentInteractionListener.onBack();
                break;
            case R.id.btOtherAmount:
                // 设置其他金额界面
                onFragmentInteractionListener.onSetOtherAmount();
                break;
            default:
        }
    }

    public void setOnFragmentInteractionListener(DirectorFinishFragment.OnFragmentInteractionListener onFragmentInteractionListener) {
        this.onFragmentInteractionListener = onFragmentInteractionListener;
    }

    public interface OnFragmentInteractionListener {
        void onBack();

        void onSetOtherAmount();
    }

    /**
     * 设置其他金额
     *
     * @param otherAmount 其他金额
     */
    public void setOtherAmount(String otherAmount) {
        // The empty string and these zero spellings count as no extra amount; mapping them to "0"
        // also keeps Double.valueOf from failing on "". Other forms, such as "0.000", take the
        // else branch.
        if (otherAmount.equals("") || otherAmount.equals("0") || otherAmount.equals("0.") || otherAmount.equals("0.0") || otherAmount.equals("0.00")) {
            // 没有设置其他费用
            btOtherAmount.setText(getString(R.string.otherAmount));
            otherAmount = "0";
        } else {
            // 设置其他费用
            btOtherAmount.setText(getString(R.string.otherAmount) + " " + OrdersTools.getAmount(getContext(), otherAmount));
        }
        // With an order_amount of 200 and otherAmount "50", the total shown is 250.0 before
        // formatting; text that is not a number makes Double.valueOf throw.
        double amount = dirOrderBean.getOrder_amount() + Double.valueOf(otherAmount);
        tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(amount)));
    }

    /**
     * 未支付时设置其他金额展示
     *
     * @param otherAmount 其他金额
     */
    public void setTvOtherAmount(String otherAmount) {
        // The same zero spellings as setOtherAmount decide whether the amount row is shown.
        if (!otherAmount.equals("") && !otherAmount.equals("0") && !otherAmount.equals("0.") && !otherAmount.equals("0.0") && !otherAmount.equals("0.00")) { // 设置了其他金额时显示
            relativeLayoutOtherAmount.setVisibility(View.VISIBLE);
            tvOtherAmount.setText(OrdersTools.getAmount(getContext(), otherAmount));
        }
        // Runs whatever the amount, so the unpaid screen always hides the edit button and offers
        // close.
        btOtherAmount.setVisibility(View.GONE);
        ibtClose.setVisibility(View.VISIBLE);
    }

}
