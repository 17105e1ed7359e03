/*
 * Shows the driver's purse: a total balance at the top and a paged list of finance records below.
 * The list is refreshed by pulling down and extended by pulling up on a SmartRefreshLayout. Both
 * gestures call Request.getMyPurse with the shared page counter. The reply arrives in success or
 * fail, which end both refresh animations, keep the list and page counter in step, and store the
 * currency mark. The withdraw button opens a dialog whose choices start WithdrawActivity with the
 * withdraw type and that mark, and a RESULT_OK from that activity reloads the data.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.adapter.MyPurseAdapter;
import com.syridex.driver.bean.MyPurseBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;
import com.syridex.driver.tools.PreferenceUtil;
import com.syridex.driver.tools.UserInfo;
import com.syridex.driver.tools.WithdrawTypeDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The activity is its own refresh, load-more and HTTP callback, so each request passes this twice,
 * as context and as callback.
 */
public class MyPurseActivity extends BaseActivity implements OnRefreshListener, AsyncUtils.AsyncCallback, OnRefreshLoadmoreListener {
  @BindView(R.id.ibtBack)
  ImageButton ibtBack;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.btRight)
  TextView btRight;
  @BindView(R.id.titleRelative)
  RelativeLayout titleRelative;
  @BindView(R.id.tvTotalAmount)
  TextView tvTotalAmount;
  @BindView(R.id.tvNoAmountDetails)
  TextView tvNoAmountDetails;
  /**
   * Current page of the purse details list
   */
  private int page = 1;
  /**
   * Accumulates every page loaded so far. It is cleared only when page 1 comes back, and the whole
   * list is handed to the adapter after each change.
   */
  List<MyPurseBean.DataBean.FinanceBean> list = new ArrayList<>();
  private MyPurseAdapter adapter;
  /**
   * Unit of currency
   */
  private String mark;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.swipe_refresh)
  SmartRefreshLayout swipeRefresh;
  @BindView(R.id.btWithdraw)
  Button btWithdraw;

  @Override
  protected int attachLayoutRes() {
	return R.layout.act_my_purse;
  }

  @Override
  protected void initViews() {
	// Before any request, the total is drawn from the cached mark and amount in preferences, and
	// replaced when the server reply arrives.
	setTitle(getString(R.string.myPurseGet));
	swipeRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false).setColorSchemeColors(getResources().getColor(R.color.blue)));
	swipeRefresh.setOnRefreshLoadmoreListener(this);
	recyclerView.setLayoutManager(new LinearLayoutManager(this));
	adapter = new MyPurseAdapter(this);
	recyclerView.setAdapter(adapter);
	//Modify the total amount font
	SpannableString spannableString = new SpannableString((PrefUtils.getString("mark") + UserInfo.decimalFormatTwo(PrefUtils.getString("amount"))));
	// Everything except the last two characters is drawn at 45dip and the last two at 33dip. For
	// "$12.50" (length 6), "$12." is drawn at 45 and "50" at 33. The text needs at least two
	// characters, because otherwise the start index length - 2 is negative.
	spannableString.setSpan(new AbsoluteSizeSpan(45, true), 0, spannableString.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
	spannableString.setSpan(new AbsoluteSizeSpan(33, true), spannableString.length() - 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
	tvTotalAmount.setText(spannableString);
  }

  @Override
  protected void setRequest() {
	// Starting the refresh animation triggers onRefresh, so the first page is requested through
	// the same path as a pull-down.
	swipeRefresh.autoRefresh();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	ButterKnife.bind(this);
  }

  @OnClick(R.id.btWithdraw)
  public void onViewClicked() {
	WithdrawTypeDialog dialog = new WithdrawTypeDialog(this);
	Bundle bundle = new Bundle();
	dialog.setBankCard(v -> {
	  dialog.dismiss();
	  /**
	   * Check language version
	   */
	  String language = PreferenceUtil.isLanguage(this);
	  // The language decides which bank-card label is sent as WithdrawType; any value other than
	  // these two gets BankCard2.
	  if (language.equals("China") || language.equals("Italy")) {
		bundle.putString("WithdrawType", getString(R.string.BankCard));/*银行卡提现*/
	  } else {
		bundle.putString("WithdrawType", getString(R.string.BankCard2));/*国外提现*/
	  }

	  bundle.putString("mark", mark);/*Unit of currency*/
	  // Request code 0 here ties into onActivityResult, which reloads on RESULT_OK without
	  // checking the request code.
	  startNewAct(WithdrawActivity.class, bundle, 0);
	});
	dialog.setPaypal(v -> {
	  dialog.dismiss();
	  bundle.putString("WithdrawType", getString(R.string.Paypal));/*paypal*/
	  bundle.putString("mark", mark);
	  startNewAct(WithdrawActivity.class, bundle, 0);
	});
	dialog.setWechat(v -> {
	  dialog.dismiss();
	  // The wechat choice only shows a toast and starts nothing.
	  toastShow("目前只支持银行卡提现");
	});

	dialog.show();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
	/**下拉刷新*/
	page = 1;
	// Resetting page to 1 makes success replace the list instead of appending to it.
	Request.getMyPurse(this, page, this);
  }

  @Override
  public void onLoadmore(RefreshLayout refreshlayout) {
	// The page is raised before the request and lowered again in fail(), so the next load asks
	// for the failed page again.
	page++;
	Request.getMyPurse(this, page, this);
  }

  @Override
  public void success(int requestCode, JSONObject response) {
	// Both are ended on every reply, whichever gesture started the request.
	swipeRefresh.finishLoadmore();
	swipeRefresh.finishRefresh();
	if (requestCode == Request.MY_PURSE) {
	  Gson gson = new Gson();
	  MyPurseBean detailsBean = gson.fromJson(response.toString(), MyPurseBean.class);
	  // Read before the code check, so the mark is updated even when the server reports failure;
	  // a failure reply may carry no data.
	  if (detailsBean.getData() != null)
		mark = detailsBean.getData().getCurrency_mark();
	  // On a failed code, the list is hidden and load-more is turned off until the next successful
	  // page 1.
	  if (detailsBean.isCode()) {
		recyclerView.setVisibility(View.VISIBLE);
		SpannableString spannableString = new SpannableString((detailsBean.getData().getCurrency_mark() + UserInfo
			.decimalFormatTwo(String.valueOf(detailsBean.getData().getAmount()))));
		spannableString.setSpan(new AbsoluteSizeSpan(45, true), 0, spannableString.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new AbsoluteSizeSpan(33, true), spannableString.length() - 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tvTotalAmount.setText(spannableString);
		List<MyPurseBean.DataBean.FinanceBean> finance = detailsBean.getData().getFinance();
		// Load-more is on again before the page branches, so only an empty page 1 turns it off.
		swipeRefresh.setEnableLoadmore(true);
		// Page 1 replaces the list. An empty page 1 hides the list, shows the no-details text and
		// stops further loading.
		if (page == 1) {
		  list.clear();
		  list.addAll(finance);
		  adapter.changeList(list);
		  if (detailsBean.getData().getFinance().size() == 0) {
			swipeRefresh.setEnableLoadmore(false);
			recyclerView.setVisibility(View.GONE);
			tvTotalAmount.setVisibility(View.VISIBLE);
			tvNoAmountDetails.setVisibility(View.VISIBLE);
		  } else {
			tvNoAmountDetails.setVisibility(View.GONE);
		  }
		} else {
		  // An empty later page leaves the list as it is, and load-more stays enabled, so pulling
		  // up again asks for the next page number.
		  if (finance.size() > 0) {
			list.addAll(finance);
			adapter.changeList(list);
		  }
		}
	  } else {
		toastShow(detailsBean.getMsg());
		swipeRefresh.setEnableLoadmore(false);
		recyclerView.setVisibility(View.GONE);
		tvTotalAmount.setVisibility(View.VISIBLE);
		tvNoAmountDetails.setVisibility(View.VISIBLE);
	  }
	}
  }

  @Override
  public void toLoginActivity() {
	// The session is ended in this order: cached preferences are cleared, the background service
	// is stopped, the login screen is opened, and then every activity tracked by CommonApp is
	// closed.
	PrefUtils.removeAll();
	stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
	startNewAct(LoginActivity.class);
	CommonApp.finishAllActivity();
  }

  @Override
  public void fail(int requestCode, int errorCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
	swipeRefresh.finishLoadmore();
	swipeRefresh.finishRefresh();
	// Page 1 is never lowered, so the counter stays at least 1. If load-more fails going from 2 to
	// 3, page returns to 2.
	if (page > 1) {
	  page--;
	}
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Any RESULT_OK reloads from page 1, which also refreshes the total after a withdraw.
	if (resultCode == RESULT_OK)
	  swipeRefresh.autoRefresh();
  }
}
