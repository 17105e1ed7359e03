/*
 * Shows the fare breakdown while payment is pending and lets the host add an extra amount.
 * newInstance stores the JSON and a mode string. In mode "main", initViews parses a
 * CurrentOrderBean and keeps it; in any other mode it parses a MyOrdersDetailsBean and shows a
 * payment status and the close button. In both modes the car type chooses between an itemized
 * breakdown (types 1, 4, 5, 6) and a single table-pricing amount (types 2, 7). The other-amount
 * button calls the host's onSetOtherAmount, setOtherAmount recomputes the total from the stored
 * CurrentOrderBean, and setWaitForPayment switches the screen to the waiting state.
 */
package com.syridex.driver.activity.main.fragment;

import android.os.Bundle;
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
import com.syridex.driver.bean.CurrentOrderBean;
import com.syridex.driver.bean.MyOrdersDetailsBean;
import com.syridex.driver.tools.OrdersTools;
import com.syridex.driver.tools.PreferenceUtil;
import com.syridex.driver.tools.UserInfo;

public class PaymentFragment extends BaseFragment {
    /**
     * Holds the PaymentFragment_ViewBinding from onCreateView until onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tvOrderAmount)
    TextView tvOrderAmount;
    @BindView(R.id.tvStartingPrice)
    TextView tvStartingPrice;
    @BindView(R.id.tvMileage)
    TextView tvMileage;
    @BindView(R.id.tvMileagePrice)
    TextView tvMileagePrice;
    @BindView(R.id.tvDurationFee)
    TextView tvDurationFee;
    @BindView(R.id.tvDurationFeePrice)
    TextView tvDurationFeePrice;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.btOtherAmount)
    Button btOtherAmount;
    @BindView(R.id.ibtClose)
    ImageButton ibtClose;
    @BindView(R.id.tvFail)
    TextView tvFail;
    @BindView(R.id.relativeLayoutFee)
    RelativeLayout relativeLayoutFee;
    @BindView(R.id.relativeLayoutTablePricing)
    RelativeLayout relativeLayoutTablePricing;
    @BindView(R.id.tvTablePricing)
    TextView tvTablePricing;
    @BindView(R.id.linearLayoutFee)
    LinearLayout linearLayoutFee;
    @BindView(R.id.tvMoveFee)
    TextView mTvMoveFee;
    @BindView(R.id.tvMoveFeePrice)
    TextView mTvMoveFeePrice;
    @BindView(R.id.tvNightFeePrice)
    TextView mTvNightPrice;
    private OnFragmentInteractionListener onFragmentInteractionListener;
    /**
     * Set in initViews from the parsed order and read by setOtherAmount and the onSetOtherAmount
     * callback; it is 0 until initViews runs.
     */
    private int carType;
    /**
     * Only set in mode "main". setOtherAmount reads it, so that method must not be called in the
     * other mode.
     */
    private CurrentOrderBean currentOrderBean;

