/*
 * Shows one order's details, loaded by the orderId extra: the trip endpoints and time, the
 * passenger, and a fee section that depends on status and order type. setRequest shows the loading
 * indicator and calls Request.getOrderDetails. success fills the views and stores order_id,
 * status, orderType and tel, and fail only hides the indicator. The call button and the day-list
 * clicks read those stored fields, so before a successful response they see the defaults. Choosing
 * a day-list item with isOnClick true returns orderId and status with RESULT_OK; MyOrdersActivity
 * forwards that result to its own caller.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.adapter.DirOrderDayAdapter;
import com.syridex.driver.bean.MyOrdersDetailsBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.DateTool;
import com.syridex.driver.tools.OrdersTools;
import com.syridex.driver.tools.PrefUtils;
import com.syridex.driver.tools.PreferenceUtil;
import com.syridex.driver.tools.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.http.Header;
import org.json.JSONObject;

public class MyOrdersDetailsActivity extends BaseActivity implements AsyncUtils.AsyncCallback, DirOrderDayAdapter.onItemClickListener {

    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.imgType)
    TextView imgType;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.imgAvatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ibtCall)
    ImageButton ibtCall;
    @BindView(R.id.tvOrderSn)
    TextView tvOrderSn;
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
    @BindView(R.id.tvNightPrice)
    TextView tvNightPrice;
    @BindView(R.id.tvRemotePrice)
    TextView tvRemotePrice;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.tvOtherAmount)
    TextView tvOtherAmount;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.linearLayoutVisible)
    LinearLayout linearLayoutVisible;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.tvSeeAmount)
    TextView tvSeeAmount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relativeDirOrderFinish)
    RelativeLayout relativeDirOrderFinish;
    @BindView(R.id.tvDirOrderAmount)
    TextView tvDirOrderAmount;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.relativeOrderFinish)
    RelativeLayout relativeOrderFinish;
    @BindView(R.id.relativeOrderCancel)
    RelativeLayout relativeOrderCancel;
    @BindView(R.id.linearLayoutOtherAmount)
    LinearLayout linearLayoutOtherAmount;
    @BindView(R.id.line3)
    LinearLayout line3;

    /**
     * order_id, tel, orderType and status are assigned only in success. Until then they hold 0 or
     * null, and the click handlers act on those values.
     */
    private int order_id;
    private String tel;
    private int orderType;
    private DirOrderDayAdapter adapter;
    private int status;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_my_orders_details;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.tripDetails));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DirOrderDayAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setRequest() {
        // The loading indicator is hidden again in both success and fail.
        showLoading();
        // Reads the orderId extra that MyOrdersActivity puts in the bundle.
        Request.getOrderDetails(this, getIntentIntValue("orderId"), this);
    }

    @Override
    public void success(int requestCode, JSONObject json) {
        closeLoading();
        if (requestCode == Request.ORDER_DETAILS) {
            Gson gson = new Gson();
            MyOrdersDetailsBean bean = gson.fromJson(json.toString(), MyOrdersDetailsBean.class);
            // When the code is false nothing is filled in, and linearLayoutVisible keeps the
            // visibility the layout gives it.
            if (bean.isCode()) {
                MyOrdersDetailsBean.DataBean data = bean.getData();
                String ln = PreferenceUtil.isLanguage(this);
                order_id = data.getOrder_id();
                status = data.getStatus();
                orderType = data.getOrder_type();
                // The type badge is hidden for order type 1. Every other type gets its label and
                // background from OrdersTools.
                if (data.getOrder_type() != 1) {
                    imgType.setVisibility(View.VISIBLE);
                    imgType.setText(OrdersTools.getOrderType(this, data.getOrder_type()));
                    imgType.setBackgroundResource(OrdersTools.getOrderImgType(this, data.getOrder_type()));
                } else {
                    imgType.setVisibility(View.GONE);
                }
                tvStart.setText(data.getDeparture_name());

                // For order type 3 the second line shows the passenger count and service quantity
                // instead of a destination, for example "2" plus the people string, then "/" and
                // OrdersTools' quantity text.
                if (data.getOrder_type() == 3) {
                    tvEnd.setText(data.getPassengers_num() + getString(R.string.people) + "/" + OrdersTools.getServiceQty(this, data.getService_qty(), data.getTime_unit()));
                } else {
                    tvEnd.setText(data.getDestination_name());
                }
                // An appointment time of 0 means the departure time is shown instead. The format
                // follows the language preference: "China" gives year-month-day with Chinese unit
                // characters, "Italy" gives day/month/year, and anything else gives
                // month/day/year.
                if (data.getAppoint_time() == 0) {
                    if (ln.equals("China")) {
                        tvTime.setText(DateTool.getTimeTimestamp(String.valueOf(data.getDeparture_time()), "yyyy年MM月dd日 HH:mm"));
                    } else if (ln.equals("Italy")) {
                        tvTime.setText(DateTool.getTimeTimestamp(String.valueOf(data.getDeparture_time()), "dd/MM/yyyy HH:mm"));
                    } else {
                        tvTime.setText(DateTool.getTimeTimestamp(String.valueOf(data.getDeparture_time()), "MM/dd/yyyy HH:mm"));
                    }

                } else {
                    if (ln.equals("China")) {
                        tvTime.setText(DateTool.getTimeTimestamp(String.valueOf(data.getAppoint_time()), "yyyy年MM月dd日 HH:mm"));
                    } else if (ln.equals("Italy")) {
                        tvTime.setText(DateTool.getTimeTimestamp(String.valueOf(data.getAppoint_time()), "dd/MM/yyyy HH:mm"));
                    } else {
                        tvTime.setText(DateTool.getTimeTimestamp(String.valueOf(data.getAppoint_time()), "MM/dd/yyyy HH:mm"));
                    }
                }
                // Stored for the call button. The passenger's user object is dereferenced here
                // without a null check.
                tel = data.getUser().getTel();

                passengersAvatarLoading(data.getUser().getAvatar(), imgAvatar);
                tvName.setText(data.getUser().getNickname());
                tvOrderSn.setText(getString(R.string.orderNumber) + data.getSN());

                // Status 0 shows only the cancel panel. Otherwise, types other than 3 get the full
                // fee breakdown. Type 3 with status 14 gets a single driver income total, and type
                // 3 with any other status lists dir_order in the recycler view.
                if (status == 0) {
                    relativeOrderCancel.setVisibility(View.VISIBLE);
                } else {
                    if (data.getOrder_type() != 3) {
                        relativeOrderFinish.setVisibility(View.VISIBLE);
                        MyOrdersDetailsBean.DataBean.FeeBean feeBean = bean.getData().getFee();

                        tvOrderAmount.setText(OrdersTools.getAmount(this, String.valueOf(feeBean.getTotal_cost())));
                        tvStartingPrice.setText(OrdersTools.getAmount(this, String.valueOf(feeBean.getStarting_fee())));
                        // Distance is formatted to two decimals by UserInfo.decimalFormatTwo.
                        tvMileage.setText(getString(R.string.mileage) + "(" + UserInfo.decimalFormatTwo(String.valueOf(feeBean.getTotal_distance())) + getString(R.string.km) + ")");
                        tvMileagePrice.setText(OrdersTools.getAmount(this, String.valueOf(feeBean.getMileage_fee())));
                        // Total time is cast to int, so any fractional part is dropped; for
                        // example, 12.8 shows as 12 minutes.
                        tvDurationFee.setText(getString(R.string.durationFee) + "(" + (int) feeBean.getTotal_time() + getString(R.string.minute) + ")");
                        tvDurationFeePrice.setText(OrdersTools.getAmount(this, String.valueOf(feeBean.getTimer_fee())));
                        tvTip.setText(OrdersTools.getAmount(this, String.valueOf(feeBean.getTip_fee())));
                        tvNightPrice.setText(OrdersTools.getAmount(this, String.valueOf(feeBean.getNight_fee())));
                        tvRemotePrice.setText(OrdersTools.getAmount(this, String.valueOf(feeBean.getRemote_fee())));

                        // The extra-amount row appears only when the amount is non-zero. Its label
                        // becomes TableAmount for order type 2 and keeps the layout's text for
                        // other types.
                        if (feeBean.getOther_amount() != 0) {
                            linearLayoutOtherAmount.setVisibility(View.VISIBLE);
                            if (data.getOrder_type() == 2) {
                                tvOther.setText(getString(R.string.TableAmount));
                            }
                            tvOtherAmount.setText(OrdersTools.getAmount(this, String.valueOf(feeBean.getOther_amount())));
                        }
                    } else if (status == 14) {
                        relativeDirOrderFinish.setVisibility(View.VISIBLE);
                        tvDirOrderAmount.setText(OrdersTools.getAmount(this, String.valueOf(bean.getData().getTotle_driver_income())));
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter.changeList(data.getDir_order());
                    }
                }
                // The detail block is revealed only after a successful response has filled it.
                linearLayoutVisible.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void toLoginActivity() {
        PrefUtils.removeAll();
        // 退出登录时停止后台服务
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();

    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject json) {
        closeLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ibtCall, R.id.tvSeeAmount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtCall:
                // && binds tighter than ||, so calling needs a non-empty tel and either an order
                // type other than 3, or type 3 with a status other than 5. For example, type 3
                // with status 5, or any order before success has set tel, shows the not-pay dialog
                // instead.
                if (!TextUtils.isEmpty(tel) && status != 5 && orderType == 3 || !TextUtils.isEmpty(tel) && orderType != 3) {
                    // A "+" is put in front of the stored number before it is shown and dialled.
                    takePhone("+" + tel);
                } else {
                    showNotPayDialog();
                }
                break;
            case R.id.tvSeeAmount:
                Bundle bundle = new Bundle();
                // Uses the key "order_id", unlike the "orderId" key this screen itself is opened
                // with.
                bundle.putInt("order_id", order_id);
                startNewAct(DirOrderAmountDetailActivity.class, bundle);
                break;
        }
    }

    @Override
    public void takePhone(final String phone) {
        myDialog.setContent(getString(R.string.call) + phone, getString(R.string.cancel), getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number becomes a tel: URI for the dial intent.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyOrdersDetailsActivity.this.startActivity(intent);
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    public void showNotPayDialog() {

        myDialog.setContent(getString(R.string.not_pay), getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        myDialog.show();

    }

    @Override
    public void onItemClick(boolean isOnClick) {
        Log.d("aabbcc", "order_id=" + order_id + "  status= " + status + "    isDriving=" + isOnClick + "   orderType=" + orderType);
        if (isOnClick) {
            Intent i = new Intent();
            i.putExtra("orderId", order_id);
            i.putExtra("status", status);
            this.setResult(RESULT_OK, i);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("order_id", order_id);
            startNewAct(DirOrderAmountDetailActivity.class, bundle);
        }
    }
}
