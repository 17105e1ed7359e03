/*
 * Runs the driver's main screen as a state machine around the current order. Server replies,
 * websocket push broadcasts, notification intents and activity results all update the shared
 * fields orderId, orderType, orderStatus, dir_order_id and dir_status, then swap one fragment into
 * main_frame_layout and relabel the title, the main button and the side text. Each tap on btClick
 * goes through setBtClick, which picks the next server call by orderStatus, and every Request
 * reply comes back in success or fail, where most paths end by reloading the current order or
 * fetching order details. Incoming orders wait in two queues, ordinary pushes and guide pushes,
 * and the head of a queue is the order offered for grabbing. A background TimeThread ticks every
 * ten seconds into mHandler, which refreshes the clock and, depending on orderStatus, polls the
 * fare and the distance on the UI thread.
 */
package com.syridex.driver.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.syridex.driver.MyApplication;
import com.syridex.driver.R;
import com.syridex.driver.activity.BaseActivity;
import com.syridex.driver.activity.keeplive.ScreenManager;
import com.syridex.driver.activity.keeplive.ScreenReceiverUtil;
import com.syridex.driver.activity.login.LoginActivity;
import com.syridex.driver.activity.main.director.DirectorFinishFragment;
import com.syridex.driver.activity.main.director.DirectorGrabOrdersFragment;
import com.syridex.driver.activity.main.fragment.DrivingFragment;
import com.syridex.driver.activity.main.fragment.GrabOrdersFailFragment;
import com.syridex.driver.activity.main.fragment.GrabOrdersFragment;
import com.syridex.driver.activity.main.fragment.NetworkErrorFragment;
import com.syridex.driver.activity.main.fragment.NoOrderFragment;
import com.syridex.driver.activity.main.fragment.OrdersFinishFragment;
import com.syridex.driver.activity.main.fragment.PaymentFragment;
import com.syridex.driver.activity.main.fragment.PickPassengersFragment;
import com.syridex.driver.activity.personal.AddTelActivity;
import com.syridex.driver.activity.personal.MyOrdersActivity;
import com.syridex.driver.activity.personal.PersonalActivity;
import com.syridex.driver.bean.BaseBean;
import com.syridex.driver.bean.CalculatePriceBean;
import com.syridex.driver.bean.CurrentOrderBean;
import com.syridex.driver.bean.DirectorDetailBean;
import com.syridex.driver.bean.DistancematrixBean;
import com.syridex.driver.bean.MyOrdersDetailsBean;
import com.syridex.driver.bean.PushBaseBean;
import com.syridex.driver.bean.PushGuideOrderBean;
import com.syridex.driver.bean.PushOrderBean;
import com.syridex.driver.bean.UpdateBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.server.NetStatusReceiver;
import com.syridex.driver.server.RegistrationIntentService;
import com.syridex.driver.server.ServiceKilledByAppStop;
import com.syridex.driver.socket.WsManager;
import com.syridex.driver.tools.CommonApp;
import com.syridex.driver.tools.DateTool;
import com.syridex.driver.tools.GrabOrdersDialog;
import com.syridex.driver.tools.MyDialog;
import com.syridex.driver.tools.NotificationUtil;
import com.syridex.driver.tools.OrdersTools;
import com.syridex.driver.tools.PrefUtils;
import com.syridex.driver.tools.PreferenceUtil;
import com.syridex.driver.tools.SpinerPopWindow;
import com.syridex.driver.tools.UserInfo;
import com.syridex.driver.tools.VersionUpdateDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces of the order fragments so their buttons call back into this
 * activity, and AsyncUtils.AsyncCallback so Request replies arrive through success, fail and
 * toLoginActivity.
 */
public class MainActivity extends BaseActivity implements AsyncUtils.AsyncCallback, PaymentFragment.OnFragmentInteractionListener, GrabOrdersFragment.OnFragmentInteractionListener, GrabOrdersFailFragment.OnFragmentInteractionListener, OrdersFinishFragment.OnFragmentInteractionListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener, DirectorGrabOrdersFragment.OnFragmentInteractionListener, PickPassengersFragment.OnFragmentInteractionListener, DirectorFinishFragment.OnFragmentInteractionListener {

    /**
     * Request code passed to requestPermissions for the two location permissions;
     * onRequestPermissionsResult returns early for results carrying any other code.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 10000;
    /**
     * Request code used when opening PersonalActivity and MyOrdersActivity; onActivityResult reads
     * the status and orderId extras returned under this code.
     */
    public static int MAIN_CODE = 100;
    TextView tvToday;
    TextView tvOrderCount;
    TextView tvClosedCar;
    Button btClick;
    /**
     * Text shown in place of btClick while the screen waits on the server or the passenger; the
     * two are toggled as a pair in most state changes.
     */
    TextView textView;
    Button btCashReceived;
    ImageView imgTitle;
    private NoOrderFragment noOrderFragment;
    /**
     * Work-state value the next on/off request will send, assigned only in initIsWork: 1 when the
     * stored is_work is 2, otherwise 2. A successful IS_WORK reply stores it as the new is_work,
     * so the next initIsWork flips it.
     */
    private int isWork;
    private NotificationManager notificationManager;
    private TextView tvTitle;
    private GrabOrdersFragment grabOrdersFragment;
    /**
     * Id of the order in focus; overwritten by server replies, push broadcasts, notification
     * intents and activity results, and also used as the notification id when a notification is
     * cancelled.
     */
    private int orderId;
    private CurrentOrderBean currentOrderBean;
    public boolean isShow;
    private int orderType;
    private PickPassengersFragment pickPassengersFragment;
    private DrivingFragment drivingFragment;
    private PaymentFragment paymentFragment;
    private CurrentOrderBean.DataBean.OrderBean orderBean;
    private String start, end;
    /**
     * Drives setBtClick, setRightTv, the spinner menu and TimeThread polling. It starts at -1, so
     * onStart skips its reload until something sets 0. The value -10 is set locally after a
     * director price confirm with a zero extra amount, and the next tap then returns to the idle
     * screen.
     */
    private int orderStatus = -1;
    /**
     * Queue of pending ordinary order pushes; index 0 is the order offered for grabbing. A refused
     * grab or a cancellation removes entries before the next head is shown.
     */
    private List<PushOrderBean> pushOrderBeanList = new ArrayList<>();
    /**
     * Queue of pending guide order pushes; when the next order to show is chosen, this queue is
     * consulted only if pushOrderBeanList is empty.
     */
    private List<PushGuideOrderBean> guideOrderBeanList = new ArrayList<>();
    /**
     * Set when the server refuses a grab. The next btClick tap in status 1 then reloads the
     * current order instead of grabbing again, and message 3 clears it again.
     */
    private boolean isGrabOrdersFail = false;
    /**
     * Progress dialog for a grab; it stays open until the ORDER_CONFIRM reply reports success or
     * failure, and fail also dismisses it.
     */
    private GrabOrdersDialog grabOrdersDialog;
    private GrabOrdersFailFragment grabOrdersFailFragment;
    private NetworkErrorFragment networkErrorFragment;
    private OrdersFinishFragment ordersFinishFragment;
    /**
     * Together with requestCode, remembers the last failed request. While this flag is set, any
     * tap on btClick retries that request through NetworkErrorRetry, and the next successful reply
     * of any kind clears it.
     */
    private boolean isRequestFail = false;
    private int requestCode;
    private MyOrdersDetailsBean myOrdersDetailsBean;
    /**
     * Extra amount typed by the driver, kept as text. A blank value becomes "0.00" when a price is
     * sent, and "0.00" is shown blank when the dialog reopens.
     */
    private String otherAmount = "";
    /**
     * Counts distance retries after failed DISTANCEMATRIX replies in status 2; retries stop once
     * it reaches 3.
     */
    private int reTry;
    /**
     * Code of the last push received by broadcast or intent; ORDER_DETAILS checks it for 20 when
     * choosing which director sub-order to show.
     */
    private int code;
    /**
     * Screen-off starts the activity managed by mScreenManager and screen-on finishes it;
     * user-present does nothing.
     */
    private ScreenReceiverUtil.ScreenStateListener mScreenStateListener = new ScreenReceiverUtil.ScreenStateListener() {
        @Override
        public void onScreenOn() {
            mScreenManager.finishActivity();
        }

        @Override
        public void onScreenOff() {
            mScreenManager.startActivity();
        }

        @Override
        public void onUserPresent() {

        }
    };
    /**
     * Set when location permission is refused so that the explanation dialog waits for
     * onResumeFragments.
     */
    private boolean mPermissionDenied = false;
    private DirectorGrabOrdersFragment directorGrabOrdersFragment;
    /**
     * Id and status of the director sub-order in focus, taken from the first dir_order entry or,
     * for orders with several entries, from the entry chosen in ORDER_DETAILS.
     */
    private int dir_order_id;
    private int dir_status;
    private DirectorDetailBean directorDetailBean;
    private ScreenManager mScreenManager;
    private ScreenReceiverUtil mScreenListener;
    /**
     * Table price typed for car types 2 and 7; while it is blank, the fee's total cost is sent
     * unchanged.
     */
    private String tableAmount = "";
    private SpinerPopWindow<String> mSpinerPopWindow;
    /**
     * Entries of the order menu, rebuilt from orderStatus each time the menu opens.
     */
    private List<String> list;
    private MessageReceiver mMessageReceiver;
    private DirectorFinishFragment directorFinishFragment;
    private String device_token;
    /**
     * Background ticker that posts to mHandler; the interrupt in onDestroy ends its loop.
     */
    private TimeThread timeThread;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private NetStatusReceiver netStatusReceiver;
    private String language;

