/*
 * Shows the driver's messages as a paged list. A pull-down, or the automatic refresh started in
 * setRequest, sets page to 1, empties mlist and asks Request.getMessageList for that page. Loading
 * more increments page and asks for the next one. Both paths end in success or fail, which first
 * stop the spinners. A good 1044 response is parsed with Gson and appended to mlist, the same list
 * object the adapter holds, so notifyDataSetChanged is enough to show it.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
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
import com.syridex.driver.adapter.MessageCenterAdapter;
import com.syridex.driver.bean.MessageBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity implements OnRefreshLoadmoreListener, AsyncUtils.AsyncCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    /**
     * Page sent with each request: reset to 1 by a refresh and incremented before each load-more,
     * so the first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Shared with MessageCenterActivity's adapter. It is only cleared and appended to, never
     * replaced, because the adapter keeps the instance it received in initViews.
     */
    private List<MessageBean.DataBean> mlist;
    private MessageCenterAdapter adapter;
    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;

    @Override
    protected void initViews() {
        setTitle(getString(R.string.msg));
        mlist = new ArrayList<>();
        swipeRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false).setColorSchemeColors(getResources().getColor(R.color.blue)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageCenterAdapter(this, mlist);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setEnableLoadmore(true);
        swipeRefresh.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void setRequest() {
        swipeRefresh.autoRefresh();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_message_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's view hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        Request.getMessageList(this, page, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // Clearing first makes a refresh show page 1 alone instead of adding it after the old
        // rows. The adapter is not told until the response arrives.
        mlist.clear();
        Request.getMessageList(this, page, this);
    }

    @Override
    public void success(int code, JSONObject base) {
        // Both spinners are stopped because the callback cannot tell whether a refresh or a
        // load-more started the request.
        swipeRefresh.finishLoadmore();
        swipeRefresh.finishRefresh();
        // Only responses tagged 1044 are read; any other code just stops the spinners.
        if (code == Request.MESSAGE_CENTER) {
            Gson gson = new Gson();
            Log.d("AYIT", base.toString());
            MessageBean msglist = gson.fromJson(base.toString(), MessageBean.class);
            if (msglist.isCode()) {
                List<MessageBean.DataBean> data = msglist.getData();
                mlist.addAll(data);
                adapter.notifyDataSetChanged();
                // Re-enables load-more and shows the list again in case an earlier page-1 failure
                // had hidden it.
                swipeRefresh.setEnableLoadmore(true);
                swipeRefresh.setVisibility(View.VISIBLE);
            } else {
                // A failure on page 1 leaves nothing to show, so the list is hidden. A failure on
                // a later page keeps the rows already loaded.
                if (page == 1) {
                    swipeRefresh.setVisibility(View.GONE);
                }
                toastShow(msglist.getMsg());
                // Load-more stays off until the next successful response turns it back on.
                swipeRefresh.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public void toLoginActivity() {
        // Clears stored preferences, stops ServiceKilledByAppStop, finishes every tracked activity
        // and then opens LoginActivity.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        CommonApp.finishAllActivity();
        startNewAct(LoginActivity.class);
    }

    @Override
    public void fail(int code, int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        swipeRefresh.finishLoadmore();
        swipeRefresh.finishRefresh();
        // A failed load-more is asked for again by the next one.
        if (page > 1) {
            page--;
        }
    }
}
