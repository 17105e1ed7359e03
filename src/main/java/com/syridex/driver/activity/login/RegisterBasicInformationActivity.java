/*
 * Collects a new driver's name, sex, number plate and vehicle category, sends them to the server,
 * then moves on to the document upload screen. Three local categories fill the RecyclerView.
 * Tapping one stores its id in taxiType, and the car-type row then opens SelectCarTypeActivity,
 * whose result supplies car_type_detail_id. register checks each input in turn and calls
 * Request.setRegisterInfo. The reply arrives in success, which saves the car id and passes
 * taxiType on. Picking a new category clears any detail chosen before, so the category has to be
 * chosen before its detail.
 */
package com.syridex.driver.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.adapter.CarTypeAdapter;
import com.syridex.driver.bean.CarTypeModel;
import com.syridex.driver.bean.RegisterInfoBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class RegisterBasicInformationActivity extends BaseActivity implements AsyncUtils.AsyncCallback, CarTypeAdapter.onItemClickListener {

    @BindView(R.id.editFirstName)
    EditText editFirstName;
    @BindView(R.id.editLastName)
    EditText editLastName;
    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.editNumberPlate)
    EditText editNumberPlate;
    @BindView(R.id.checkboxSharedCar)
    CheckBox checkboxSharedCar;
    @BindView(R.id.checkboxTaxi)
    CheckBox checkboxTaxi;
    @BindView(R.id.checkboxDirector)
    CheckBox checkboxDirector;
    @BindView(R.id.btNext)
    Button btNext;

    @BindView(R.id.rv_car_type)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_car_type_name)
    TextView tvCarTypeName;
    @BindView(R.id.tv_people)
    TextView tvPeople;

    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    /**
     * Detail id returned by SelectCarTypeActivity; null or empty means none is chosen yet.
     * register turns it into a number with Integer.parseInt, so it must hold digits.
     */
    private String car_type_detail_id;
    private CarTypeAdapter mCarTypeAdapter;
    /**
     * The same list the adapter shows, so onItemClick can look up the tapped position in it; a
     * CAR_TYPE reply replaces it as a whole.
     */
    private List<CarTypeModel.DataBean> dataList;
    /**
     * Name and id of the tapped category, sent to SelectCarTypeActivity so it can offer details
     * for that category.
     */
    private String taxtName;
    private int taxtId;

    @Override
    protected void initViews() {
        setTitle(getString(R.string.basicInformation));
        // 1.设置RecyclerView ：1)设置布局管理器，2)设置Adapter适配器，3)
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 3）创建,初始化Adapter
        mCarTypeAdapter = new CarTypeAdapter(this, dataList);
        mRecyclerView.setAdapter(mCarTypeAdapter);
        // Taps come back to onItemClick, which reads dataList by position, so the adapter and
        // dataList must hold the same rows.
        mCarTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setRequest() {
        // Builds the three local categories with ids 1, 2 and 3; a nonzero id is what marks a
        // category as chosen in taxiType. Relies on initViews having created mCarTypeAdapter.
        dataList = new ArrayList<>();
        dataList.add(new CarTypeModel.DataBean(1, getString(R.string.sharedCar)));
        dataList.add(new CarTypeModel.DataBean(2, getString(R.string.taxi)));
        dataList.add(new CarTypeModel.DataBean(3, getString(R.string.director)));
        mCarTypeAdapter.changeList(dataList);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_register_basic_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btNext, R.id.checkboxDirector, R.id.checkboxSharedCar, R.id.checkboxTaxi, R.id.ll_car_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btNext:
                register();
                break;
            // The three checkboxes act as a single choice: each click clears all of them, then
            // checks the tapped one, so tapping a box that is already checked leaves it checked.
            case R.id.checkboxDirector:
                setCheckbox();
                checkboxDirector.setChecked(true);
                break;
            case R.id.checkboxSharedCar:
                setCheckbox();
                checkboxSharedCar.setChecked(true);
                break;
            case R.id.checkboxTaxi:
                setCheckbox();
                checkboxTaxi.setChecked(true);
                break;
            case R.id.ll_car_type:
                // The detail screen needs a category first, and taxiType stays 0 until onItemClick
                // sets it; request code 1 brings the pick back to onActivityResult.
                if (taxiType == 0) {
                    toastShow(getString(R.string.carTypeSelect));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("taxtId", taxtId);
                bundle.putString("taxtName", taxtName);
                startNewAct(SelectCarTypeActivity.class, bundle, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result with data is taken as the car-type pick, whatever its request code; the
        // picker returns id, name and people as string extras.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            car_type_detail_id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            String people = data.getStringExtra("people");
            tvCarTypeName.setText(name);
            tvPeople.setText(people);
        }
    }

    private void setCheckbox() {
        checkboxTaxi.setChecked(false);
        checkboxSharedCar.setChecked(false);
        checkboxDirector.setChecked(false);
    }

    private void register() {
        String firstName = editFirstName.getText().toString();
        String lastName = editLastName.getText().toString();
        // sex is 1 for male, 0 for female and 2 when neither button is checked, which the checks
        // below reject.
        int sex;
        if (rbMale.isChecked()) {
            sex = 1;
        } else if (rbFemale.isChecked()) {
            sex = 0;
        } else {
            sex = 2;
        }
        String numberPlate = editNumberPlate.getText().toString();

        // Checks run in this order, and the first failure shows one toast and stops; for example,
        // if both names are empty, only the first name is reported.
        if (firstName.isEmpty()) {
            toastShow(editFirstName);
            return;
        }
        if (lastName.isEmpty()) {
            toastShow(editLastName);
            return;
        }
        if (sex == 2) {
            toastShow(getString(R.string.sexSelect));
            return;
        }
        if (numberPlate.isEmpty()) {
            toastShow(editNumberPlate);
            return;
        }
        if (taxiType == 0) {
            toastShow(getString(R.string.carTypeSelect));
            return;
        }
        // A category alone is not enough: the detail from SelectCarTypeActivity must also be
        // picked, and choosing another category empties it again.
        if (TextUtils.isEmpty(car_type_detail_id)) {
            toastShow(getString(R.string.carTypeSelect));
            return;
        }
        showLoading();
        Request.setRegisterInfo(this, firstName, lastName, sex, Integer.parseInt(car_type_detail_id), numberPlate, this);
    }

    @Override
    public void success(int requestCode, JSONObject response) {
        closeLoading();
        Gson gson = new Gson();
        switch (requestCode) {
            case Request.REGISTER_INFO:
                RegisterInfoBean bean = gson.fromJson(response.toString(), RegisterInfoBean.class);
                // The server's car_id is saved in preferences, and taxiType goes on as the "type"
                // extra; finish takes this screen off the back stack.
                if (bean.isCode()) {
                    PrefUtils.setInt("car_id", bean.getData().getCar_id());
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", taxiType);
                    startNewAct(RegisterFinishActivity.class, bundle);
                    finish();
                } else {
                    toastShow(bean.getMsg());
                }
                break;
            case Request.CAR_TYPE:
                CarTypeModel carTypeModel = gson.fromJson(response.toString(), CarTypeModel.class);
                if (carTypeModel.isCode()) {
                    // Server categories replace the local three, and the adapter and dataList get
                    // the same list, so positions in onItemClick still match.
                    dataList = carTypeModel.getData();
                    mCarTypeAdapter.changeList(dataList);
                } else {
                    toastShow(carTypeModel.getMsg());
                }
                break;
        }
    }

    @Override
    public void toLoginActivity() {
        // Clears all preferences and stops ServiceKilledByAppStop before opening LoginActivity,
        // then calls CommonApp.finishAllActivity.
        PrefUtils.removeAll();
        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        startNewAct(LoginActivity.class);
        CommonApp.finishAllActivity();
    }

    @Override
    public void fail(int requestCode, int error_code, Header[] headers, Throwable throwable, JSONObject response) {
        closeLoading();
    }

    /**
     * Chosen category id; it stays 0 until onItemClick runs, and both the car-type row and
     * register check it.
     */
    private int taxiType;

    @Override
    public void onItemClick(int position) {
        // Example: tapping position 1 in the local list sets taxtId and taxiType to 2, and blanks
        // the old detail id and its two labels so they must be picked again.
        if (dataList != null) {
            CarTypeModel.DataBean dataBean = dataList.get(position);
            if (dataBean != null) {
                taxtName = dataBean.getName();
                taxtId = dataBean.getId();
                taxiType = dataBean.getId();
                car_type_detail_id = "";
                tvCarTypeName.setText("");
                tvPeople.setText("");
            }
        }
        Log.e("taxiType===", position + "");
    }
}