    @Override
    protected void initViews() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        tvToday = findViewById(R.id.tvToday);
        tvOrderCount = findViewById(R.id.tvOrderCount);
        tvClosedCar = findViewById(R.id.tvClosedCar);
        btClick = findViewById(R.id.btClick);
        textView = findViewById(R.id.textVew);
        btCashReceived = findViewById(R.id.btCashReceived);
        imgTitle = findViewById(R.id.imgTitle);
        // Shows the time at once; TimeThread refreshes it every ten seconds through message 1.
        tvToday.setText(DateTool.getTodayDateTime("dd/MM HH:mm"));
        tvTitle = findViewById(R.id.tvTitle);
        imgTitle.setVisibility(View.VISIBLE);
        timeThread = new TimeThread();
        timeThread.start();

        // Puts up the idle screen from the stored is_work value before the current order reply
        // arrives and replaces it.
        initIsWork();
        WsManager.getInstance().init(this);
        // Registers the network-state receiver and the websocket broadcast receiver; onDestroy
        // unregisters both.
        registerMessageReceiver();
        // The reply is handled under TODAY_GUIDE_NUM in success and may open a reminder dialog.
        Request.getTodayGuideNum(this, this);
        // The ORDER_CURRENT reply compares this value with "Italy" and "China" to choose the
        // layout of the order count.
        language = PreferenceUtil.isLanguage(MainActivity.this);

