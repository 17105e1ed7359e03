/*
 * Shows the fee breakdown for one order. setRequest sends the fee-detail request with the int that
 * getIntentIntValue returns for "order_id", and success parses the JSON reply with Gson into
 * DirAmountDetailBean and fills the views. This code makes the breakdown panel visible only on a
 * successful reply, and the totals block only when the status is 14. The adapter set up in
 * initViews must exist before success runs, because success hands it the row list. ButterKnife
 * binds the views in onCreate; fail only hides the loading indicator.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.adapter.DirOrderAmountDetailAdapter;
import com.syridex.driver.bean.DirAmountDetailBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.OrdersTools;
import com.syridex.driver.tools.PrefUtils;

import org.apache.http.Header;
import org.json.JSONObject;

public class DirOrderAmountDetailActivity extends BaseActivity implements AsyncUtils.AsyncCallback {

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
	@BindView(R.id.tvBasicExpenses)
	TextView tvBasicExpenses;
	@BindView(R.id.tvService)
	TextView tvService;
	@BindView(R.id.tvServiceFee)
	TextView tvServiceFee;
	@BindView(R.id.tvTip)
	TextView tvTip;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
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
	@BindView(R.id.linearLayoutAmount)
	LinearLayout linearLayoutAmount;
	@BindView(R.id.relativeLayout)
	RelativeLayout relativeLayout;

	@Override
	protected int attachLayoutRes() {
		return R.layout.act_dir_order_amount_detail;
	}

	/**
	 * Created in initViews and refilled by changeList on each successful fee reply, so success
	 * depends on it already being set.
	 */
	private DirOrderAmountDetailAdapter adapter;

	@Override
	protected void initViews() {
		setTitle(getString(R.string.amountDetails));
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new DirOrderAmountDetailAdapter(this);
		recyclerView.setAdapter(adapter);
	}

	@Override
	protected void setRequest() {
		// The loading indicator shown here is closed in both success and fail, so it is hidden
		// whichever way the request ends.
		showLoading();
		Request.getFeeDetail(this, this, getIntentIntValue("order_id"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	public void success(int serviceCode, JSONObject msg) {
		// Loading is closed before the code check, so an error reply also hides it.
		closeLoading();
		if (serviceCode == Request.FEE_DETAIL) {
			DirAmountDetailBean bean = new Gson().fromJson(msg.toString(), DirAmountDetailBean.class);
			// Read before the code check but used only on the success branch, which also calls
			// bean.getData() again for the totals.
			DirAmountDetailBean.DataBean dataBean = bean.getData();
			if (bean.isCode()) {
				relativeLayout.setVisibility(View.VISIBLE);
				tvBasicExpenses.setText(OrdersTools.getAmount(this, dataBean.getOrder_amount()));
				// The label is built as ServiceFee(passengers people/quantity). With 3 passengers
				// it reads "<ServiceFee>(3<people>/<qty text>)", where the quantity text comes
				// from OrdersTools.getServiceQty using the time unit.
				tvService.setText(getString(
						R.string.ServiceFee) + "(" + dataBean.getPassengers_num() + getString(R.string.people) + "/" + OrdersTools
						.getServiceQty(this, dataBean.getService_qty(), dataBean.getTime_unit()) + ")");
				tvServiceFee.setText(OrdersTools.getAmount(this, dataBean.getFare_amount()));
				tvTip.setText(OrdersTools.getAmount(this, dataBean.getTip_fee()));
				// Replaces the adapter's rows with this order's director list on every successful
				// reply.
				adapter.changeList(dataBean.getOrder_director());
				// Totals, platform share and driver income are filled and shown only when status
				// is 14. For any other status this code leaves linearLayoutAmount at its layout
				// visibility.
				if (dataBean.getStatus() == 14) {
					linearLayoutAmount.setVisibility(View.VISIBLE);
					// Appending "" turns each value into a String before OrdersTools.getAmount
					// formats it.
					tvTotal.setText(getString(R.string.together) + OrdersTools.getAmount(this,
							bean.getData().getTotle_order_amount() + ""));
					tvPlatformExtraction.setText(getString(R.string.PlatformExtraction) + OrdersTools
							.getAmount(this, bean.getData().getPlatform_commission() + ""));
					tvIncome.setText(getString(R.string.incomes) + OrdersTools.getAmount(this, bean.getData().getDriver_income() + ""));
				}
			} else {
				// When the code is false, the server message is toasted and the breakdown panel is
				// not made visible.
				toastShow(bean.getMsg());
			}
		}
	}

	@Override
	public void fail(int MsgType, int errorNo, Header[] headers, Throwable error, JSONObject msg) {
		// A network failure only hides loading: no message is shown and the views stay as they
		// were.
		closeLoading();
	}

	@Override
	public void toLoginActivity() {
		// Sign-out path: it clears stored preferences, stops ServiceKilledByAppStop, opens
		// LoginActivity and finishes every activity through CommonApp.
		PrefUtils.removeAll();
		stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
		startNewAct(LoginActivity.class);
		CommonApp.finishAllActivity();
	}
}
