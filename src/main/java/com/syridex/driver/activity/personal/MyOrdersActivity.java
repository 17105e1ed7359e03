/*
 * Shows the driver's orders as a paged, pull-to-refresh list and sends a tapped order either back
 * to the caller or on to the details screen. setRequest calls autoRefresh, which fires onRefresh.
 * onRefresh and onLoadmore both call Request.getOrderList with the shared page counter, and
 * success or fail is then called back on this activity. success replaces the list for page 1 and
 * appends for later pages. An order reaches the caller in one of two ways: onItemClick returns it
 * directly for some statuses, or onActivityResult forwards what the details screen sends back
 * under MainActivity.MAIN_CODE.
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
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.activity.main.MainActivity;
import com.syridex.driver.adapter.MyOrdersAdapter;
import com.syridex.driver.bean.MyOrdersBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class MyOrdersActivity extends BaseActivity implements OnRefreshLoadmoreListener, MyOrdersAdapter.onItemClickListener, AsyncUtils.AsyncCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
    @BindView(R.id.linearLayoutNoOrder)
    LinearLayout linearLayoutNoOrder;

    private MyOrdersAdapter adapter;
    /**
     * One-based number of the last page requested. It is read in success to choose between
     * replacing the list and appending to it, so it must hold the number of the request whose
     * response is arriving.
     */
    private int page = 1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_my_orders;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.myOrder));
        // Uses a Material-style refresh header without the bezier wave, with its spinner tinted in
        // the app's blue.
        swipeRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false).setColorSchemeColors(this.getResources().getColor(R.color.blue)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyOrdersAdapter(this);
        recyclerView.setAdapter(adapter);
        // Load-more starts enabled. success turns it on again after a good response and off after
        // a response whose code is false, so once the server refuses a page, only a successful
        // refresh brings load-more back.
        swipeRefresh.setEnableLoadmore(true);
        swipeRefresh.setOnRefreshLoadmoreListener(this);
        adapter.setOnItemClickListener(this);

    }

    @Override
    protected void setRequest() {
        // autoRefresh shows the header and fires onRefresh, so the first page loads through the
        // same path as a manual pull.
        swipeRefresh.autoRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is advanced before the response comes back. fail() rolls it back, so the next
        // load-more asks for the failed page again.
        ++page;
        Request.getOrderList(this, page, this);
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes success replace the adapter's list instead of appending to it.
        page = 1;
        Request.getOrderList(this, page, this);
    }

    @Override
    public void onItemClick(int orderId, int status, int orderType) {
        Bundle bundle;
        Intent intent;
        if (orderType != 3) {
            if (status == 2 || status == 3 || status == 4 || status == 5 || status == 10 || status == 11) {
                intent = new Intent();
                intent.putExtra("orderId", orderId);
                intent.putExtra("status", status);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                bundle = new Bundle();
                bundle.putInt("orderId", orderId);
                startNewAct(MyOrdersDetailsActivity.class, bundle);
            }
        } else {
            bundle = new Bundle();
            bundle.putInt("orderId", orderId);
            bundle.putInt("status", status);
            startNewAct(MyOrdersDetailsActivity.class, bundle, MainActivity.MAIN_CODE);
        }
    }

    @Override
    public void success(int requestCode, JSONObject json) {
        // Both indicators are stopped whichever gesture started the request, because the callback
        // does not say which one did.
        swipeRefresh.finishLoadmore();
        swipeRefresh.finishRefresh();
        if (requestCode == Request.ORDER_LIST) {
            Gson gson = new Gson();
            // The JSONObject is turned back into text so that Gson can map it onto MyOrdersBean.
            MyOrdersBean bean = gson.fromJson(json.toString(), MyOrdersBean.class);
            if (bean.isCode()) {
                if (page == 1) {//刷新
                    adapter.changeList(bean.getData());
                } else {//加载
                    // The new page's rows are added to the list the adapter returns, which is then
                    // passed back to changeList. For example, 10 rows shown plus a page 2 of 10
                    // gives 20 rows.
                    List<MyOrdersBean.DataBean> list = adapter.getList();
                    list.addAll(bean.getData());
                    adapter.changeList(list);
                }
                swipeRefresh.setEnableLoadmore(true);
                swipeRefresh.setVisibility(View.VISIBLE);
                linearLayoutNoOrder.setVisibility(View.GONE);
            } else {
                // A false code shows the empty-orders view only on the first page. On later pages
                // the rows already shown stay, and only the toast and the disabled load-more show
                // the result.
                if (page == 1) {
                    swipeRefresh.setVisibility(View.GONE);
                    linearLayoutNoOrder.setVisibility(View.VISIBLE);
                }
                toastShow(bean.getMsg());
                swipeRefresh.setEnableLoadmore(false);
            }
        }

    }

    @Override
    public void toLoginActivity() {
        // Clears all stored preferences before the login screen opens and
        // CommonApp.finishAllActivity closes the activities, so no screen is left running with the
        // old session.
        PrefUtils.removeAll();
        // 退出登录时停止后台服务
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject json) {
        swipeRefresh.finishLoadmore();
        swipeRefresh.finishRefresh();
        // Rolls back the advance made in onLoadmore and never goes below 1. For example, a failed
        // load-more moves the page from 3 back to 2, and a failed refresh leaves it at 1.
        if (page > 1) {
            --page;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result from the details screen leaves this screen open and
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Passes the details screen's orderId and status on to this activity's caller, using 0
        // when an extra is missing, then closes this screen so the caller receives them.
        if (requestCode == MainActivity.MAIN_CODE) {
            Intent i = new Intent();
            i.putExtra("orderId", data.getIntExtra("orderId", 0));
            i.putExtra("status", data.getIntExtra("status", 0));
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
