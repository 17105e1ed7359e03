/*
 * Shows the fee breakdown of one finished trip. It parses the order JSON passed as the "message"
 * intent string into MyOrdersDetailsBean. All work happens once in initViews: each fee, the total,
 * the coupon, the platform share and the driver income are formatted through OrdersTools.getAmount
 * and written into the bound TextViews. No network requests are made, and onClick does nothing.
 */
package com.syridex.driver.activity.personal;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.bean.MyOrdersDetailsBean;
import com.syridex.driver.tools.OrdersTools;
import com.syridex.driver.tools.UserInfo;

public class AmountDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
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
    @BindView(R.id.tvCouponDeduction)
    TextView tvCouponDeduction;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvPlatformExtraction)
    TextView tvPlatformExtraction;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvOtherAmount)
    TextView tvOtherAmount;
    @BindView(R.id.tvOther)
    TextView tvOther;
    /**
     * The field is named mRemoveFee, but it is bound to the tvRemoveFee id and shows the fee
     * bean's remote fee.
     */
    @BindView(R.id.tvRemoveFee)
    TextView mRemoveFee;
    @BindView(R.id.tvNightFee)
    TextView tvNightFee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields through AmountDetailActivity_ViewBinding; no click handlers are wired.
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_amount_detail;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.amountDetails));
        // Requires the extra to hold JSON with a data object that contains a fee object; the lines
        // below dereference both without checks.
        String orderDetail = getIntentStringValue("message");
        Log.d("AmountDetailActivity", orderDetail);
        MyOrdersDetailsBean myOrdersDetailsBean = new Gson().fromJson(orderDetail, MyOrdersDetailsBean.class);
        MyOrdersDetailsBean.DataBean.FeeBean feeBean = myOrdersDetailsBean.getData().getFee();
        // Every amount is turned into a String first, because OrdersTools.getAmount takes a String
        // and the context.
        tvTotal.setText(getString(R.string.together) + OrdersTools.getAmount(this, String.valueOf(myOrdersDetailsBean.getData().getOrder_amount())));
        tvStartingPrice.setText(OrdersTools.getAmount(this, String.valueOf(feeBean.getStarting_fee())));
        // The distance goes through UserInfo.decimalFormatTwo and is placed in parentheses with
        // the km label after the mileage label.
        tvMileage.setText(getString(R.string.mileage) + "(" + UserInfo.decimalFormatTwo(String.valueOf(feeBean.getTotal_distance()))
                + getString(R.string.km) + ")");
        tvMileagePrice.setText(OrdersTools.getAmount(this, String.valueOf(feeBean.getMileage_fee())));
        // The int cast drops any fractional part of the total time. For example, 12.8 shows as
        // "12" followed by the minute label.
        tvDurationFee.setText(getString(R.string.durationFee) + "(" + (int) feeBean.getTotal_time() + getString(R.string.minute) + ")");
        tvDurationFeePrice.setText(OrdersTools.getAmount(this, String.valueOf(feeBean.getTimer_fee())));
        tvTip.setText(OrdersTools.getAmount(this, String.valueOf(feeBean.getTip_fee())));
        // A "-" is prepended to the formatted coupon amount, so the deduction reads as negative.
        tvCouponDeduction.setText("-" + OrdersTools.getAmount(this, String.valueOf(myOrdersDetailsBean.getData().getCoupon_amount())));
        tvPlatformExtraction.setText(getString(R.string.PlatformExtraction) + OrdersTools.getAmount(this, String.valueOf(myOrdersDetailsBean.getData().getPlatform_commission())));
        mRemoveFee.setText(OrdersTools.getAmount(this, String.valueOf(feeBean.getRemote_fee())));
        tvNightFee.setText(OrdersTools.getAmount(this, String.valueOf(feeBean.getNight_fee())));
        // For order type 2, the row's label changes to TableAmount and shows pay_amount. Any other
        // type keeps the layout's label and shows other_amount.
        if (myOrdersDetailsBean.getData().getOrder_type() == 2){
            tvOther.setText(getString(R.string.TableAmount));
            tvOtherAmount.setText(OrdersTools.getAmount(this, String.valueOf(myOrdersDetailsBean.getData().getPay_amount())));
        } else {
            tvOtherAmount.setText(OrdersTools.getAmount(this, String.valueOf(myOrdersDetailsBean.getData().getOther_amount())));
        }
        // Income comes straight from the order's driver_income; it is not computed from the fees
        // shown above.
        tvIncome.setText(getString(R.string.incomes) + OrdersTools.getAmount(this, String.valueOf(myOrdersDetailsBean.getData().getDriver_income())));


    }

    @Override
    protected void setRequest() {

    }

    @Override
    public void onClick(View v) {

    }
}
