/*
 * Keeps location tracking running as a sticky background service: a fused-location client delivers
 * fixes every 10 seconds (2 seconds at fastest) to onLocationChanged, which saves the latest
 * coordinates in preferences and passes each fix to setDriverPolyLine. Each fix is appended to
 * beanList and uploaded with the current position in bean; while orderStatus is 2 or 3 it is also
 * added to modelList, which goes up as a JSON batch. Server replies come back through success and
 * fail, which clear the uploaded lists or schedule resends on mResendHandler. A network-location
 * listener and a "net_connect" broadcast trigger extra uploads of bean, and orderStatus is public
 * and static and only read here.
 */
package com.syridex.driver.server;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.gson.Gson;
import com.syridex.driver.bean.BaseBean;
import com.syridex.driver.bean.CacheLocationModel;
import com.syridex.driver.bean.DriverPolylineBean;
import com.syridex.driver.http.AsyncUtils;
import com.syridex.driver.http.Request;
import com.syridex.driver.tools.DateTool;
import com.syridex.driver.tools.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * <p>App 被清过后开启定位服务
 */

public class ServiceKilledByAppStop extends Service implements
        GoogleApiClient.ConnectionCallbacks,
        LocationListener,
        GoogleApiClient.OnConnectionFailedListener, AsyncUtils.AsyncCallback {
    private String TAG = "ServiceKilled";
    /**
     * Order state read by setDriverPolyLine: 2 or 3 collect batch points, 4 resends the pending
     * batch on every fix; nothing in this class assigns it.
     */
    public static int orderStatus = 0;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Points collected since the last upload that the server accepted; cleared only when response
     * DRIVER_POLYLINE reports success.
     */
    private List<DriverPolylineBean.PolylineBean> beanList = new ArrayList<>();
    /**
     * Upload body reused for every polyline request: the driver id is set once when the client is
     * built, latitude and longitude are overwritten by each fix, and polyline is pointed at
     * beanList.
     */
    private DriverPolylineBean bean = new DriverPolylineBean();

    /**
     * False after a rejected or failed upload; while false, new fixes are only appended, not
     * uploaded, until a resend or broadcast sends bean and a successful reply sets it true again.
     */
    private boolean isSuccess = true;
    private MessageReceiver mMessageReceiver;
    /**
     * Last batch built at the 30th point; postData resends it, so until a first batch exists it
     * stays null and nothing is resent.
     */
    private CacheLocationModel cacheLocationModel;
    /**
     * Points collected while orderStatus is 2 or 3; created only in onCreate when a location
     * permission is granted, and emptied when a POLYLINE reply succeeds.
     */
    private List<CacheLocationModel.LocationModel> modelList;

    /**
     * True from onCreate until onDestroy.
     */
    public static boolean isOpenService = false;

    /**
     * Resends wait one fix interval (10 s), so a server that keeps failing is not asked again at
     * once; what is still waiting goes with the service.
     */
    private Handler mResendHandler = new Handler(Looper.getMainLooper());
    /**
     * Sends bean again through the same call used for each fix, so it carries the latest position
     * and every point still in beanList.
     */
    private Runnable mResendTask = new Runnable() {
        @Override
        public void run() {
            Request.setDriverPolyline(ServiceKilledByAppStop.this, ServiceKilledByAppStop.this, bean);
        }
    };
    /**
     * Resends the last batch through postData, which does nothing when modelList is empty or no
     * batch was built.
     */
    private Runnable mBatchResendTask = new Runnable() {
        @Override
        public void run() {
            postData();
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound; returning null refuses binding.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent; nothing here reads the intent.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isOpenService = true;
        // If neither fine nor coarse location is granted, the service stays idle: no client, no
        // receiver, and modelList left null.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }else {
            buildGoogleApiClient();
            registerMessageReceiver();
            modelList = new ArrayList<>();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        isOpenService = false;
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        // Removes the network-provider listener that onConnected added through LocationUtils.
        LocationUtils.unRegisterListener(this);
        mResendHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives the "net_connect" action registered in registerMessageReceiver and sends bean at
     * once, with the latest position and all unsent points.
     */
    class MessageReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG + " 网络", "网络世界来临");
            Request.setDriverPolyline(ServiceKilledByAppStop.this,ServiceKilledByAppStop.this,bean);
        }
    }

    private void buildGoogleApiClient() {
        Log.e(TAG, "初始化定位");
        // Location services drive the fix stream; connect is asynchronous and onConnected or
        // onConnectionFailed reports the outcome.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .build();
        mGoogleApiClient.connect();
        // A driver id of 0 counts as not logged in and leaves bean without one.
        int driver_id = PrefUtils.getDriverId();
        if (driver_id != 0){
            bean.setDriver_id(driver_id);
        }
        Log.e(TAG,"初始化定位成功");
    }



    @SuppressLint("RestrictedApi")
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.e(TAG + " location", "onConnected  ");
        mLocationRequest = new LocationRequest();
        //设置请求间隔时间
        mLocationRequest.setInterval(10 * 1000);
        //设置请求的最快间隔时间
        mLocationRequest.setFastestInterval(2 * 1000);
        //设置请求等级
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Permission is checked again because runtime permissions can be revoked after onCreate;
        // without one no updates are requested.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        PendingResult<Status> result = LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        if (result != null){
            if (!result.isCanceled()){
                // Only when the fused request was not cancelled, a network-provider listener is
                // added as a second source; its fixes update bean and the saved coordinates and
                // upload at once while a token is stored, but never enter beanList or modelList.
                LocationUtils.addLocationListener(this, LocationManager.NETWORK_PROVIDER, new LocationUtils.ILocationListener() {
                    @Override
                    public void onSuccessLocation(Location location) {
                        if (location != null) {
                            Log.e("Service netWorkLocation", "netWorkLocation" + location.getLatitude() + "-" + location.getLongitude());
                            bean.setLatitude(location.getLatitude());
                            bean.setLongitude(location.getLongitude());
                            PrefUtils.putString(getApplicationContext(), "lat", location.getLatitude() + "");
                            PrefUtils.putString(getApplicationContext(), "lng", location.getLongitude() + "");
                            if (!TextUtils.isEmpty(PrefUtils.getString("token"))) {
                                Request.setDriverPolyline(ServiceKilledByAppStop.this, ServiceKilledByAppStop.this, bean);
                            }
                        }
                    }
                });
            }
        }
    }


    @Override
    public void onConnectionSuspended(int i) {
        Log.e(TAG + " location", "onConnectionSuspended  ");
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.e("谷歌定位", "onLocationChanged  ");
        Log.e(TAG + " location", "onLocationChanged  " + location.getLatitude() + "," + location.getLongitude());
        // Coordinates are saved as strings under "lat" and "lng" before the work-state check, so
        // even the last fix before stopping is kept.
        PrefUtils.putString(this,"lat",location.getLatitude() + "");
        PrefUtils.putString(this,"lng",location.getLongitude() + "");

        // A work state of 2 means the driver is resting. Disconnecting stops further fused
        // updates and the service stops itself, so going on duty starts it again; this last fix
        // is still processed below.
        if (PrefUtils.getInt("is_work") == 2) {//司机休息时关闭定位
            mGoogleApiClient.disconnect();
            stopSelf();
        }

        setDriverPolyLine(location);
    }

    private void setDriverPolyLine(Location location) {
        if (orderStatus == 2 || orderStatus == 3) {      //有预订单的时候添加定位信息

            CacheLocationModel.LocationModel locationModel = new CacheLocationModel.LocationModel();
            locationModel.setLatitude(location.getLatitude());
            locationModel.setLongitude(location.getLongitude());
            // Fix time is converted from milliseconds to seconds.
            locationModel.setTime(location.getTime() / 1000);
            modelList.add(locationModel);

            // The batch is sent exactly when the 30th point arrives. modelList is emptied only
            // after a successful POLYLINE reply, so if that upload fails, later points grow past 30
            // and go with the batch that fail() sends again.
            if (modelList.size() == 30) {       //满30条发送一次数据
                cacheLocationModel = new CacheLocationModel();
                cacheLocationModel.setPolyline(modelList);
                cacheLocationModel.setDriver_id(PrefUtils.getDriverId());
                // The batch is serialised now and posted to this thread's looper, so the request
                // goes out after this fix's handling returns.
                final String s = new Gson().toJson(cacheLocationModel);
                Handler handler = new Handler(Looper.myLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Request.setDriverPolylineJson(ServiceKilledByAppStop.this, ServiceKilledByAppStop.this, s);     //定位信息
                    }
                });
            }

        } else if (orderStatus == 4) {
            // Each fix resends the last built batch until a successful POLYLINE reply empties
            // modelList, after which postData sends nothing.
            postData();
        }

        Log.e("modelList.size =", "==" + modelList.size() + "==" + orderStatus);

        // Every fix joins beanList whatever orderStatus is.
        DriverPolylineBean.PolylineBean polylineBean = new DriverPolylineBean.PolylineBean();//更新经纬度点的集合
        polylineBean.setLatitude(location.getLatitude());
        polylineBean.setLongitude(location.getLongitude());
        polylineBean.setTime(Integer.parseInt(DateTool.getCurrentTimeTimestamp()));
        beanList.add(polylineBean);

        bean.setLatitude(location.getLatitude());
        bean.setLongitude(location.getLongitude());
        bean.setPolyline(beanList);
        // Without a stored token nothing is sent; points keep accumulating in beanList until one
        // exists.
        if (!TextUtils.isEmpty(PrefUtils.getString("token"))) {

            // Example: after a successful reply clears beanList, the next fix makes size 1 and is
            // sent right away; if that request is still pending at the next fix, size 2 with
            // isSuccess true cancels outstanding requests for this service and sends both points.
            if (beanList.size() == 1) {          //第一次请求网络
                Request.setDriverPolyline(this, this, bean); //上传司机的坐标和经纬度点的集合
            } else if (beanList.size() > 1) { //当有多个点的时候取消所有请求，重新发送上经纬度的所有点
                if (isSuccess) {
                    AsyncUtils.client.cancelRequests(this, false);
                    if (bean.getPolyline().size() != 0) {
                        Request.setDriverPolyline(this, this, bean);
                    }
                }
            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(TAG + " ", "onConnectionFailed" + connectionResult.toString());
    }

    @Override
    public void success(int requestCode, JSONObject jsonObject) {
        Log.d(TAG + " success", "上传成功 requestCode" + requestCode);
        switch (requestCode) {
            // Polyline upload: on success, drop the sent points. On rejection, resend the same
            // bean after the fix interval, for as long as the server keeps rejecting.
            case Request.DRIVER_POLYLINE:           //当前订单的定位信息
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(jsonObject.toString(), BaseBean.class);
                if (baseBean.isCode()) {
                    beanList.clear();
                    isSuccess = true;
                } else {
                    isSuccess = false;
                    if (!TextUtils.isEmpty(PrefUtils.getString("token"))) {
                        mResendHandler.postDelayed(mResendTask, 10 * 1000); //上传司机的坐标和经纬度点的集合
                    }
                }
                break;
            case Request.POLYLINE:           //上传司机的坐标和经纬度点的集合 json
                BaseBean gsonBaseBean = new Gson().fromJson(jsonObject.toString(), BaseBean.class);
                if (gsonBaseBean.isCode()) {
                    // The batch is dropped only on success; on rejection modelList keeps its
                    // points and nothing is rescheduled here.
                    modelList.clear();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void fail(int requestCode, int statusCode, Header[] headers, Throwable throwable, JSONObject jsonObject) {
        Log.e(TAG + " fail", "requestCode=" + requestCode);
        // A failed batch is sent again; any other failure marks the polyline upload unsuccessful
        // and sends it again. Both wait the fix interval and happen only while a network is
        // connected. Offline retries wait for the "net_connect" broadcast.
        if (requestCode != Request.POLYLINE) isSuccess = false;
        ConnectivityManager mConnectivity = (ConnectivityManager) getSystemService(
                CONNECTIVITY_SERVICE);
        NetworkInfo info = mConnectivity.getActiveNetworkInfo();
        if (info!=null && info.isConnected()) {
            mResendHandler.postDelayed(requestCode == Request.POLYLINE ? mBatchResendTask : mResendTask, 10 * 1000);
        }
    }

    /**
     * 注册广播
     */
    private void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority 1000 places this receiver ahead of lower-priority receivers of the same ordered
        // broadcast.
        filter.setPriority(1000);
        filter.addAction("net_connect");
        registerReceiver(mMessageReceiver, filter);
    }


    /**
     * Left empty, so this service takes no action when this callback is invoked.
     */
    @Override
    public void toLoginActivity() {

    }

    /**
     * Resends cacheLocationModel, the batch built at the 30th point, posted to this thread's
     * looper like the original send; with an empty modelList or no batch yet it sends nothing.
     */
    public void postData() {
        if (modelList.size() > 0) {
            if (cacheLocationModel != null) {
                Handler handler = new Handler(Looper.myLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Request.setDriverPolylineJson(ServiceKilledByAppStop.this, ServiceKilledByAppStop.this, new Gson().toJson(cacheLocationModel));     //定位信息
                    }
                });
            }
        }
    }
}
