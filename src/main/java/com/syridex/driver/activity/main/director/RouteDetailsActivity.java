/*
 * Shows every stop of one order. The caller supplies orderId, departure_name, departure, lat and
 * lon as extras. initViews fills the departure header. setRequest shows a loading indicator and
 * requests the stop list, and success adds the departure as the first stop, clears each stop's
 * click flag and passes the list to RouteDetailsAdapter. A failed request only hides the loading
 * indicator, and a reply whose code is false shows its message. toLoginActivity clears stored
 * preferences, stops a background service and returns to login.
 */
package com.syridex.driver.activity.main.director;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.adapter.RouteDetailsAdapter;
import com.syridex.driver.bean.RouteDetailBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;

import org.apache.http.Header;
import org.json.JSONObject;

public class RouteDetailsActivity extends BaseActivity implements AsyncUtils.AsyncCallback
        {

    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvStartPrompt)
    TextView tvStartPrompt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.relativeRoute)
    RelativeLayout mRoute;
    @BindView(R.id.ibtGuide)
    ImageButton mGuide;

    private RouteDetailsAdapter adapter;
    private boolean isClick;


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_route_details;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.RouteInformation));
        tvStart.setText(getIntentStringValue("departure_name"));
        tvStartPrompt.setText(getIntentStringValue("departure"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new RouteDetailsAdapter(this);
        recyclerView.setAdapter(adapter);
        
        adapter.setOnItemListenerListener(new RouteDetailsAdapter.OnItemListener() {
            @Override
            public void onItemClick() {

            }
        });
    }

    @Override
    protected void setRequest() {
        showLoading();
        // The activity acts as both context and callback, so the reply arrives in success or fail
        // along with the orderId extra.
        Request.getStrokeList(this, this, getIntentIntValue("orderId"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void success(int requestCode, JSONObject data) {
        closeLoading();
        // Parses the whole reply; a true code means the data holds an order_stroke list.
        RouteDetailBean bean = new Gson().fromJson(data.toString(),RouteDetailBean.class);
        if (bean.isCode()){
            RouteDetailBean.DataBean.OrderStrokeBean orderStrokeBean = new RouteDetailBean.DataBean.OrderStrokeBean();
            String departure_name = getIntentStringValue("departure_name");
            String departure = getIntentStringValue("departure");
            String lat = getIntentStringValue("lat");
            String lon = getIntentStringValue("lon");
            orderStrokeBean.setAddress(departure);
            orderStrokeBean.setName(departure_name);
            orderStrokeBean.setLatitude(lat);
            orderStrokeBean.setLongitude(lon);

            // The departure is inserted at index 0 so the list starts at the pickup point. Three
            // returned stops therefore become four rows.
            bean.getData().getOrder_stroke().add(0,orderStrokeBean);

            // Resets the click flag on every row, including the inserted departure.
            for (int i = 0; i < bean.getData().getOrder_stroke().size(); i++) {
                bean.getData().getOrder_stroke().get(i).setClick(false);
            }
            adapter.changeList(bean.getData().getOrder_stroke());
        }else {
            toastShow(bean.getMsg());
        }
    }

    @Override
    public void toLoginActivity() {
        // Clears saved preferences and stops the background service. After starting login it
        // closes every open activity, so Back cannot return here.
        PrefUtils.removeAll();
        Intent stopIntent = new Intent(getApplicationContext(), ServiceKilledByAppStop.class);
        stopService(stopIntent);
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject data) {
        // Only hides the loading indicator; the list stays empty.
        closeLoading();
    }
}