        // RegistrationIntentService reports the push token through a local broadcast, and the
        // receiver below sends it to the server only when the stored status is 1.
        startService(new Intent(this, RegistrationIntentService.class));
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                device_token = intent.getStringExtra("token");
                Log.e("GCM   device_token", "device_token received");
                // The token is also kept in device_token so NetworkErrorRetry can resend it after
                // a FILL_DEVICE_TOKEN failure.
                if (PrefUtils.getInt("status") == 1)
                    Request.updateToken(MyApplication.getInstance(), MainActivity.this, device_token);


            }
        };
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this process reach
        // it; onDestroy removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("com.example.pushtest.COMPLETED"));

        // The update check runs only while isShow is false and then sets it, so it runs once per
        // instance of this activity.
        if (!isShow) {
            Request.checkUpdate(this, this);
            isShow = true;
        }
        // Reachability probe with its own callback object, so its result does not pass through
        // this activity's success or fail; it only sets MyApplication.isGoogle.
        Request.checkGoogle(this, new AsyncUtils.AsyncCallback() {
            @Override
            public void success(int requestCode, JSONObject object) {
                //检查成功可以访问外网
                Log.e("aa", "能访问外网");
                MyApplication.isGoogle = true;
            }

            @Override
            public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                //检查失败不能访问外网
                Log.e("aa", "不能访问外网");
                MyApplication.isGoogle = false;
            }

            @Override
            public void toLoginActivity() {
            }
        });
    }

    /**
     * Rebuilds the menu from the current orderStatus before creating a new popup, so each opening
     * reflects the latest state.
     */
    private void initSpiner() {
        initData();
        mSpinerPopWindow = new SpinerPopWindow<String>(this, list, this);
        mSpinerPopWindow.setOnDismissListener(this);
    }

    /**
     * Only the cancel entry triggers a request, matched by its localized text; picking customer
     * service only closes the popup. The cancel reply is handled under USER_MISS.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mSpinerPopWindow.dismiss();

        if (list.get(position).equals(getString(R.string.cancelOrder))) {
            showLoading();
            Request.setUserMiss(this, this, orderId);
        }
    }

    /**
     * Status 2 gives only the cancel entry, statuses above 2 give only customer service, and lower
     * statuses leave the menu empty.
     */
    private void initData() {
        list = new ArrayList<>();
        if (orderStatus == 2)
            list.add(getString(R.string.cancelOrder));
        if (orderStatus > 2)
            list.add(getString(R.string.customerService));

    }

    /**
     * Common reload: shows the spinner and asks for the current order, whose ORDER_CURRENT reply
     * rebuilds the whole screen. Most successful state changes end here.
     */
    @Override
    protected void setRequest() {
        showLoading();
        Request.getOrderCurrent(this, this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads only while idle; orderStatus starts at -1, so the first start does not reload
        // here.
        if (orderStatus == 0) {
            Request.getOrderCurrent(this, this);
        }
        // Location permission, GPS and the keep-alive service are checked again on every start.
        requestPermissionsLocation();

        if (!NotificationUtil.isOpenNotification(getApplicationContext())) {
            openNotification();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The interrupt breaks TimeThread out of its sleep, and its catch block returns, ending
        // the loop.
        timeThread.interrupt();

        unregisterReceiver(netStatusReceiver);
        unregisterReceiver(mMessageReceiver);
        if (mScreenListener != null) {
            mScreenListener.stopScreenReceiverListener();
        }

        if (mRegistrationBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                    mRegistrationBroadcastReceiver);
        }

    }

    /**
     * Drops any pending message 3 so that a delayed reload left over from a refused grab or a
     * cancellation cannot replace the idle screen shown here.
     */
    private void initIsWork() {
        mHandler.removeMessages(3);

        String title = "";
        // A stored is_work of 2 shows the clickOutOfTheCar label and stops the keep-alive service;
        // any other value shows clickOnTheCar and starts it. Each service call is skipped when
        // ServiceKilledByAppStop.isOpenService already matches.
        if (PrefUtils.getInt("is_work") == 2) {
            btClick.setText(getString(R.string.clickOutOfTheCar));
            isWork = 1;
            title = getString(R.string.startOrder);

            if (ServiceKilledByAppStop.isOpenService)
                stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));

        } else {
            btClick.setText(getString(R.string.clickOnTheCar));
            isWork = 2;
            title = getString(R.string.Orders);
            if (!ServiceKilledByAppStop.isOpenService)
                startService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
        }
        // The cash button is hidden because the idle screen has no order to settle.
        btCashReceived.setVisibility(View.GONE);
        initNoOrderFragment(title);
    }

    @OnClick({R.id.ibtPersonal, R.id.btCashReceived, R.id.tvClosedCar, R.id.btClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtPersonal:
                startNewAct(PersonalActivity.class, null, MAIN_CODE);
                break;
            case R.id.tvClosedCar:
                setRightTv();
                break;
            case R.id.btCashReceived:
                showLoading();
                if (orderType == 3)
                    Request.setDirConfirmCash(this, this, dir_order_id);
                else
                    Request.setConfirmCash(this, this, orderId);
                break;
            case R.id.btClick:
                setBtClick();
                break;
        }
    }

    /**
     * One button with many meanings: after a failed request it retries that request, otherwise
     * orderStatus picks the next step. Statuses without a case, such as 5, do nothing.
     */
    private void setBtClick() {
        if (isRequestFail) {
            NetworkErrorRetry(requestCode);
            return;
        }
        switch (orderStatus) {
            case -10:
                // -10 is set after a director price confirm with a zero extra; this tap resets to
                // idle locally without contacting the server.
                orderStatus = 0;
                initIsWork();
                break;
            case 0:
                // Starting work (isWork 1) needs a stored phone number; with an empty tel the
                // add-phone dialog opens and no request is sent.
                if (isWork == 1 && PrefUtils.getString("tel").equals("")) {
                    setAddPhoneDialog();
                    return;
                }
                showLoading();
                Request.setIsWork(this, this, isWork);
                break;
            case 1:
                // After a refused grab the same button reloads the current order rather than
                // sending another grab.
                if (isGrabOrdersFail) {
                    isGrabOrdersFail = false;
                    setRequest();
                } else {
                    grabOrdersDialog = new GrabOrdersDialog(MainActivity.this);
                    grabOrdersDialog.show();
                    Request.setOrderConfirm(this, this, orderId);
                }
                break;
            case 2:
                // Ordinary orders go to setShuttleGuests on the order; director orders (orderType
                // 3) start the service on the sub-order.
                if (orderType != 3) {
                    showLoading();
                    Request.setShuttleGuests(this, this, orderId);
                } else {
                    showLoading();
                    Request.setServiceStart(this, this, dir_order_id);
                }

                break;
            case 3:
                showLoading();

                Request.setArrival(this, this, orderId);
                break;
            case 4:
                showLoading();
                // Pricing follows the car type of the loaded current order: types 1, 4, 5 and 6
                // add the typed extra to the fee total, and types 2 and 7 use the table price.
                int car_type = currentOrderBean.getData().getOrder().getCar_type();

                if (car_type == 1 || car_type == 4 || car_type == 5 || car_type == 6) {
                    double otherAmt = 0;
                    // A blank extra becomes "0.00"; for example, a fee total of 25.5 with extra
                    // "4" sends the formatted sum of 29.5 together with the formatted extra.
                    if (otherAmount.equals(""))
                        otherAmount = "0.00";
                    else
                        otherAmount = UserInfo.decimalFormatTwo(otherAmount);

                    if (!TextUtils.isEmpty(otherAmount))
                        otherAmt = Double.valueOf(otherAmount);

                    double total_cost = currentOrderBean.getData().getOrder().getFee().getTotal_cost() + otherAmt;
                    Request.setPriceConfirm(this, this, orderBean.getOrder_id(), UserInfo.decimalFormatTwo(String.valueOf(total_cost)), otherAmount);

                } else if (car_type == 2 || car_type == 7) {
                    // Without a table price, the fee total is sent as it is; with one, the tip fee
                    // is added to it, so tip 2.0 and table "30" give 32.0. These types always send
                    // an empty extra.
                    double total_cost = TextUtils.isEmpty(tableAmount) ? currentOrderBean.getData().getOrder().getFee().getTotal_cost() : currentOrderBean.getData().getOrder().getFee().getTip_fee() + Double.valueOf(tableAmount);
                    Request.setPriceConfirm(this, this, orderBean.getOrder_id(), UserInfo.decimalFormatTwo(String.valueOf(total_cost)), "");

                }
                break;
            case 10:
                if (orderType != 3) {
                    showLoading();
                    Request.setShuttleGuests(this, this, orderId);
                } else {
                    // For director orders, sub-order status 7 only reloads, while other sub-order
                    // statuses start the service.
                    if (dir_status == 7)
                        setRequest();
                    else {
                        showLoading();
                        Request.setServiceStart(this, this, dir_order_id);
                    }
                }
                break;
            case 11:
                showLoading();
                Request.setConfirmCash(this, this, orderId);
                break;
            case 12:
                showLoading();
                // Sub-order status 4 sends a price made of the first dir_order amount plus the
                // extra, so 120 with a blank extra ("0.00") gives 120. Any other sub-order status
                // ends the service instead.
                if (dir_status == 4) {

                    double otherAmt = 0;
                    if (otherAmount.equals(""))
                        otherAmount = "0.00";
                    else
                        otherAmount = UserInfo.decimalFormatTwo(otherAmount);

                    if (!TextUtils.isEmpty(otherAmount))
                        otherAmt = Double.valueOf(otherAmount);

                    double total_cost = orderBean.getDir_order().get(0).getOrder_amount() + otherAmt;
                    Request.setDirPriceConfirm(this, this, dir_order_id, UserInfo.decimalFormatTwo(String.valueOf(total_cost)), otherAmount);
                } else {
                    Request.setServiceEnd(this, this, dir_order_id);
                }

                break;
            // Status 13 confirms cash on the director sub-order and uses dir_order_id, not
            // orderId.
            case 13:
                showLoading();

                Request.setDirConfirmCash(this, this, dir_order_id);
                break;
            // Shows the next queued order or reloads, the same as the fragment's back callback.
            case 14:
                onBack();
                break;
            // Status 6, set after a cash confirmation, only reloads.
            case 6:
                setRequest();
                break;
        }
    }

    /**
     * In status 1 the side text is the closedCar action: it resets to status 0 and sends setIsWork
     * with the pending isWork value. In other states it opens the order menu under the side text,
     * 120 dp wide.
     */
    private void setRightTv() {
        if (orderStatus == 1) {
            orderStatus = 0;
            showLoading();

            Request.setIsWork(this, this, isWork);
        } else {

            initSpiner();
            mSpinerPopWindow.setWidth(DensityUtil.dp2px(120));
            mSpinerPopWindow.showAsDropDown(tvClosedCar);
        }
    }

    /**
     * Reuses the shared myDialog; the confirm button opens AddTelActivity and closes the dialog.
     */
    private void setAddPhoneDialog() {


        myDialog.setContent(getString(R.string.addPhone), getString(R.string.later), getString(R.string.Ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewAct(AddTelActivity.class);
                myDialog.dismiss();
            }
        });

        myDialog.show();
    }

    /**
     * Builds a new dialog each time and shows "0.00" as blank. On confirm, the text goes to the
     * director finish fragment when orderType is 3 and to the payment fragment otherwise; the
     * server only receives it on the next btClick tap.
     */
    private void setOtherAmount() {


        final MyDialog myDialog = new MyDialog(this);
        if (otherAmount.equals("0.00"))
            otherAmount = "";
        myDialog.setOtherAmount(otherAmount, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otherAmount = myDialog.getOtherAmount();

                if (orderType == 3)
                    directorFinishFragment.setOtherAmount(otherAmount);
                else
                    paymentFragment.setOtherAmount(otherAmount);

                myDialog.dismiss();
            }
        });

        myDialog.show();
    }

    private void setTablePricing() {

        // Posted to the main looper so the dialog is built on the UI thread. The dialog cannot be
        // cancelled, and confirming with a blank field shows a toast and keeps it open.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final MyDialog myDialog = new MyDialog(MainActivity.this);
                myDialog.setCancelable(false);
                myDialog.setTablePricing(tableAmount, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        tableAmount = myDialog.getTablePricing();
                        if (tableAmount.equals(""))
                            toastShow(getString(R.string.PleaseEnterTheAmount));
                        else {
                            // The table price is displayed through the payment fragment's
                            // setOtherAmount.
                            paymentFragment.setOtherAmount(myDialog.getTablePricing());
                            myDialog.dismiss();
                        }

                    }
                });

                myDialog.show();
            }
        });


    }

    /**
     * Each reply first clears the failed-request flag and the spinner, then is parsed with Gson by
     * request code; codes without a case are ignored.
     */
    @Override
    public void success(int requestCode, JSONObject object) {
        isRequestFail = false;
        closeLoading();
        Gson gson = new Gson();
        BaseBean baseBean;
        switch (requestCode) {

            // current order
            case Request.ORDER_CURRENT:
                // The order count line is built as HTML: a grey label and, for a positive count,
                // the number in its own yellow span, with the China layout adding the bill string.
                // A count of 3 shows 3 in yellow, while a count of 0 stays inside the grey span.
                currentOrderBean = gson.fromJson(object.toString(), CurrentOrderBean.class);
                if (currentOrderBean != null && currentOrderBean.getData() != null)
                    if (currentOrderBean.getData().getDriver() != null) {

                        int count_work = currentOrderBean.getData().getDriver().getCount_work();

                        String orders = "";
                        if (language.equals("Italy")) {
                            if (count_work > 0) {
                                orders = "<font color= '#999999'>" + getString(R.string.orderCount) + "</font><font color='#ffcc00'>" + count_work + "</font>";
                            } else {
                                orders = "<font color= '#999999'>" + getString(R.string.orderCount) + count_work + "</font>";
                            }
                        } else if (language.equals("China")) {
                            if (count_work > 0) {
                                orders = "<font color= '#999999'>" + getString(R.string.orderCount) + "</font><font color= '#ffcc00'>" + count_work + "</font> <font color= '#999999'>" + getString(R.string.bill) + "</font>";
                            } else {
                                orders = "<font color= '#999999'>" + getString(R.string.orderCount) + count_work + "</font>";
                            }
                        } else {
                            if (count_work > 0) {
                                orders = "<font color= '#999999'>" + getString(R.string.orderCount) + "</font>  <font color= '#ffcc00'>" + count_work + "</font>";
                            } else {
                                orders = "<font color= '#999999'>" + getString(R.string.orderCount) + count_work + "</font>";
                            }
                        }


                        tvOrderCount.setText(Html.fromHtml(orders));
                    }

                // When the reply code is false, only its message is shown and the screen stays as
                // it was.
                if (currentOrderBean.isCode()) {
                    btClick.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);

                    if (currentOrderBean.getData().getOrder() != null) {
                        orderBean = currentOrderBean.getData().getOrder();
                        orderType = orderBean.getOrder_type();
                        orderId = orderBean.getOrder_id();
                        orderStatus = orderBean.getStatus();
                        // Distance to the destination is requested as soon as the order is known,
                        // for whichever fragment ends up shown.
                        getDistancematrix(orderBean.getDes_latitude(), orderBean.getDes_longitude());

                        // Ordinary orders keep start and end as "lat,lng" strings and branch on
                        // the order status in stepOrderStatus.
                        if (orderType != 3) {
                            start = orderBean.getDep_latitude() + "," + orderBean.getDep_longitude();
                            end = orderBean.getDes_latitude() + "," + orderBean.getDes_longitude();

                            stepOrderStatus(currentOrderBean);
                        } else {
                            // Director orders follow the first dir_order entry; with no entries
                            // dir_status is 0, which leads to the grab fragment unless orderStatus
                            // is 13 or 14.
                            if (orderBean.getDir_order() != null && orderBean.getDir_order().size() != 0) {
                                dir_order_id = orderBean.getDir_order().get(0).getDir_order_id();
                                dir_status = orderBean.getDir_order().get(0).getStatus();
                            } else {
                                dir_status = 0;
                            }
                            if (dir_status == 4 || orderStatus == 13||orderStatus==14) {
                                // Removes fare polling already queued; TimeThread queues message 2
                                // again only while orderStatus is 3.
                                mHandler.removeMessages(2);
                                initDirectorFinishFragment(new Gson().toJson(orderBean), dir_status, orderStatus);

                            } else {
                                initDirectorGrabOrdersFragment(new Gson().toJson(orderBean));
                            }
                        }

                    } else {
                        // No order in the reply, so the screen returns to idle.
                        orderStatus = 0;
                        initIsWork();
                    }

                } else
                    toastShow(currentOrderBean.getMsg());


                break;
            // work status
            case Request.IS_WORK:
                // On success, both queues are emptied, the new work state is stored and initIsWork
                // flips the button. On refusal, the current order is reloaded and the server
                // message is shown.
                baseBean = gson.fromJson(object.toString(), BaseBean.class);
                if (baseBean.isCode()) {
                    pushOrderBeanList.clear();
                    guideOrderBeanList.clear();
                    PrefUtils.setInt("is_work", isWork);
                    initIsWork();
                } else {
                    setRequest();

                    toastShow(baseBean.getMsg());
                }
                break;

            // The message is shown either way; on success the idle screen is drawn and then
            // replaced by the reloaded current order.
            case Request.USER_MISS:
                baseBean = gson.fromJson(object.toString(), BaseBean.class);
                toastShow(baseBean.getMsg());
                if (baseBean.isCode()) {
                    initIsWork();
                    setRequest();
                }
                break;


            // grab order
            case Request.ORDER_CONFIRM:
                // Grab accepted: notifications are cleared and both queues emptied. Type 2 loads
                // the order details, type 3 shows the grab-success banner with the menu icon in
                // place of the side text, and other types reload the current order.
                baseBean = gson.fromJson(object.toString(), BaseBean.class);
                if (baseBean.isCode()) {

                    toastShow(baseBean.getMsg());
                    isGrabOrdersFail = false;
                    grabOrdersDialog.grabOrdersSuccess();
                    notificationManager.cancelAll();
                    pushOrderBeanList.clear();
                    guideOrderBeanList.clear();

                    if (orderType == 2) {
                        showLoading();
                        Request.getOrderDetails(this, orderId, this);
                    } else {
                        if (orderType == 3) {

                            tvClosedCar.setVisibility(View.VISIBLE);
                            tvClosedCar.setText("");
                            tvClosedCar.setBackgroundResource(R.drawable.more);

                            tvTitle.setText(getString(R.string.successfulSingleGrab));
                            imgTitle.setVisibility(View.GONE);
                            btClick.setVisibility(View.GONE);
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(getString(R.string.directorGrabSingleSuccess));

                        } else {
                            setRequest();
                        }
                    }
                } else {
                    // Grab refused: the head of the push queue, or of the guide queue when the
                    // push queue is empty, is dropped. The fail fragment is shown, and message 3
                    // reloads after 3000 ms unless initIsWork cancels it first.
                    grabOrdersDialog.dismiss();
                    isGrabOrdersFail = true;
                    initGrabOrdersFailFragment("fail");

                    if (pushOrderBeanList.size() != 0)
                        pushOrderBeanList.remove(0);
                    else if (guideOrderBeanList.size() != 0)
                        guideOrderBeanList.remove(0);

                    mHandler.sendEmptyMessageDelayed(3, 3000);
                }
                break;

            // price confirm
            case Request.PRICE_CONFIRM:
                // Price accepted: the payment fragment switches to waiting, the main button is
                // hidden, and both typed amounts are reset for the next order.
                baseBean = gson.fromJson(object.toString(), BaseBean.class);
                if (baseBean.isCode()) {
                    paymentFragment.setWaitForPayment();
                    textView.setVisibility(View.VISIBLE);
                    btClick.setVisibility(View.GONE);
                    tvTitle.setText(getString(R.string.waitForPayment));
                    tableAmount = "";
                    otherAmount = "";
                } else
                    toastShow(baseBean.getMsg());
                break;

            // director price confirm
            case Request.DIR_PRICE_CONFIRM:
                baseBean = gson.fromJson(object.toString(), BaseBean.class);
                if (baseBean.isCode()) {

                    // "0.00" here is the value setBtClick puts in place of a blank extra. In that
                    // case the finish fragment opens with status 0 and orderStatus 14, and
                    // orderStatus -10 makes the next tap return to idle.
                    if (otherAmount.equals("0.00")) {
                        mHandler.removeMessages(2);
                        orderStatus=-10;
                        initDirectorFinishFragment(new Gson().toJson(orderBean), 0, 14);
                    } else {
                        // With a nonzero extra, the amount is shown on the finish fragment and the
                        // screen waits for payment.
                        directorFinishFragment.setTvOtherAmount(otherAmount);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(getString(R.string.Payable));
                        btClick.setVisibility(View.GONE);
                        tvTitle.setText(getString(R.string.waitForPayment));
                        tableAmount = "";
                        otherAmount = "";
                    }
                } else
                    toastShow(baseBean.getMsg());
                break;

            case Request.SHUTTLE_GUESTS:
                baseBean = gson.fromJson(object.toString(), BaseBean.class);
                if (baseBean.isCode()) {
                    setRequest();
                } else
                    toastShow(baseBean.getMsg());
                break;

            case Request.CONFIRM_CASH:
                baseBean = gson.fromJson(object.toString(), BaseBean.class);
                if (baseBean.isCode()) {

                    // Cash confirmed: the order's notification is removed, orderStatus is set to 6
                    // and the details are loaded. The details reply then sets the status again
                    // from the server.
                    notificationManager.cancel(orderId);
                    orderStatus = 6;
                    Request.getOrderDetails(this, orderId, this);

                } else
                    toastShow(baseBean.getMsg());
                break;

            case Request.ARRIVAL:
                baseBean = gson.fromJson(object.toString(), BaseBean.class);
                if (baseBean.isCode()) {
                    setRequest();
                } else
                    toastShow(baseBean.getMsg());
                break;

            // calculate price
            case Request.CALCULATE_PRICE:
                // Fare updates apply only in status 3. The currency mark, when present, is stored
                // under the key "eur" and passed with the total to OrdersTools.getAmount for the
                // driving fragment.
                CalculatePriceBean calculatePriceBean = gson.fromJson(object.toString(), CalculatePriceBean.class);
                if (calculatePriceBean.isCode() && orderStatus == 3) {

                    String currencyMark = "";
                    if (calculatePriceBean.getData().getCurrency_info() != null) {
                        currencyMark = calculatePriceBean.getData().getCurrency_info().getCurrencyMark();

                        PrefUtils.setString("eur", currencyMark);

                    }

                    drivingFragment.setCurrentBilling(OrdersTools.getAmount(currencyMark, String.valueOf(calculatePriceBean.getData().getFee().getTotal_cost())));


                }

                break;

            // service end
            case Request.SERVICE_END:
                baseBean = gson.fromJson(object.toString(), BaseBean.class);
                if (baseBean.isCode()) {

                    setRequest();
                } else
                    toastShow(baseBean.getMsg());
                break;

            // order details
            case Request.ORDER_DETAILS:
                // Details replace orderId, orderStatus and orderType with the server's values
                // before a fragment is chosen.
                Log.d("aabbcc", "ORDER_DETAILS  orderStatus=" + orderStatus + "   orderId=" + orderId + "    orderType=" + orderType);
                myOrdersDetailsBean = gson.fromJson(object.toString(), MyOrdersDetailsBean.class);
                if (myOrdersDetailsBean.isCode()) {

                    orderId = myOrdersDetailsBean.getData().getOrder_id();
                    orderStatus = myOrdersDetailsBean.getData().getStatus();
                    orderType = myOrdersDetailsBean.getData().getOrder_type();


                    // Types 1 and 2: status 10 shows pick-up and queues a departure distance poll
                    // after 5000 ms, 5 waits for payment, 11 puts cash confirmation on the main
                    // button, and 6 shows the finished order. Other statuses change nothing.
                    if (orderType == 1 || orderType == 2) {
                        if (orderStatus == 10) {

                            initPickPassengersFragment(new Gson().toJson(myOrdersDetailsBean.getData()), myOrdersDetailsBean.getData().getUser().getNickname());
                            start = myOrdersDetailsBean.getData().getDep_latitude() + "," + myOrdersDetailsBean.getData().getDep_longitude();

                            mHandler.sendEmptyMessageDelayed(4, 5000);
                        } else if (orderStatus == 5) {
                            textView.setVisibility(View.VISIBLE);
                            btClick.setVisibility(View.GONE);
                            tvTitle.setText(getString(R.string.waitForPayment));
                            imgTitle.setVisibility(View.GONE);
                            initPaymentFragment(object.toString(), "myOrder");
                        } else if (orderStatus == 11) {
                            textView.setVisibility(View.GONE);
                            btClick.setVisibility(View.VISIBLE);
                            tvTitle.setText(getString(R.string.waitForPayment));
                            imgTitle.setVisibility(View.GONE);
                            btClick.setText(getString(R.string.CashReceived));
                            initPaymentFragment(object.toString(), "myOrder");
                        } else if (orderStatus == 6) {
                            initOrdersFinishFragment(object.toString());
                        }
                    } else if (orderType == 3) {

                        // The same reply is parsed again as DirectorDetailBean, which carries
                        // time_unit, finish_service_qty and the dir_order list.
                        directorDetailBean = gson.fromJson(object.toString(), DirectorDetailBean.class);
                        DirectorDetailBean.DataBean dataBean = directorDetailBean.getData();
                        int finish_service_qty = directorDetailBean.getData().getFinish_service_qty();
                        // time_unit 1 uses the first sub-order; other units first scan the list
                        // for a sub-order in status 11.
                        if (dataBean.getTime_unit() == 1) {
                            dir_order_id = dataBean.getDir_order().get(0).getDir_order_id();
                            dir_status = dataBean.getDir_order().get(0).getStatus();

                        } else {
                            List<DirectorDetailBean.DataBean.DirOrderBean> dirOrderBeans = dataBean.getDir_order();
                            for (int i = 0; i < dirOrderBeans.size(); i++) {
                                DirectorDetailBean.DataBean.DirOrderBean dirOrderBean = dirOrderBeans.get(i);
                                int status = dirOrderBean.getStatus();

                                // A sub-order at status 11 takes priority: orderStatus becomes 13,
                                // the finish fragment opens for it, and the method returns before
                                // the index choice below.
                                if (status == 11) {
                                    dir_order_id = dirOrderBean.getDir_order_id();
                                    orderStatus = 13;
                                    initDirectorFinishFragment(new Gson().toJson(dataBean), status, orderStatus);
                                    return;
                                }
                            }

                            // Otherwise finish_service_qty picks the index: after push code 20 or
                            // at status 13 it is finish_service_qty - 1, else finish_service_qty.
                            // With 2 finished, that is index 1 or index 2. The list must be long
                            // enough for the chosen index.
                            if (code == 20||orderStatus==13) {

                                dir_order_id = dataBean.getDir_order().get(finish_service_qty - 1).getDir_order_id();
                                dir_status = dataBean.getDir_order().get(finish_service_qty - 1).getStatus();

                            } else {
                                dir_order_id = dataBean.getDir_order().get(finish_service_qty).getDir_order_id();
                                dir_status = dataBean.getDir_order().get(finish_service_qty).getStatus();

                            }
                        }
                        Log.d("aabbcc", "dir_status=" + dir_status + "  orderStatus=" + orderStatus);
                        // Sub-order status 4, 11 or 7 opens the finish fragment. Otherwise
                        // orderStatus 14 shows the finished order and any other status the
                        // director grab fragment.
                        if (dir_status == 4 || dir_status == 11 || dir_status == 7) {
                            initDirectorFinishFragment(new Gson().toJson(dataBean), dir_status, orderStatus);
                        } else {
                            if (orderStatus == 14)
                                initOrdersFinishFragment(object.toString());
                            else
                                initDirectorGrabOrdersFragment(new Gson().toJson(dataBean));
                        }

                    }
                } else toastShow(myOrdersDetailsBean.getMsg());
                break;

            // service start
            case Request.SERVICE_START:
                baseBean = gson.fromJson(object.toString(), BaseBean.class);
                if (baseBean.isCode()) {
                    setRequest();
                } else
                    toastShow(baseBean.getMsg());
                break;

            case Request.DIR_CONFIRM_CASH:
                baseBean = gson.fromJson(object.toString(), BaseBean.class);
                if (baseBean.isCode()) {

                    notificationManager.cancel(orderId);
                    orderStatus = 6;
                    Request.getOrderDetails(this, orderId, this);
                } else
                    toastShow(baseBean.getMsg());
                break;

            // distance matrix
            case Request.DISTANCEMATRIX:
                // The distance is divided by 1000.00 and formatted, so 8420 gives 8.42 before
                // UserInfo.decimalFormatTwo.
                DistancematrixBean distancematrixBean = gson.fromJson(object.toString(), DistancematrixBean.class);
                if (distancematrixBean.isCode()) {

                    DistancematrixBean.DataBean dataBean = distancematrixBean.getData();

                    double distance = 0;
                    if (!TextUtils.isEmpty("" + dataBean.getDistance()))
                        distance = dataBean.getDistance() / 1000.00;

                    String fullCourse = UserInfo.decimalFormatTwo(String.valueOf(distance));

                    // The figure goes to the fragment that fits the status: for 10 and 2, the
                    // pick-up fragment under two different setters; for 3, the driving fragment.
                    // The null checks skip fragments not yet created.
                    if (orderStatus == 10 && pickPassengersFragment != null) {
                        pickPassengersFragment.setBookFullCourse(fullCourse);
                    }

                    if (orderStatus == 3 && drivingFragment != null) {
                        drivingFragment.setFullCourse(fullCourse);
                    }

                    if (orderStatus == 2 && pickPassengersFragment != null) {
                        pickPassengersFragment.setFromYou(fullCourse);
                    }

                } else {
                    // On failure only status 2 retries, towards the departure point, and at most
                    // three times.
                    if (orderStatus == 2&&reTry<3) {
                        reTry++;
                        getDistancematrix(orderBean.getDep_latitude(), orderBean.getDep_longitude());
                        //仅针对接客刷新
                    }
                }
                break;

            // number of director orders
            case Request.TODAY_GUIDE_NUM:
                // Parsed by hand with JSONObject. A nonzero dir_order_num opens a reminder with
                // the number in yellow, and its View button opens MyOrdersActivity with MAIN_CODE
                // so the result returns to onActivityResult. Malformed JSON is only printed.
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    boolean code = jsonObject.getBoolean("code");
                    if (code) {
                        int dir_order_num = jsonObject.getJSONObject("data").getInt("dir_order_num");
                        if (dir_order_num != 0) {

                            myDialog = new MyDialog(this);
                            myDialog.setContent(Html.fromHtml(getString(R.string.prompt1) + "<font color='#ffcc00'>" + dir_order_num + "</font>" + getString(R.string.prompt2) + getString(R.string.prompt3)), getString(R.string.remember), getString(R.string.View), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    myDialog.dismiss();
                                    startNewAct(MyOrdersActivity.class, null, MAIN_CODE);

                                }
                            });
                            myDialog.show();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            // version check
            case Request.CHECK_UPDATE:
                // When code is true, a version dialog is built from version_dialog_layout; the
                // positive button calls CommonApp.launchAppDetail and the negative one only closes
                // it.
                UpdateBean updateBean = new Gson().fromJson(object.toString(), UpdateBean.class);
                if (updateBean.code) {
                    UpdateBean.MyUpdate myUpdate = updateBean.data;
                    new VersionUpdateDialog.Builder(this)
                            .setTitle("更新提示")
                            .setMessage("是否更新到最新版本？")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                    CommonApp.launchAppDetail(MainActivity.this);
                                }
                            }).create(R.layout.version_dialog_layout).show();
                }
                break;
        }
    }


    /**
     * Clears every stored preference, stops the keep-alive service, finishes all activities
     * through CommonApp and opens LoginActivity.
     */
    @Override
    public void toLoginActivity() {
        PrefUtils.removeAll();

        stopService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));

        CommonApp.finishAllActivity();
        startNewAct(LoginActivity.class);
    }

    /**
     * Each failure closes the spinner, stores the request code, arms the retry in setBtClick and
     * closes an open grab dialog. Only IS_WORK, ORDER_DETAILS and ORDER_CURRENT swap in the
     * network error fragment, whose main button reads RefreshRetry.
     */
    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        closeLoading();
        this.requestCode = requestCode;
        isRequestFail = true;
        if (grabOrdersDialog != null)
            grabOrdersDialog.dismiss();
        switch (requestCode) {
            case Request.IS_WORK:
            case Request.ORDER_DETAILS:
                initNetworkErrorFragment();
                break;
            case Request.ORDER_CURRENT:
                initNetworkErrorFragment();
                break;
        }

    }

    /**
     * Repeats the stored request using the current field values, and IS_WORK repeats the
     * phone-number check from setBtClick. Codes without a case do nothing, and the flag stays set
     * until a reply succeeds.
     */
    private void NetworkErrorRetry(int requestCode) {
        switch (requestCode) {
            case Request.IS_WORK:
                if (isWork == 1 && PrefUtils.getString("tel").equals("")) {
                    setAddPhoneDialog();
                    return;
                }
                showLoading();
                Request.setIsWork(this, this, isWork);

                break;

            case Request.ORDER_CURRENT:
                setRequest();
                break;

            case Request.ORDER_DETAILS:
                showLoading();
                Request.getOrderDetails(this, orderId, this);
                break;

            case Request.FILL_DEVICE_TOKEN:
                Request.updateToken(MyApplication.getInstance(), this, device_token);
                break;
            case Request.SERVICE_START:
                showLoading();
                Request.setServiceStart(this, this, dir_order_id);
                break;
            case Request.SERVICE_END:
                showLoading();
                Request.setServiceEnd(this, this, dir_order_id);
                break;

        }
    }

    /**
     * Ordinary orders only. Status 2 shows pick-up and queues a departure distance update after
     * 5000 ms, 3 shows driving and queues a fare and destination update after 5000 ms, and 4 shows
     * payment opened from "main". Each of these also copies the status into
     * ServiceKilledByAppStop.orderStatus, and other statuses show nothing new.
     */
    private void stepOrderStatus(CurrentOrderBean json) {
        String orderJson = new Gson().toJson(json);
        switch (orderBean.getStatus()) {
            case 2:
                ServiceKilledByAppStop.orderStatus = orderBean.getStatus();
                initPickPassengersFragment(new Gson().toJson(json.getData().getOrder()), orderBean.getUser().getNickname());
                mHandler.sendEmptyMessageDelayed(4, 5000);
                break;

            case 3:
                ServiceKilledByAppStop.orderStatus = orderBean.getStatus();
                initDrivingFragment(orderJson);
                mHandler.sendEmptyMessageDelayed(2, 5000);
                break;
            case 4:
                initPaymentFragment(orderJson, "main");
                ServiceKilledByAppStop.orderStatus = orderBean.getStatus();
                break;
        }
    }


    /**
     * Like every init*Fragment method, this one builds a new fragment, replaces main_frame_layout
     * and commits with commitAllowingStateLoss, which does not throw when a reply arrives after
     * the state was saved. The header widgets are then set for that screen.
     */
    private void initNetworkErrorFragment() {
        networkErrorFragment = null;
        networkErrorFragment = NetworkErrorFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_frame_layout, networkErrorFragment);
        ft.commitAllowingStateLoss();
        tvTitle.setText("");
        imgTitle.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        btClick.setVisibility(View.VISIBLE);

        btClick.setText(getString(R.string.RefreshRetry));

    }

    /**
     * The title passed in goes to the fragment, while the header title is cleared and the side
     * text hidden.
     */
    private void initNoOrderFragment(String title) {

        noOrderFragment = NoOrderFragment.newInstance(title);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_frame_layout, noOrderFragment);
        ft.commitAllowingStateLoss();

        tvTitle.setText("");
        imgTitle.setVisibility(View.VISIBLE);
        tvClosedCar.setVisibility(View.GONE);
        tvClosedCar.setText("");
    }

    /**
     * The side text becomes the closedCar action that setRightTv handles in status 1, and the main
     * button becomes the grab action.
     */
    private void initGrabOrdersFragment(String params) {
        grabOrdersFragment = null;
        grabOrdersFragment = GrabOrdersFragment.newInstance(params);
        grabOrdersFragment.setOnFragmentInteractionListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_frame_layout, grabOrdersFragment);
        ft.commitAllowingStateLoss();

        tvClosedCar.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        btClick.setVisibility(View.VISIBLE);
        tvClosedCar.setText(getString(R.string.closedCar));
        tvClosedCar.setBackgroundResource(R.color.transparent);
        btClick.setText(getString(R.string.GrabSingle));
        btCashReceived.setVisibility(View.GONE);

        tvTitle.setText("");
        imgTitle.setVisibility(View.VISIBLE);
    }

    /**
     * The same JSON is read back as DirectorDetailBean.DataBean for the nickname and time_unit.
     * Labels then follow orderStatus, and statuses without a branch keep the defaults set just
     * above.
     */
    private void initDirectorGrabOrdersFragment(String params) {
        directorGrabOrdersFragment = null;
        directorGrabOrdersFragment = DirectorGrabOrdersFragment.newInstance(params);
        directorGrabOrdersFragment.setOnFragmentInteractionListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_frame_layout, directorGrabOrdersFragment);
        ft.commitAllowingStateLoss();
        DirectorDetailBean.DataBean dataBean = new Gson().fromJson(params, DirectorDetailBean.DataBean.class);

        tvClosedCar.setVisibility(View.VISIBLE);
        tvClosedCar.setText("");
        tvClosedCar.setBackgroundResource(R.drawable.more);
        textView.setVisibility(View.GONE);
        btClick.setVisibility(View.VISIBLE);
        if (orderStatus == 1) {
            tvClosedCar.setText(getString(R.string.closedCar));
            btClick.setText(getString(R.string.GrabSingle));
            tvClosedCar.setBackgroundResource(R.color.transparent);
            tvTitle.setText("");
            btCashReceived.setVisibility(View.GONE);
            imgTitle.setVisibility(View.VISIBLE);
        } else if (orderStatus == 2) {
            btClick.setText(getString(R.string.OnTheTrain));
            String html = "<font color='#ffffff'>" + getString(R.string.pickUp) + "</font>"
                    + "  <font color='#ffcc00'>" + dataBean.getUser().getNickname() + "</font>";
            tvTitle.setText(Html.fromHtml(html));
            imgTitle.setVisibility(View.GONE);
            tvClosedCar.setVisibility(View.GONE);
            tvClosedCar.setText("");
        } else if (orderStatus == 5) {
            tvTitle.setText(getString(R.string.successfulSingleGrab));
            imgTitle.setVisibility(View.GONE);
            btClick.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(getString(R.string.directorGrabSingleSuccess));
        } else if (orderStatus == 6) {
            btClick.setText(getString(R.string.serviceTodayEnd));
        } else if (orderStatus == 10) {
            String html = "<font color='#ffffff'>" + getString(R.string.pickUp) + "</font>"
                    + "  <font color='#ffcc00'>" + dataBean.getUser().getNickname() + "</font>";
            tvTitle.setText(Html.fromHtml(html));
            imgTitle.setVisibility(View.GONE);
            btClick.setText(R.string.OnTheTrain);
            btClick.setVisibility(View.GONE);
            tvTitle.setText(R.string.LeadOrders);
            imgTitle.setVisibility(View.GONE);
            tvClosedCar.setVisibility(View.GONE);
            tvClosedCar.setText("");

        } else if (orderStatus == 12) {
            if (dataBean.getTime_unit() == 1)
                btClick.setText(getString(R.string.EndService));
            else btClick.setText(getString(R.string.EndServiceToday));
            tvTitle.setText(R.string.driving);
            imgTitle.setVisibility(View.GONE);
        }
    }

    /**
     * params is "fail" after a refused grab and "cancel" after a cancellation push with code 3.
     */
    private void initGrabOrdersFailFragment(String params) {
        grabOrdersFailFragment = null;
        grabOrdersFailFragment = GrabOrdersFailFragment.newInstance(params);
        grabOrdersFailFragment.setOnFragmentInteractionListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_frame_layout, grabOrdersFailFragment);
        ft.commitAllowingStateLoss();
        tvClosedCar.setVisibility(View.VISIBLE);
        tvClosedCar.setText(getString(R.string.closedCar));
        btClick.setText(getString(R.string.ContinueToOrder));

        tvTitle.setText("");
        imgTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Status 10 hides the main button; the title shows the pick-up label followed by the name in
     * yellow.
     */
    private void initPickPassengersFragment(String params, String name) {
        pickPassengersFragment = null;
        pickPassengersFragment = PickPassengersFragment.newInstance(params);
        pickPassengersFragment.setOnFragmentInteractionListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_frame_layout, pickPassengersFragment);
        ft.commitAllowingStateLoss();
        tvClosedCar.setVisibility(View.VISIBLE);
        tvClosedCar.setText("");
        tvClosedCar.setBackgroundResource(R.drawable.more);
        btClick.setText(getString(R.string.OnTheTrain));
        if (orderStatus == 10)
            btClick.setVisibility(View.GONE);
        else
            btClick.setVisibility(View.VISIBLE);
        String html = "<font color='#ffffff'>" + getString(R.string.pickUp) + "</font>  "
                + "<font color='#ffcc00'>" + name
                + "</font>";

        tvTitle.setText(Html.fromHtml(html));
        imgTitle.setVisibility(View.GONE);
    }

    private void initDrivingFragment(String params) {

        drivingFragment = null;
        drivingFragment = DrivingFragment.newInstance(params);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_frame_layout, drivingFragment);
        ft.commitAllowingStateLoss();
        tvClosedCar.setVisibility(View.GONE);
        tvClosedCar.setText("");
        btClick.setText(getString(R.string.Arrived));
        tvTitle.setText(getString(R.string.driving));
        imgTitle.setVisibility(View.GONE);
    }

    /**
     * from is "main" when called from stepOrderStatus and "myOrder" when called from
     * ORDER_DETAILS. Status 11 puts cash confirmation on the main button and hides btCashReceived;
     * other statuses show btCashReceived beside the SendOrder button.
     */
    private void initPaymentFragment(String params, String from) {
        paymentFragment = null;
        paymentFragment = PaymentFragment.newInstance(params, from);
        paymentFragment.setOnFragmentInteractionListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_frame_layout, paymentFragment);
        ft.commitAllowingStateLoss();
        tvClosedCar.setVisibility(View.GONE);
        tvClosedCar.setText("");

        if (orderStatus == 11) {
            btCashReceived.setVisibility(View.GONE);
            btClick.setText(getString(R.string.CashReceived));
        } else {
            btCashReceived.setVisibility(View.VISIBLE);
            btClick.setText(getString(R.string.SendOrder));
        }

        tvTitle.setText(getString(R.string.confirmOrder));
        imgTitle.setVisibility(View.GONE);
    }

    /**
     * The main button becomes the listen-again action, which in status 6 or 14 reloads or shows
     * the next queued order through setBtClick.
     */
    private void initOrdersFinishFragment(String params) {
        Log.d("AmountDetailActivity 11", params);
        ordersFinishFragment = null;
        ordersFinishFragment = OrdersFinishFragment.newInstance(params);
        ordersFinishFragment.setOnFragmentInteractionListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_frame_layout, ordersFinishFragment);
        ft.commitAllowingStateLoss();
        tvClosedCar.setVisibility(View.GONE);
        tvClosedCar.setText("");
        textView.setVisibility(View.GONE);
        btCashReceived.setVisibility(View.GONE);
        btClick.setVisibility(View.VISIBLE);
        btClick.setText(getString(R.string.again_listen_order));
        tvTitle.setText(getString(R.string.ordersFinish));
        imgTitle.setVisibility(View.GONE);

    }

    /**
     * status is the sub-order status and sets the buttons first; orderStatus 14 then overrides
     * them with the listen-again button. The orderStatus parameter shadows the field, so the value
     * passed in is the one read here.
     */
    private void initDirectorFinishFragment(String params, int status, int orderStatus) {
        directorFinishFragment = null;
        directorFinishFragment = DirectorFinishFragment.newInstance(params, status, orderStatus);
        directorFinishFragment.setOnFragmentInteractionListener(this);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_frame_layout, directorFinishFragment);
        ft.commitAllowingStateLoss();
        tvTitle.setText(getString(R.string.confirmOrder));
        imgTitle.setVisibility(View.GONE);
        if (status == 4) {
            btClick.setText(getString(R.string.SendOrder));
            btCashReceived.setVisibility(View.VISIBLE);
        } else if (status == 11) {
            textView.setVisibility(View.GONE);
            btClick.setVisibility(View.VISIBLE);
            btCashReceived.setVisibility(View.GONE);
            btClick.setText(getString(R.string.CashReceived));
        } else if (status == 5) {
            btClick.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            btCashReceived.setVisibility(View.GONE);
        } else if (status == 6 || status == 7) {
            textView.setVisibility(View.GONE);
            btClick.setVisibility(View.VISIBLE);
            btCashReceived.setVisibility(View.GONE);
            btClick.setText(getString(R.string.again_listen_order));
        }
        if (orderStatus == 14) {
            textView.setVisibility(View.GONE);
            btClick.setVisibility(View.VISIBLE);
            btClick.setText(getString(R.string.again_listen_order));
            btCashReceived.setVisibility(View.GONE);
        }
    }

    /**
     * Asks only when neither fine nor coarse location is granted, showing the explanation dialog
     * instead of the system prompt when a rationale is due. With permission, the dialog is closed,
     * GPS is requested when off, and the keep-alive service starts if is_work is 1 and it is not
     * running.
     */
    private void requestPermissionsLocation() {


        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                myDialog.setCancelable(false);
                showPermission(getString(R.string.open_location));

            } else
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            myDialog.dismiss();
            if (!checkGPSIsOpen())
                openGPS();
            else {

                if (!ServiceKilledByAppStop.isOpenService && PrefUtils.getInt("is_work") == 1)
                    startService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));
            }
        }
    }

    /**
     * Only the fine-location result counts: a grant runs the whole check again, and a refusal
     * defers the dialog to onResumeFragments.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            return;
        }

        if (isPermissionGranted(permissions, grantResults,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Permission granted, check location setup again.
            requestPermissionsLocation();
        } else {
            // Display the missing permission error dialog when the fragments resume.
            mPermissionDenied = true;
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (mPermissionDenied) {
            // Permission was not granted, display error dialog.
            showPermission(getString(R.string.open_location));
            mPermissionDenied = false;
        }
    }

    /**
     * Created as a field during construction on the main thread, so messages posted by TimeThread
     * are handled on the UI thread. Message 1 refreshes the clock, 2 polls fare and destination
     * distance, 3 reloads after a refused grab or cancellation, and 4 polls the departure
     * distance.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tvToday.setText(DateTool.getTodayDateTime("dd/MM HH:mm"));

                    break;
                case 2:
                    // Message 2 reads orderBean and so relies on an order having been loaded; it
                    // also drops any pending message 4.
                    Request.getCalculatePrice(MainActivity.this, orderBean.getOrder_id(), MainActivity.this);
                    getDistancematrix(orderBean.getDes_latitude(), orderBean.getDes_longitude());

                    mHandler.removeMessages(4);
                    break;

                case 3:
                    mHandler.removeMessages(3);

                    isGrabOrdersFail = false;
                    setRequest();
                    break;

                case 4:
                    // Without a loaded order, message 4 drops pending fare polling instead of
                    // requesting a distance.
                    if (orderBean != null)
                        getDistancematrix(orderBean.getDep_latitude(), orderBean.getDep_longitude());
                    else
                        mHandler.removeMessages(2);

                    mHandler.removeMessages(4);
                    Log.e("orderBean----", "-----------------nulllllll");
                    break;
            }

        }
    };

    /**
     * Reads the device position from the "current_location" preference as "lat,lng"; for example,
     * "41.9,12.5" sends 41.9 and 12.5 as the origin towards the given target. Without a comma, no
     * request is made.
     */
    private void getDistancematrix(double lat, double lng) {

        String currentLocation = PrefUtils.getString("current_location");
        if (currentLocation.contains(",")) {
            String[] data = currentLocation.split("\\,");
            Request.getDistancematrix(this, this, data[0], data[1], lat, lng);

        }
    }


    /**
     * Every 10000 ms it posts message 1, then message 2 in status 3 and message 4 in any other
     * status, also removing pending message 2 for statuses other than 2 and 3. It reads
     * orderStatus from this background thread and returns when interrupted.
     */
    public class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (true) {
                try {
                    Thread.sleep(10000);
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                    if (orderStatus == 3) {
                        mHandler.sendEmptyMessage(2);
                    } else if (orderStatus == 2) {
                        mHandler.sendEmptyMessage(4);
                    } else {
                        mHandler.removeMessages(2);
                        mHandler.sendEmptyMessage(4);
                    }

                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /**
     * netStatusReceiver gets screen on/off and connectivity changes. The websocket receiver is
     * registered with high priority and accepts broadcasts only from senders holding the app's
     * C2D_MESSAGE permission.
     */
    private void registerMessageReceiver() {

        IntentFilter filter = new IntentFilter();
        // 屏幕灭屏广播
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        //屏幕亮屏广播
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
        netStatusReceiver = new NetStatusReceiver();
        registerReceiver(netStatusReceiver, filter);

        mMessageReceiver = new MessageReceiver();
        IntentFilter filter1 = new IntentFilter();
        filter1.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter1.addAction("com.webSocket");
        registerReceiver(mMessageReceiver, filter1, com.syridex.driver.Manifest.permission.C2D_MESSAGE, null);


    }

    class MessageReceiver extends BroadcastReceiver {

        /**
         * The JSON arrives in the message extra. The base bean sets orderId, orderType and code
         * first, then code picks the action: 1 offers a new order, 2 and 3 cancel, 4 and 14 show a
         * time prompt and reload, 9, 12, 16 and 20 load details, 13 queues a guide order, 22
         * handles a replanned order, and 100 opens login.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.webSocket")) {
                Gson gson = new Gson();
                String msg = intent.getStringExtra("message");
                Log.e("sendNotification--3-", msg);
                PushBaseBean pushBaseBean = gson.fromJson(msg, PushBaseBean.class);
                orderId = pushBaseBean.getOrder_id();
                orderType = pushBaseBean.getOrder_type();

                code = pushBaseBean.getCode();
                switch (code) {
                    case 1:
                        // Code 1 clears the queue before adding, so only the newest ordinary push
                        // is kept.
                        PushOrderBean pushOrderBean = gson.fromJson(msg, PushOrderBean.class);
                        orderStatus = 1;
                        pushOrderBeanList.clear();
                        pushOrderBeanList.add(pushOrderBean);

                        if (pushOrderBeanList.size() != 0) {

                            initGrabOrdersFragment(gson.toJson(pushOrderBeanList.get(0)));
                            orderId = pushOrderBeanList.get(0).getOrder_id();
                            orderType = pushOrderBeanList.get(0).getOrder_type();
                        }
                        break;

                    case 2:
                        // Code 2 cancels without a message; code 3 also shows the server text, and
                        // OrderCancel shows the cancel fragment only for code 3.
                        orderId = pushBaseBean.getOrder_id();
                        OrderCancel(pushBaseBean.getCar_type(), false, pushBaseBean.getCode());
                        break;
                    case 3:
                        toastShow(pushBaseBean.getMsg());
                        OrderCancel(pushBaseBean.getCar_type(), false, pushBaseBean.getCode());
                        break;
                    case 4:
                        myDialog = new MyDialog(MainActivity.this);
                        // The appointment time is formatted as HH:mm for the prompt, and the
                        // current order is then reloaded.
                        myDialog.setOrderPrompt(pushBaseBean.getMsg(), DateTool.getTimeTimestamp(pushBaseBean.getAppoint_time(), "HH:mm"));
                        myDialog.show();
                        setRequest();

                        break;

                    case 100:
                        toastShow(getString(R.string.login_fail_tip));
                        startNewAct(LoginActivity.class, false);
                        break;

                    case 9:

                        showLoading();
                        Request.getOrderDetails(MainActivity.this, pushBaseBean.getOrder_id(), MainActivity.this);

                        break;
                    case 12:
                        showLoading();
                        // Code 12 loads details for the orderId just taken from this message.
                        Request.getOrderDetails(MainActivity.this, orderId, MainActivity.this);
                        break;
                    case 13:
                        // Guide orders are appended without clearing, and an ordinary push at the
                        // head of its queue still takes precedence.
                        PushGuideOrderBean pushGuideOrderBean = gson.fromJson(msg, PushGuideOrderBean.class);
                        orderStatus = 1;
                        guideOrderBeanList.add(pushGuideOrderBean);

                        if (pushOrderBeanList.size() != 0) {

                            orderId = pushOrderBeanList.get(0).getOrder_id();
                            orderType = pushOrderBeanList.get(0).getOrder_type();

                            initGrabOrdersFragment(gson.toJson(pushOrderBeanList.get(0)));

                        } else if (guideOrderBeanList.size() != 0) {
                            orderId = guideOrderBeanList.get(0).getOrder_id();
                            orderType = guideOrderBeanList.get(0).getOrder_type();

                            initDirectorGrabOrdersFragment(gson.toJson(guideOrderBeanList.get(0)));
                        }
                        break;
                    case 14:

                        myDialog = new MyDialog(MainActivity.this);
                        myDialog.setOrderPrompt(pushBaseBean.getMsg(), DateTool.getTimeTimestamp(pushBaseBean.getService_start_time(), "HH:mm"));
                        myDialog.show();
                        setRequest();
                        break;
                    case 16:
                        showLoading();
                        Request.getOrderDetails(MainActivity.this, pushBaseBean.getOrder_id(), MainActivity.this);
                        break;

                    case 20:
                        // Code 20 loads details unless is_last_day is set; the code stays stored
                        // for the index choice in ORDER_DETAILS.
                        if (!pushBaseBean.isIs_last_day()) {
                            showLoading();
                            Request.getOrderDetails(MainActivity.this, pushBaseBean.getOrder_id(), MainActivity.this);
                        }
                        break;

                    case 22:
                        // Replanned order: type 1 reloads the current order, type 2 loads the
                        // details, and other types show the grab fragment built from the raw
                        // message with the main button hidden.
                        PushOrderBean replanOrderBean = gson.fromJson(msg, PushOrderBean.class);
                        orderId = replanOrderBean.getOrder_id();
                        orderStatus = 1;
                        if (replanOrderBean.getOrder_type() == 1) {
                            setRequest();
                        } else if (replanOrderBean.getOrder_type() == 2) {
                            showLoading();
                            Request.getOrderDetails(MainActivity.this, orderId, MainActivity.this);
                        } else {
                            initGrabOrdersFragment(msg);
                            btClick.setVisibility(View.GONE);
                        }
                        break;

                }
                Log.e("sendNotification--4-", msg);
            }
        }
    }

    /**
     * Car types 3 and 8 to 13 are cancelled from the guide queue, and all others from the push
     * queue. Every entry matching orderId is removed and its notification cleared; remove(i--)
     * keeps the index on the element that shifted into place, so ids [7, 7, 9] with orderId 7
     * leave [9].
     */
    private void OrderCancel(int car_type, boolean isSelf, int code) {

        if ((car_type == 3) || (car_type == 8) || (car_type == 9) || (car_type == 10) || (car_type == 11) || (car_type == 12) || (car_type == 13)) {

            if (guideOrderBeanList.size() != 0) {
                for (int i = 0; i < guideOrderBeanList.size(); i++) {
                    if (orderId == guideOrderBeanList.get(i).getOrder_id()) {
                        notificationManager.cancel(guideOrderBeanList.get(i).getOrder_id());
                        guideOrderBeanList.remove(i--);
                    }
                }
            }

        } else {
            if (pushOrderBeanList.size() != 0) {
                for (int i = 0; i < pushOrderBeanList.size(); i++) {
                    if (orderId == pushOrderBeanList.get(i).getOrder_id()) {
                        notificationManager.cancel(pushOrderBeanList.get(i).getOrder_id());
                        pushOrderBeanList.remove(i--);
                    }
                }
            }
        }

        Log.d("AYIT  ORDERCANCEL", pushOrderBeanList.size() + "    " + guideOrderBeanList.size());

        // The next queued order is shown if one waits. With both queues empty, car type 3 or a
        // self-rejection reloads; otherwise message 3 reloads after 3000 ms, and the cancel
        // fragment is shown first when code is 3.
        if (pushOrderBeanList.size() != 0) {
            orderStatus = 1;
            initGrabOrdersFragment(new Gson().toJson(pushOrderBeanList.get(0)));
            orderId = pushOrderBeanList.get(0).getOrder_id();
            orderType = pushOrderBeanList.get(0).getOrder_type();
        } else if (guideOrderBeanList.size() != 0) {
            orderStatus = 1;
            initDirectorGrabOrdersFragment(new Gson().toJson(guideOrderBeanList.get(0)));
            orderId = guideOrderBeanList.get(0).getOrder_id();
            orderType = guideOrderBeanList.get(0).getOrder_type();
        } else if ((car_type == 3) || isSelf)
            setRequest();

        else {
            if (code == 3)
                initGrabOrdersFailFragment("cancel");
            mHandler.sendEmptyMessageDelayed(3, 3000);
        }


    }

    /**
     * The type is a car type: 1, 4, 5 and 6 open the extra-amount dialog, and 2 and 7 the table
     * price dialog, matching the pricing groups of status 4 in setBtClick. Other types do nothing.
     */
    @Override
    public void onSetOtherAmount(int type) {
        if (type == 1 || type == 4 || type == 5 || type == 6) {
            setOtherAmount();
        } else if (type == 2 || type == 7) {
            setTablePricing();
        }
    }

    /**
     * The variant without a type always opens the extra-amount dialog.
     */
    @Override
    public void onSetOtherAmount() {
        setOtherAmount();
    }

    /**
     * Shows the next queued order, ordinary before guide, or reloads when no order waits.
     */
    @Override
    public void onBack() {
        if (pushOrderBeanList.size() != 0) {
            orderStatus = 1;
            initGrabOrdersFragment(new Gson().toJson(pushOrderBeanList.get(0)));
            orderId = pushOrderBeanList.get(0).getOrder_id();
            orderType = pushOrderBeanList.get(0).getOrder_type();
        } else if (guideOrderBeanList.size() != 0) {
            orderStatus = 1;
            initDirectorGrabOrdersFragment(new Gson().toJson(guideOrderBeanList.get(0)));
            orderId = guideOrderBeanList.get(0).getOrder_id();
            orderType = guideOrderBeanList.get(0).getOrder_type();
        } else {
            setRequest();
        }
    }

    /**
     * The driver declined this order: its notification is removed and OrderCancel runs as a
     * self-rejection with code -1, so an empty queue leads to a reload rather than the cancel
     * fragment.
     */
    @Override
    public void onRejectOrders(int orderId, int carType) {
        notificationManager.cancel(orderId);
        this.orderId = orderId;
        OrderCancel(carType, true, -1);
    }

    /**
     * Results other than RESULT_OK are ignored. Returning from GPS settings starts the keep-alive
     * service when GPS is on and is_work is 1, and otherwise calls openGPS again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == GPS_REQUEST_CODE) {
            if (checkGPSIsOpen() && PrefUtils.getInt("is_work") == 1) {
                startService(new Intent(getApplicationContext(), ServiceKilledByAppStop.class));

            } else {
                openGPS();
            }

        } else if (requestCode == MAIN_CODE) {
            // Missing extras default to 0. Statuses 2, 5, 10, 11 and 13 load the details of the
            // returned order, and any other status reloads the current order.
            orderStatus = data.getIntExtra("status", 0);
            orderId = data.getIntExtra("orderId", 0);

            Log.d("aabbcc", "mainActivity  orderStatus=" + orderStatus + "   orderId=" + orderId);
            if (orderStatus == 2 || orderStatus == 5 || orderStatus == 10 || orderStatus == 11 || orderStatus == 13) {
                showLoading();
                Request.getOrderDetails(MainActivity.this, orderId, MainActivity.this);
            } else {
                setRequest();
            }
        }
    }

    /**
     * Handles a push delivered as an intent. The message extra is parsed as PushOrderBean, and a
     * null result stops here. Codes 1 and 13 show the grab screens straight from the message, 9,
     * 12, 16 and 20 load details, and 14 reloads; the code is stored for ORDER_DETAILS.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String msg = intent.getStringExtra("message");
        PushOrderBean pushOrderBean = new Gson().fromJson(msg, PushOrderBean.class);
        Log.d("onNewIntent  msg=", msg + "  PushOrderBean=" + pushOrderBean);
        if (pushOrderBean == null) {
            return;
        }
        orderId = pushOrderBean.getOrder_id();
        code = pushOrderBean.getCode();

        switch (pushOrderBean.getCode()) {
            case 1:
                orderStatus = 1;
                initGrabOrdersFragment(msg);
                break;
            case 9:
            case 12:
            case 16:
            case 20:
                showLoading();
                Request.getOrderDetails(MainActivity.this, pushOrderBean.getOrder_id(), MainActivity.this);
                break;

            case 13:
                orderStatus = 1;
                initDirectorGrabOrdersFragment(msg);
                break;
            case 14:
                setRequest();
                break;
        }
    }


    /**
     * Back opens the home screen instead of finishing, so this activity and its ticker keep
     * running; the event is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDismiss() {

    }
}