    public static PaymentFragment newInstance(String message, String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("message", message);
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {

        // type must be present, because a null type throws NullPointerException at the equals
        // below.
        String type=getArguments().getString("type");
        String message=getArguments().getString("message");
        Gson gson=new Gson();
        // getDimension returns pixels already scaled for the display, and COMPLEX_UNIT_PX applies
        // them without scaling a second time. Any language setting other than "China" gets this
        // smaller size for tvFail.
        if (!PreferenceUtil.isLanguage(getActivity()).equals("China")){
            tvFail.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sp_8));
        }
        if (type.equals("main")){
            currentOrderBean=gson.fromJson(message,CurrentOrderBean.class);
            // getData(), getOrder() and getFee() are chained without null checks, so the JSON must
            // contain the whole path.
            CurrentOrderBean.DataBean.OrderBean.FeeBean fee=currentOrderBean.getData().getOrder().getFee();
            carType=currentOrderBean.getData().getOrder().getCar_type();
            tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTotal_cost())));
            // Types 1, 4, 5 and 6 show the itemized fee panel. Types other than these and 2 and 7
            // show only the total.
            if (carType==1||carType==4||carType==5||carType==6){
                relativeLayoutFee.setVisibility(View.VISIBLE);
                tvStartingPrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getStarting_fee())));
                // The distance goes through UserInfo.decimalFormatTwo before the km unit is
                // appended.
                tvMileage.setText(getString(R.string.mileage) + "(" + UserInfo.decimalFormatTwo(String.valueOf(fee.getTotal_distance())) + getString(R.string.km) + ")");
                tvMileagePrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getMileage_fee())));
                // The (int) cast truncates the minutes, so a total_time of 12.9 shows as 12.
                tvDurationFee.setText(getString(R.string.durationFee) + "(" + (int) fee.getTotal_time() + getString(R.string.minute) + ")");
                tvDurationFeePrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTimer_fee())));
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTip_fee())));
                mTvMoveFeePrice.setText(OrdersTools.getAmount(getContext(),String.valueOf(fee.getRemote_fee())));
                mTvNightPrice.setText(OrdersTools.getAmount(getContext(),String.valueOf(fee.getNight_fee())));
            }else if (carType==2||carType==7){
                // In mode "main", types 2 and 7 show the button with the table-pricing label so
                // the host can supply that amount.
                btOtherAmount.setVisibility(View.VISIBLE);
                btOtherAmount.setText(getString(R.string.TablePricing));
                relativeLayoutTablePricing.setVisibility(View.VISIBLE);
                // Table pricing excludes the tip: total_cost 50 with tip_fee 5 shows 45.
                tvTablePricing.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTotal_cost()-fee.getTip_fee())));
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTip_fee())));
            }

        }else {
            MyOrdersDetailsBean myOrdersDetailsBean=gson.fromJson(message,MyOrdersDetailsBean.class);
            MyOrdersDetailsBean.DataBean.FeeBean fee=myOrdersDetailsBean.getData().getFee();
            carType=myOrdersDetailsBean.getData().getCar_type();
            tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTotal_cost())));
            // In this mode the amount cannot be changed, so the button is hidden whatever the car
            // type.
            btOtherAmount.setVisibility(View.GONE);
            // Status 5 shows the waiting-for-payment text, and any other status shows the
            // cash-payment text.
            if (myOrdersDetailsBean.getData().getStatus()==5){
                tvFail.setText(getString(R.string.waitingForPassengersToPay));
            }else {
                tvFail.setText(getString(R.string.PassengerCashPayment));
            }
            ibtClose.setVisibility(View.VISIBLE);
            if (carType==1||carType==4||carType==5||carType==6){
                relativeLayoutFee.setVisibility(View.VISIBLE);
                tvStartingPrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getStarting_fee())));
                tvMileage.setText(getString(R.string.mileage) + "(" + UserInfo.decimalFormatTwo(String.valueOf(fee.getTotal_distance())) + getString(R.string.km) + ")");
                tvMileagePrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getMileage_fee())));
                tvDurationFee.setText(getString(R.string.durationFee) + "(" + (int) fee.getTotal_time() + getString(R.string.minute) + ")");
                tvDurationFeePrice.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTimer_fee())));
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTip_fee())));
                mTvMoveFeePrice.setText(OrdersTools.getAmount(getContext(),String.valueOf(fee.getRemote_fee())));
                mTvNightPrice.setText(OrdersTools.getAmount(getContext(),String.valueOf(fee.getNight_fee())));
            }else if (carType==2||carType==7){
                relativeLayoutTablePricing.setVisibility(View.VISIBLE);
                // Same tip-free amount as in mode "main", but the button stays hidden.
                tvTablePricing.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTotal_cost()-fee.getTip_fee())));
                tvTip.setText(OrdersTools.getAmount(getContext(), String.valueOf(fee.getTip_fee())));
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

    @OnClick({R.id.ibtClose, R.id.btOtherAmount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtClose:
                onFragmentInteractionListener.onBack();
                break;
            case R.id.btOtherAmount:
                // Passes the current car type to the host; the listener must already be set, or
                // this throws NullPointerException.
                onFragmentInteractionListener.onSetOtherAmount(carType);
                break;
        }
    }

    public void setOnFragmentInteractionListener(OnFragmentInteractionListener listener) {
        onFragmentInteractionListener = listener;
    }

    /**
     * Recomputes the displayed total from the original fee on each call, so a second call replaces
     * the earlier extra amount instead of adding to it.
     */
    public void setOtherAmount(String otherAmount) {
        if (carType==1||carType==4||carType==5||carType==6){
            // Empty and zero-like inputs reset the label and count as 0. A value such as "0.000"
            // is not in this list, so it is shown as an amount.
            if (otherAmount.equals("")||otherAmount.equals("0")||otherAmount.equals("0.")||otherAmount.equals("0.0")||otherAmount.equals("0.00")){
                btOtherAmount.setText(getString(R.string.otherAmount));
                otherAmount="0";
            }else{
                btOtherAmount.setText(getString(R.string.otherAmount) + " " + OrdersTools.getAmount(getContext(), otherAmount));
            }
            double totalCost = currentOrderBean.getData().getOrder().getFee().getTotal_cost();
            // total_cost 30.5 with otherAmount "4.5" gives 35.0. Double.valueOf throws
            // NumberFormatException for text that is not a number.
            double total = totalCost + Double.valueOf(otherAmount);
            tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(total)));
        }else if (carType==2||carType==7){
            btOtherAmount.setVisibility(View.VISIBLE);
            tvTablePricing.setText(OrdersTools.getAmount(getContext(),otherAmount));
            btOtherAmount.setText(getString(R.string.TablePricing)+" "+OrdersTools.getAmount(getContext(), otherAmount));
            double tipFee = currentOrderBean.getData().getOrder().getFee().getTip_fee();
            // The total is the tip plus the entered amount: tip_fee 5 with "40" gives 45.0.
            double total = tipFee + Double.valueOf(otherAmount);
            tvOrderAmount.setText(OrdersTools.getAmount(getContext(), String.valueOf(total)));
        }

    }

    /**
     * Hides the button so the amount can no longer be changed and shows the close button.
     */
    public void setWaitForPayment() {
        tvFail.setText(getString(R.string.waitingForPassengersToPay));
        btOtherAmount.setVisibility(View.GONE);
        ibtClose.setVisibility(View.VISIBLE);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_payment;
    }

    @Override
    protected void setRequest() {

    }

    /**
     * Implemented by the host: onSetOtherAmount receives carType, and onBack closes the screen.
     */
    public interface OnFragmentInteractionListener {
        void onSetOtherAmount(int carType);
        void onBack();
    }
}
