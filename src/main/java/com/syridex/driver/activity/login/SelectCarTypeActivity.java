/*
 * Lists the car types for the taxi category the caller passes in and returns the one the user
 * picks. initViews reads the "taxtId" and "taxtName" extras, fills a fixed list of CarTypeBean
 * entries for category 1, 2 or 3, and shows it in a RecyclerView through SelectCarTypeAdapter. The
 * activity also registers itself as the adapter's item-click listener. onItemClick puts the chosen
 * id, name and passenger range into a result intent with RESULT_OK and closes the screen. The
 * network callbacks are required by the interface and do nothing further here.
 */
package com.syridex.driver.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.adapter.SelectCarTypeAdapter;
import com.syridex.driver.bean.CarTypeBean;
import com.syridex.driver.bean.RegisterInfoBean;
import com.syridex.driver.http.AsyncUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class SelectCarTypeActivity extends BaseActivity implements AsyncUtils.AsyncCallback, SelectCarTypeAdapter.onItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btRight)
    TextView btRight;
    @BindView(R.id.titleRelative)
    RelativeLayout titleRelative;
    private SelectCarTypeAdapter adapter;
    private List<CarTypeBean> list = new ArrayList<>();
    /**
     * Chooses which fixed set of car types is shown. Any value other than 1, 2 or 3 leaves the
     * list empty.
     */
    private int taxtId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_select_car_type;
    }

    @Override
    protected void initViews() {
        // getExtras returns null when the intent carries no extras, and the next line then throws.
        // A missing "taxtId" key reads as 0 and falls to the empty default case.
        Bundle mB = getIntent().getExtras();
        taxtId = mB.getInt("taxtId");
        String taxtName = mB.getString("taxtName");
        switch (taxtId) {
            case 1:
                // The same label gets a different id in each category, for example comfort is "1",
                // "2" or "3", so the id alone is enough to tell the selection apart.
                list.add(new CarTypeBean("1", getString(R.string.comfort), "1-3", "1-3"));
                list.add(new CarTypeBean("4", getString(R.string.luxury), "1-3", "1-3"));
                list.add(new CarTypeBean("5", getString(R.string.business), "1-7", "1-7"));
                list.add(new CarTypeBean("6", getString(R.string.business_luxury), "1-7", "1-7"));
                break;
            case 2:
                list.add(new CarTypeBean("2", getString(R.string.comfort), "1-3", "1-3"));
                list.add(new CarTypeBean("7", getString(R.string.business), "1-7", "1-7"));
                break;
            case 3:
                list.add(new CarTypeBean("3", getString(R.string.comfort), "1-3", "1-3"));
                list.add(new CarTypeBean("8", getString(R.string.luxury), "1-3", "1-3"));
                list.add(new CarTypeBean("9", getString(R.string.business), "1-7", "1-7"));
                list.add(new CarTypeBean("10", getString(R.string.business_luxury), "1-7", "1-7"));
                list.add(new CarTypeBean("11", getString(R.string.mini_bus), "1-16", "1-16"));
                list.add(new CarTypeBean("12", getString(R.string.bus), "1-32", "1-32"));
                list.add(new CarTypeBean("13", getString(R.string.bus_luxury), "1-50", "1-50"));
                break;
            default:
                break;
        }
        // The title comes straight from the caller's "taxtName" extra.
        setTitle(taxtName);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectCarTypeAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.changeList(list);

        // Registered after the list is set, so taps call onItemClick with the tapped entry.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void setRequest() {

    }

    @Override
    public void success(int requestCode, JSONObject obj) {
        Gson gson = new Gson();
        RegisterInfoBean bean = gson.fromJson(obj.toString(), RegisterInfoBean.class);

    }

    @Override
    public void fail(int requestCode, int errorCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {

    }

    @Override
    public void toLoginActivity() {

    }

    @Override
    public void onItemClick(CarTypeBean bean) {
        Intent intent = new Intent();
        // The caller reads these under the keys "id", "name" and "people" from the result intent
        // in onActivityResult.
        intent.putExtra("id", bean.id);
        intent.putExtra("name", bean.name);
        intent.putExtra("people", bean.peopel);
        setResult(RESULT_OK, intent);
        finish();
    }
}
