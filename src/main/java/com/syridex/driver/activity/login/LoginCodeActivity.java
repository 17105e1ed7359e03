/*
 * Shows telephone area codes grouped under titles and returns the tapped code to the caller.
 * setRequest fetches the groups for the current language; success flattens them into one list of
 * header rows and item rows held in mList, and records where each header sits in mLittes. The side
 * bar scrolls to a header by title, a scroll listener keeps the floating header text in line with
 * the first visible row, and a tap on an item finishes with RESULT_OK and the code under
 * AREA_CODE.
 */
package com.syridex.driver.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.adapter.LoginCodeAdapter;
import com.syridex.driver.bean.LoginCodeBean;
import com.syridex.driver.bean.LoginCodeGroupBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;
import com.syridex.driver.view.sortlistview.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginCodeActivity extends BaseActivity implements AsyncUtils.AsyncCallback, SideBar.OnTouchingLetterChangedListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_code_head)
    TextView tvCodeHead;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    /**
     * Flat list shared with the adapter: a header row for each non-empty group, followed by its
     * items. It is cleared and refilled in place, so the adapter keeps the same list object.
     */
    private List<LoginCodeGroupBean> mList = new ArrayList<>();
    /**
     * Group title mapped to the index of its header row in mList.
     */
    private HashMap<String, Integer> mLittes = new HashMap<>();
    private LoginCodeAdapter mAdapter;
    private LinearLayoutManager manager;
    /**
     * pos counts rows while mList is built; selPos holds the index of the header being filled.
     */
    private int pos = 0;
    private int selPos = 0;
    /**
     * Extra key the caller reads the chosen code from.
     */
    public static final String AREA_CODE = "AREA_CODE";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.addTel));
        initAdapter();
        sidrbar.setOnTouchingLetterChangedListener(this);
    }

    private void initAdapter() {
        // Item rows and header rows use separate layouts.
        mAdapter = new LoginCodeAdapter(R.layout.item_code_content, R.layout.item_code_head, mList);
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Sets the floating header from the first visible row: its own title for a header,
                // otherwise the group title copied into the item's tag while the list was built.
                int index = manager.findFirstVisibleItemPosition();
                LoginCodeGroupBean loginCodeBean = mList.get(index);
                if (loginCodeBean != null) {
                    LoginCodeBean.ItemsBean itemsBean = loginCodeBean.t;
                    if (loginCodeBean.isHeader) {
                        tvCodeHead.setText(loginCodeBean.header);
                    } else {
                        tvCodeHead.setText(itemsBean.getTag());
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setRequest() {
        String language = getLanguage();
        showLoading();
        Request.setLoginCode(this, language, this);
    }

    @Override
    public void success(int statusCode, JSONObject jsonObject) {
        closeLoading();
        Log.d("LoginCode=", "success=" + jsonObject.toString());
        // Only reply 1045 is handled; other codes are ignored after the loading indicator is
        // hidden.
        switch (statusCode) {
            case Request.LOGIN_CODE:
                try {
                    // A missing code or data key throws JSONException here, before anything is
                    // cleared, so the current rows stay.
                    boolean code = jsonObject.getBoolean("code");
                    if (code) {
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (data != null && data.length() > 0) {
                            List<LoginCodeBean> list = new Gson().fromJson(data.toString(), new TypeToken<List<LoginCodeBean>>() {
                            }.getType());
                            Log.d("LoginCode=", "JSONArray=" + data.length() + "  list= " + list);

                            // Cleared before refilling so a repeated reply does not append
                            // duplicates; both counters restart at 0.
                            mList.clear();
                            mLittes.clear();
                            pos = 0;
                            selPos = 0;
                            for (int i = 0; i < list.size(); i++) {
                                LoginCodeBean loginCodeBean = list.get(i);
                                List<LoginCodeBean.ItemsBean> items = loginCodeBean.getItems();
                                String title = loginCodeBean.getTitle();
                                // Groups with no items add no row at all, not even a header, and
                                // get no side bar entry.
                                if (items != null && items.size() > 0) {
                                    LoginCodeGroupBean groupBean = new LoginCodeGroupBean(true, title);
                                    groupBean.setPos(pos);
                                    mList.add(groupBean);
                                    selPos = pos;
                                    pos++;
                                    for (LoginCodeBean.ItemsBean itemBean : items) {
                                        itemBean.setTag(title);
                                        LoginCodeGroupBean loginCodeContentBean = new LoginCodeGroupBean(itemBean);
                                        loginCodeContentBean.setPos(pos);
                                        mList.add(loginCodeContentBean);
                                        pos ++;
                                    }
                                    // Example: group A with two items, then group B with one,
                                    // gives rows [A, a1, a2, B, b1] and the map A→0, B→3. A
                                    // repeated title overwrites the earlier entry, so the side bar
                                    // jumps to the later header.
                                    mLittes.put(title, selPos);
                                }
                            }
                            // The side bar and floating header are made visible only once data has
                            // loaded.
                            sidrbar.setVisibility(View.VISIBLE);
                            tvCodeHead.setVisibility(View.VISIBLE);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //需要重新登陆提示
    @Override
    public void toLoginActivity() {
        // Clears stored preferences and stops the background service, then opens the login screen
        // and asks CommonApp to finish all activities.
        closeLoading();
        PrefUtils.removeAll();

        stopService(new Intent(this.getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();

    }

    @Override
    public void fail(int statusCode, int i, Header[] headers, Throwable throwable, JSONObject jsonObject) {
        closeLoading();
        // Failures are only logged; the list stays empty or keeps its earlier rows.
        Log.d("LoginCode=", "fail  " + statusCode + jsonObject);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        // Letters with no group are ignored; otherwise the group's header row is scrolled to the
        // top of the list.
        Integer pos = mLittes.get(letter);
        if (pos != null) {
            manager.scrollToPositionWithOffset(pos, 0);
            manager.setStackFromEnd(true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LoginCodeGroupBean loginCodeGroupBean = mList.get(position);
        // Header rows cannot be selected; a tapped item ends the screen with its code, which
        // LoginActivity puts in the area code field.
        if (!loginCodeGroupBean.isHeader) {
            LoginCodeBean.ItemsBean itemsBean = loginCodeGroupBean.t;
            if (itemsBean != null) {
                Intent data = new Intent();
                data.putExtra(AREA_CODE, itemsBean.getCode());
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

}
