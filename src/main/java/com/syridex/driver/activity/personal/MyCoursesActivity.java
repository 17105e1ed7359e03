/*
 * Lists training courses page by page in one of two modes, picked by the "type" intent extra.
 * "registered" shows the signed-up list with is_sign 1. Any other value shows all courses with
 * is_sign 0, plus a right-hand button that reopens this activity in registered mode. Refresh and
 * load-more both call Request.getCourseList with page and is_sign. The 1019 response replaces the
 * adapter's list on page 1 and is appended to it on later pages. Tapping a course opens
 * MyCoursesDetailsActivity for a result, and RESULT_OK reloads the list so a new sign-up shows.
 */
package com.syridex.driver.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.syridex.driver.adapter.MyCoursesAdapter;
import com.syridex.driver.bean.MyCoursesBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 我的课程
 */
public class MyCoursesActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadmoreListener,
        MyCoursesAdapter.onItemClickListener, AsyncUtils.AsyncCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    private MyCoursesAdapter adapter;
    private int page = 1;
    /**
     * Filter sent with every course request: 1 for the registered list, 0 for all courses. It is
     * set once in initViews from the intent.
     */
    private int is_sign = 0;

    @Override
    protected void initViews() {
        if (getIntentStringValue("type").equals("registered")) {
            setTitle(getString(R.string.registered));
            is_sign = 1;
        } else {
            setTitle(getString(R.string.myCourses));
            // The right button exists only in the all-courses mode, so onClick always opens the
            // registered list and never nests it further.
            setRight(getString(R.string.registered), this);
            is_sign = 0;
        }
        swipeRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false).setColorSchemeColors(getResources().getColor(R.color.blue)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyCoursesAdapter(this);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setEnableLoadmore(true);
        swipeRefresh.setOnRefreshLoadmoreListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void setRequest() {
        swipeRefresh.autoRefresh();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_my_courses;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "registered");
        startNewAct(MyCoursesActivity.class, bundle);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page is raised before the request, so the first load-more asks for page 2.
        page++;
        Request.getCourseList(this, this, page, is_sign);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The list is not cleared here. Instead success replaces the adapter's contents when page
        // is 1, so old rows stay visible until new ones arrive.
        page = 1;
        Request.getCourseList(this, this, page, is_sign);
    }

    @Override
    public void onItemClick(int course_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", course_id);
        // Started for a result with request code 100. onActivityResult checks only resultCode.
        startNewAct(MyCoursesDetailsActivity.class, bundle, 100);
    }

    @Override
    public void success(int code, JSONObject base) {
        swipeRefresh.finishRefresh();
        swipeRefresh.finishLoadmore();
        switch (code) {
            case Request.COURSE_LIST:
                Gson gson = new Gson();
                MyCoursesBean myCoursesBean = gson.fromJson(base.toString(), MyCoursesBean.class);
                // A missing data array counts as failure: load-more is turned off and the server
                // message is shown.
                if (myCoursesBean.isCode() && myCoursesBean.getData() != null) {
                    // Example: page 1 returns 10 rows and changeList shows them. Load-more asks
                    // for page 2, and its rows are added after those 10 in the adapter's own list,
                    // which is then passed back to changeList.
                    if (page == 1) {
                        adapter.changeList(myCoursesBean.getData());
                    } else {
                        List<MyCoursesBean.DataBean> mList = adapter.getList();
                        mList.addAll(myCoursesBean.getData());
                        adapter.changeList(mList);
                    }
                    swipeRefresh.setEnableLoadmore(true);
                } else {
                    // On a failed refresh the adapter keeps its previous rows. Load-more stays off
                    // until a later success.
                    swipeRefresh.setEnableLoadmore(false);
                    toastShow(myCoursesBean.getMsg());
                }
                break;
        }
    }

    @Override
    public void toLoginActivity() {
        // Logs the driver out: clears preferences, stops ServiceKilledByAppStop, starts
        // LoginActivity and finishes tracked activities.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int code, int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        swipeRefresh.finishRefresh();
        swipeRefresh.finishLoadmore();
        // A failed load-more is asked for again by the next one.
        if (page > 1) {
            page--;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MyCoursesDetailsActivity sets RESULT_OK only after a successful sign-up. setRequest then
        // triggers autoRefresh, which reloads from page 1.
        if (resultCode == RESULT_OK) {
            setRequest();
        }
    }
}
