/*
 * Turns each driver-app action into one asynchronous HTTP call through AsyncUtils and returns
 * nothing, so every result comes back only through the AsyncCallback passed in. Each method builds
 * either a RequestParams form for a POST, or a query string for a GET, and pairs an Api endpoint
 * with one of the int request codes declared above. The callback uses that code to tell which call
 * a response or failure belongs to. Most methods read the signed-in driver id from PrefUtils at
 * call time, so they only make sense after an id has been stored. A few also read the stored
 * language setting or cached coordinates, which decide coordinate conversion and timestamp format.
 */
package com.syridex.driver.http;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.mob.tools.utils.Strings;
import com.syridex.driver.R;
import com.syridex.driver.bean.DriverPolylineBean;
import com.syridex.driver.bean.GpsModel;
import com.syridex.driver.server.LocationUtils;
import com.syridex.driver.tools.DeviceUtil;
import com.syridex.driver.tools.PrefUtils;
import com.syridex.driver.tools.PreferenceUtil;
import com.syridex.driver.tools.TimeUtil;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 请求
 *
 */
public class Request {

    /** 登录 */
    public static final int LOGIN = 1000;
    /** 注册 */
    public static final int REGISTER = 1001;
    /** 注册信息录入 */
    public static final int REGISTER_INFO = 1002;
    /** 完成注册资料录入 */
    public static final int REGISTER_FINISH = 1003;
    /** 获取短信验证码 */
    public static final int GET_SMS_CODE = 1004;
    /** 图片上传 */
    public static final int UPLOAD_IMG = 1005;
    /** 忘记密码 */
    public static final int FORGET_PASSWORD = 1006;
    /** 个人资料 */
    public static final int PROFILE = 1007;
    /** 资料编辑 */
    public static final int EDIT = 1008;
    /** 密码修改 */
    public static final int CHANGE_PASSWORD = 1009;
    /** 驾驶员绑定电话 */
    public static final int BIND_TEL = 1010;
    /** 登出 */
    public static final int LOGOUT = 1011;
    /** 订单列表 */
    public static final int ORDER_LIST = 1012;
    /** 订单详情 */
    public static final int ORDER_DETAILS = 1013;
    /** 个人资产 */
    public static final int MY_PURSE = 1014;
    /** 提现 */
    public static final int WITHDRAWALS = 1015;
    /** 修改语言 */
    public static final int LANGUAGE = 1016;
    /** 意见反馈 */
    public static final int FEEDBACK = 1017;
    /** 分享 驾驶员司机二维码*/
    public static final int SHARE_QR_CODE = 1018;
    /** 排班课程列表 */
    public static final int COURSE_LIST = 1019;
    /** 排班课程详情 */
    public static final int COURSE_DETAIL = 1020;
    /** 课程签到 */
    public static final int COURSE_SIGN = 1021;
    /** 专业驾验 */
    public static final int PRO_DRIVER = 1022;
    /** 驾驶员经纬度上传 */
    public static final int DRIVER_POLYLINE = 1023;
    /** 驾驶员是否上班改变 */
    public static final int IS_WORK = 1024;
    /** 关于我们 */
    public static final int ABOUT_US = 1025;
    /** 确定接单 */
    public static final int ORDER_CONFIRM = 1026;
    /** 当前订单 */
    public static final int ORDER_CURRENT = 1027;
    /** 顾客已上车（接送服务） */
    public static final int SHUTTLE_GUESTS = 1028;
    /** 计算订单车费（接送订单） */
    public static final int CALCULATE_PRICE = 1029;
    /** 已到达 */
    public static final int ARRIVAL = 1030;
    /** 计价确认（接送） */
    public static final int PRICE_CONFIRM = 1031;
    /** 现金确认（接送） */
    public static final int CONFIRM_CASH = 1032;
    /** 乘客未出现（接送） */
    public static final int USER_MISS = 1033;
    /** 订单结算账号信息 */
    public static final int PAY_ACCOUNT_INFO = 1034;
    /** 导航距离时间计算 */
    public static final int DISTANCEMATRIX = 1035;
    /** 开始服务（包车与半包车） */
    public static final int SERVICE_START = 1036;
    /** 拼客 行程列表 */
    public static final int STROKE_LIST = 1037;
    /** 结束服务（包车与半包车） */
    public static final int SERVICE_END = 1038;
    /** 计价确认（包车与半包车） */
    public static final int DIR_PRICE_CONFIRM = 1039;
    /** 车费详情 */
    public static final int FEE_DETAIL = 1040;
    /** 现金确认（包车与半包车） */
    public static final int DIR_CONFIRM_CASH = 1041;
    /*当日引导数量*/
    public static final int TODAY_GUIDE_NUM = 1042;
    /** 法规详情 */
    public static final int LAW_DETAIL = 1043;
    /** 消息中心 */
    public static final int MESSAGE_CENTER = 1044;
    /** 获取登录验证码 */
    public static final int LOGIN_CODE = 1045;
    /** 车辆类型 */
    public static final int CAR_TYPE = 1046;
    /** 地图经纬度json数据 */
    public static final int POLYLINE = 1047;
    /** 设备token填充 */
    public static final int FILL_DEVICE_TOKEN = 1048;
    /** 获取当前最新版本 */
    public static final int CHECK_UPDATE = 1049;
    /** google地图测试 */
    public static final int CHECK_GOOGLE = 1050;
    /** 车辆类型列表 */
    public static final int CAR_TYPE_LIST = 1049;

    /**
     * 登录
     * @param context
     * @param username
     * @param password
     * @param token
     * @param language
     * @param callback
     */
    public static void setLogin(Context context,
                                String username,
                                String password,
                                String token,
                                String language,
                                AsyncUtils.AsyncCallback callback){
        // Login posts credentials together with device details. The same LOGIN code is passed to
        // AsyncUtils so the shared callback can route the reply.
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);
        params.put("language", language);
        // A null push token is replaced with an empty string, so the device_token field is always
        // present in the form.
        if (token == null) {
            params.put("device_token", "");
        } else {
            params.put("device_token", token);
        }
        // The device id and the fixed platform value "android" are added on every login, whatever
        // the caller passes.
        params.put("device_id", DeviceUtil.getDiviceID());
        params.put("platform", "android");

        AsyncUtils.post(context, Api.LOGIN, params, LOGIN, callback);
    }

    /**
     * 账号注册
     * @param context
     * @param username
     * @param password
     * @param confirm_password
     * @param validcode
     * @param recommentd
     * @param language
     * @param callback
     */
    public static void setRegister(Context context,
                                   String username,
                                   String password,
                                   String confirm_password,
                                   String validcode,
                                   String recommentd,
                                   String language,
                                   AsyncUtils.AsyncCallback callback){

        // Coordinates are read back from preferences under "lat" and "lng" as strings, defaulting
        // to "" when nothing is cached, so registration still posts with empty location fields
        // rather than failing.
        String latitude = PrefUtils.getString(context, "lat", "");
        String longitude = PrefUtils.getString(context, "lng", "");

        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);
        params.put("confirm_password", confirm_password);
        params.put("valid_code", validcode);
        // The recommentd argument is sent under the form key "recommender"; password and
        // confirm_password go through unchanged, with no local comparison.
        params.put("recommender", recommentd);
        params.put("cur_latitude", latitude);
        params.put("cur_longitude", longitude);
        params.put("language", language);

        AsyncUtils.post(context, Api.REGISTER, params, REGISTER, callback);
    }

    /**
     * 信息录入
     * @param context
     * @param first_name
     * @param last_name
     * @param sex
     * @param car_type
     * @param car_num
     * @param callback
     */
    public static void setRegisterInfo(Context context,
                                       String first_name,
                                       String last_name,
                                       int sex,
                                       int car_type,
                                       String car_num,
                                       AsyncUtils.AsyncCallback callback){
        RequestParams params = new RequestParams();

        // The driver id comes from preferences rather than an argument, so a driver id must
        // already be stored before this second registration step is called.
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("first_name", first_name);
        params.put("last_name", last_name);
        // sex and car_type are ints and are sent as their decimal text; their meaning is decided
        // by the server.
        params.put("sex", sex);
        params.put("car_type", car_type);
        params.put("car_num", car_num);

        AsyncUtils.post(context, Api.REGISTER_INFO, params, REGISTER_INFO, callback);
    }

    /**
     * 注册资料完成录入
     * @param context
     * @param call_number
     * @param callback
     */
    public static void setRegisterFinish(Context context,
                                         String call_number,
                                         AsyncUtils.AsyncCallback callback){
        RequestParams params = new RequestParams();

        params.put("driver_id", PrefUtils.getDriverId());
        // call_number must not be null, because isEmpty() is called on it directly; an empty
        // string leaves job_number out of the form entirely, so only the driver id is posted.
        if(!call_number.isEmpty()) {
            params.put("job_number", call_number);
        }
        AsyncUtils.post(context, Api.REGISTER_FINISH, params, REGISTER_FINISH, callback);
    }

    /**
     * 获取登录验证码
     * @param context
     * @param language
     * @param callback
     */
    public static void setLoginCode(Context context,
                                    String language,
                                    AsyncUtils.AsyncCallback callback){
        // There is no form here: the language value is appended straight onto the endpoint as the
        // only query parameter.
        AsyncUtils.get(context, Api.GET_LOGIN_CODE + "?language=" + language, LOGIN_CODE, callback);
    }

    /**
     * 短信验证码获取
     * @param context
     * @param username
     * @param validtype
     * @param callback
     */
    public static void setGetSmsCode(Context context,
                                     String username,
                                     int validtype,
                                     AsyncUtils.AsyncCallback callback){
        // Passed as parameters, which the client encodes, so a '+', '&' or '=' in the username
        // reaches the server as typed.
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("valid_type", validtype);
        AsyncUtils.get(context, Api.GET_SMS_CODE, params, GET_SMS_CODE, callback);
    }

    /**
     * 上传图片
     * @param context
     * @param upfile
     * @param img_type
     * @param callback
     */
    public static void setUploadImg(Context context,
                                    File upfile,
                                    int img_type,
                                    AsyncUtils.AsyncCallback callback){
        // Driver id and car id both come from preferences; car_id is read as an int through
        // PrefUtils.getInt.
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("car_id", PrefUtils.getInt("car_id"));
        // If the file cannot be found, nothing is posted and the caller's fail callback is called.
        try {
            params.put("upfile", upfile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The failure is reported synchronously, before any network call, with status 0 and
            // null headers and body, so fail handlers for UPLOAD_IMG must cope with those nulls.
            callback.fail(UPLOAD_IMG, 0, null, e, null);
            return;
        }
        // img_type is only added once the file has been attached, because the early return above
        // skips it.
        params.put("img_type", img_type);

        AsyncUtils.post(context, Api.UPLOAD_IMG, params, UPLOAD_IMG, callback);
    }

    /**
     * 忘记密码
     * @param context
     * @param username
     * @param password
     * @param confirm_password
     * @param valid_code
     * @param callback
     */
    public static void setForgetPassword(Context context,
                                         String username,
                                         String password,
                                         String confirm_password,
                                         String valid_code,
                                         AsyncUtils.AsyncCallback callback){
        // Password reset needs no driver id; the username plus the SMS valid_code identify the
        // account on the server side.
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);
        params.put("confirm_password", confirm_password);
        params.put("valid_code", valid_code);

        AsyncUtils.post(context, Api.FORGET_PASSWORD, params, FORGET_PASSWORD, callback);
    }

    /**
     * 个人资料
     * @param context
     * @param callback
     */
    public static void setProfile(Context context,
                                  AsyncUtils.AsyncCallback callback){
        // The profile lookup carries only the driver id, appended as a query parameter.
        AsyncUtils.get(context, Api.PROFILE + "?driver_id=" + PrefUtils.getDriverId(), PROFILE, callback);
    }

    /**
     * 编辑个人资料
     * @param context
     * @param sex
     * @param callback
     */
    public static void setEdit(Context context,
                               int sex,
                               AsyncUtils.AsyncCallback callback){
        // Only sex is editable through this call; the form holds just the driver id and that
        // value.
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("sex", sex);
        AsyncUtils.post(context, Api.EDIT, params, EDIT, callback);
    }

    /**
     * 修改密码
     * @param context
     * @param old_pwd
     * @param new_pwd
     * @param comfirm_new_pwd
     * @param callback
     */
    public static void setChangePassword(Context context,
                                         String old_pwd,
                                         String new_pwd,
                                         String comfirm_new_pwd,
                                         AsyncUtils.AsyncCallback callback){
        // All three password fields are forwarded as given; any match check between new and
        // confirm happens on the server, not here.
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("old_pwd", old_pwd);
        params.put("new_pwd", new_pwd);
        params.put("comfirm_new_pwd", comfirm_new_pwd);

        AsyncUtils.post(context, Api.CHANGE_PASSWORD, params, CHANGE_PASSWORD, callback);
    }

    /**
     * 绑定电话
     * @param context
     * @param tel
     * @param valid_code
     * @param callback
     */
    public static void setBindTel(Context context,
                                  String tel,
                                  String valid_code,
                                  AsyncUtils.AsyncCallback callback){
        // Binding a phone needs a valid_code, which a caller would obtain earlier through
        // setGetSmsCode.
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("tel", tel);
        params.put("valid_code", valid_code);

        AsyncUtils.post(context, Api.BIND_TEL, params, BIND_TEL, callback);
    }

    /**
     * 登出
     * @param context
     * @param callback
     */
    public static void setLogout(Context context,
                                 AsyncUtils.AsyncCallback callback){
        RequestParams params = new RequestParams();
        // Logout sends only the driver id and does not touch any local preference itself.
        params.put("driver_id", PrefUtils.getDriverId());

        AsyncUtils.post(context, Api.LOGOUT, params, LOGOUT, callback);
    }

    /**
     * 订单列表
     * @param context
     * @param page
     * @param callback
     */
    public static void getOrderList(Context context,
                                    int page,
                                    AsyncUtils.AsyncCallback callback){
        // Paging is by an int page number appended after the driver id, for example page 2 gives
        // "...?driver_id=<id>&page=2".
        AsyncUtils.get(context, Api.ORDER_LIST + "?driver_id=" + PrefUtils.getDriverId() + "&page=" + page, ORDER_LIST, callback);
    }

    /**
     * 订单详情
     * @param context
     * @param order_id
     * @param callback
     */
    public static void getOrderDetails(Context context,
                                       int order_id,
                                       AsyncUtils.AsyncCallback callback){
        // The order id is appended as an int, so no escaping is needed for this query.
        AsyncUtils.get(context, Api.ORDER_DETAILS + "?driver_id=" + PrefUtils.getDriverId() + "&order_id=" + order_id, ORDER_DETAILS, callback);
        // The log line rebuilds the same URL a second time, reading the driver id from preferences
        // again.
        Log.d("getOrderDetails", Api.ORDER_DETAILS + "?driver_id=" + PrefUtils.getDriverId() + "&order_id=" + order_id);
    }

    /**
     * 个人资产
     * @param context
     * @param page
     * @param callback
     */
    public static void getMyPurse(Context context,
                                  int page,
                                  AsyncUtils.AsyncCallback callback){
        // Asset history uses the same driver id plus page query shape as the order list.
        AsyncUtils.get(context, Api.MY_PURSE + "?driver_id=" + PrefUtils.getDriverId() + "&page=" + page, MY_PURSE, callback);
    }

    /**
     * 发起提现并添加相应账户信息
     * @param context
     * @param amount
     * @param account
     * @param cardholder
     * @param bank_address
     * @param bank_code
     * @param account_type
     * @param callback
     */
    public static void setWithdrawals(Context context,
                                      String amount, String account,
                                      String cardholder, String bank_address,
                                      String bank_code, int account_type,
                                      AsyncUtils.AsyncCallback callback){
        // Withdrawal always posts driver_id, amount, account and account_type. The amount is
        // passed as a string, so its formatting is up to the caller.
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("amount", amount);
        params.put("account", account);
        // cardholder, bank_address and bank_code are optional and are left out when empty. None of
        // them may be null, since isEmpty() is called on each one.
        if(!cardholder.isEmpty()) {
            params.put("cardholder", cardholder);
        }
        if(!bank_address.isEmpty()) {
            params.put("bank_address", bank_address);
        }
        if(!bank_code.isEmpty()) {
            params.put("bank_code", bank_code);
        }
        params.put("account_type", account_type);
        AsyncUtils.post(context, Api.WITHDRAWALS, params, WITHDRAWALS, callback);
    }

    /**
     * Unlike most methods here, the callback comes before the extra argument, and the language is
     * sent in the query ahead of the driver id.
     */
    public static void setLanguage(Context context,
                                   AsyncUtils.AsyncCallback callback, String language){
        AsyncUtils.get(context, Api.LANGUAGE + "?language=" + language + "&driver_id=" + PrefUtils.getDriverId(), LANGUAGE, callback);
    }

    /**
     * Feedback text is posted as a form field, so it is not placed in the URL.
     */
    public static void setFeedback(Context context,
                                   String content,
                                   AsyncUtils.AsyncCallback callback){
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("content", content);

        AsyncUtils.post(context, Api.FEEDBACK, params, FEEDBACK, callback);
    }

    /**
     * The share request needs only the driver id; the reply is tagged SHARE_QR_CODE.
     */
    public static void getShare(Context context,
                                AsyncUtils.AsyncCallback callback){
        AsyncUtils.get(context, Api.SHARE_QR_CODE + "?driver_id=" + PrefUtils.getDriverId(), SHARE_QR_CODE, callback);
    }

    /**
     * 排班课程列表
     * @param context
     * @param callback
     */
    public static void getCourseList(Context context,
                                     AsyncUtils.AsyncCallback callback,
                                     int page,
                                     int is_sign){
        // Course listing combines the driver id, a page number and an is_sign filter flag, all
        // appended in one query.
        AsyncUtils.get(context, Api.COURSE_LIST + "?driver_id=" + PrefUtils.getDriverId() +
                        "&page=" + page + "&is_sign=" + is_sign,
                COURSE_LIST, callback);
    }

    /**
     * 排班课程详情
     * @param context
     * @param callback
     */
    public static void getCourseDetail(Context context,
                                       AsyncUtils.AsyncCallback callback,
                                       int course_id){
        // A single course is fetched by its int course_id together with the driver id.
        AsyncUtils.get(context, Api.COURSE_DETAIL + "?driver_id=" + PrefUtils.getDriverId()
                        + "&course_id=" + course_id, COURSE_DETAIL, callback);
    }

    /**
     * 课程签到
     * @param context
     * @param course_id
     * @param callback
     */
    public static void setCourseSign(Context context,
                                     int course_id,
                                     AsyncUtils.AsyncCallback callback){
        // Course sign-in is a POST of the driver id and course_id, tagged COURSE_SIGN.
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("course_id", course_id);
        AsyncUtils.post(context, Api.COURSE_SIGN, params, COURSE_SIGN, callback);
    }


    /**
     * This GET hits a fixed endpoint with no parameters and no driver id.
     */
    public static void getProDriver(Context context,
                                    AsyncUtils.AsyncCallback callback){
        AsyncUtils.get(context, Api.PRO_DRIVER, PRO_DRIVER, callback);
    }

    /**
     * 法规详情
     * @param context
     */
    public static void getLawDetail(Context context, int lawId,
                                    AsyncUtils.AsyncCallback callback) {
        // lawId is concatenated directly onto Api.LAW_DETAIL with no separator, so that endpoint
        // string must already end exactly where the id belongs.
        AsyncUtils.get(context, Api.LAW_DETAIL+lawId, LAW_DETAIL, callback);

    }
    /**
     * 驾驶员位置上传
     * @param context
     * @param callback
     */
    public static void setDriverPolyline(Context context, AsyncUtils.AsyncCallback callback, DriverPolylineBean
            driverPolylineBean) {
        // Raw coordinates are copied first, so they are what gets posted and stored unless the
        // conversion below replaces them.
        double lat=driverPolylineBean.getLatitude();
        double lon=driverPolylineBean.getLongitude();
        Log.e("Request","google经纬度转换...前"+lon+","+lat);
        // The WGS-84 to GCJ-02 conversion is computed on every call, but its result is only used
        // in the branch below.
        GpsModel gpsModel = LocationUtils.gps84_To_Gcj02(driverPolylineBean.getLatitude(), driverPolylineBean
                .getLongitude
                ());
        // The converted pair replaces the raw one only when conversion returned a model and the
        // stored language setting equals "China". The setting must be non-null, since equals is
        // called on it.
        if(gpsModel!=null&& PreferenceUtil.isLanguage(context).equals("China")){
            //国内谷歌地图坐标转换
            lon=gpsModel.getWgLon();
            lat=gpsModel.getWgLat();

        }
        //当前定位经纬度
        PrefUtils.setString("current_location",lat+","+lon);
        RequestParams requestParams = new RequestParams();
        requestParams.put("driver_id", PrefUtils.getDriverId());
        // Doubles are put into the form and sent as their decimal text.
        requestParams.put("cur_longitude", lon);
        requestParams.put("cur_latitude", lat);
        Log.e("Request","google经纬度转换...后"+lon+","+lat);

        // The post goes to Api.DRIVER_LOCATION but is tagged DRIVER_POLYLINE, and the callback
        // sees that tag.
        AsyncUtils.post(context, Api.DRIVER_LOCATION, requestParams, DRIVER_POLYLINE, callback);

    }
    /**
     * 是否上班
     * @param context
     * @param callback
     */
    public static void setIsWork(Context context, AsyncUtils.AsyncCallback callback, int is_work) {
        // is_work is sent as an int flag along with the driver id and tagged IS_WORK.
        RequestParams requestParams = new RequestParams();
        requestParams.put("driver_id", PrefUtils.getDriverId());
        requestParams.put("is_work", is_work);
        AsyncUtils.post(context, Api.IS_WORK, requestParams, IS_WORK, callback);

    }

    /**
     * 关于我们
     * @param context
     * @param callback
     */
    public static void getAboutUs(Context context,
                                  AsyncUtils.AsyncCallback callback){

        // The about-us request is a bare GET to a fixed endpoint, with no driver id.
        AsyncUtils.get(context, Api.ABOUT_US, ABOUT_US, callback);
    }

    /**
     * 确定接单
     * @param context
     * @param callback
     */
    public static void setOrderConfirm(Context context,
                                       AsyncUtils.AsyncCallback callback,
                                       int order_id){
        // Accepting an order posts the driver id and order_id; the reply is tagged ORDER_CONFIRM.
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("order_id", order_id);

        AsyncUtils.post(context, Api.ORDER_CONFIRM, params, ORDER_CONFIRM, callback);
    }

    /**
     * 当前订单
     * @param context
     * @param callback
     */
    public static void getOrderCurrent(Context context,
                                       AsyncUtils.AsyncCallback callback){
        // The current order is looked up by driver id alone, so the server decides which order is
        // current.
        AsyncUtils.get(context, Api.ORDER_CURRENT + "?driver_id=" + PrefUtils.getDriverId(), ORDER_CURRENT, callback);
    }

    /**
     * 顾客已上车
     * @param context
     * @param callback
     * @param order_id
     */
    public static void setShuttleGuests(Context context,
                                        AsyncUtils.AsyncCallback callback,
                                        int order_id){
        // The pickup-order steps (guests on board, arrived, price confirm, cash confirm, no-show)
        // each post driver_id plus an int order_id.
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("order_id", order_id);
        AsyncUtils.post(context, Api.SHUTTLE_GUESTS, params, SHUTTLE_GUESTS, callback);
    }

    /**
     * 计算订单车费（接送订单）
     * @param context
     * @param order_id
     * @param callback
     */

    public static void getCalculatePrice(Context context,
                                         int order_id,
                                         AsyncUtils.AsyncCallback callback){
        // The fare calculation is a GET keyed by driver id and order id, tagged CALCULATE_PRICE.
        AsyncUtils.get(context, Api.CALCULATE_PRICE + "?driver_id=" + PrefUtils.getDriverId() + "&order_id=" + order_id, CALCULATE_PRICE, callback);
    }
    /**
     * 车辆类型
     * @param context
     * @param callback
     */
    public static void getCarType(Context context,
                                  AsyncUtils.AsyncCallback callback){
        // The car type request is a fixed GET with no parameters.
        AsyncUtils.get(context, Api.CAR_TYPE, CAR_TYPE, callback);
    }
    /**
     * 车辆类型列表
     * @param context
     * @param callback
     */
    public static void getCarList(Context context, int people_id,
                                  AsyncUtils.AsyncCallback callback){
        // people_id is not added to the request, and the reply is tagged CAR_TYPE. A callback that
        // switches on the request code therefore handles it in the same branch as getCarType.
        AsyncUtils.get(context, Api.CAR_TYPE_LIST, CAR_TYPE, callback);
    }

    /**
     * 已到达
     * @param context
     * @param callback
     */
    public static void setArrival(Context context,
                                  AsyncUtils.AsyncCallback callback,
                                  int order_id){
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("order_id", order_id);
        // Arrival uses the same driver id plus order id form as the other pickup-order steps,
        // tagged ARRIVAL.
        AsyncUtils.post(context, Api.ARRIVAL, params, ARRIVAL, callback);
    }

    /**
     * 计价确认（接送）
     * @param context
     * @param callback
     * @param order_id
     * @param total_price
     * @param other_amount
     */
    public static void setPriceConfirm(Context context,
                                       AsyncUtils.AsyncCallback callback,
                                       int order_id,
                                       String total_price,
                                       String other_amount
                                       ){
        // Both amounts arrive as strings and are forwarded unchanged, so any rounding or number
        // format is the caller's choice.
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("order_id", order_id);
        params.put("total_price", total_price);
        params.put("other_amount", other_amount);

        AsyncUtils.post(context, Api.PRICE_CONFIRM, params, PRICE_CONFIRM, callback);
    }

    /**
     * 现金确认（接送）
     * @param context
     * @param callback
     * @param order_id
     */
    public static void setConfirmCash(Context context,
                                      AsyncUtils.AsyncCallback callback,
                                      int order_id){
        // Cash confirmation for a pickup order posts the same driver id plus order id pair, tagged
        // CONFIRM_CASH.
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("order_id", order_id);

        AsyncUtils.post(context, Api.CONFIRM_CASH, params, CONFIRM_CASH, callback);
    }

    /**
     * 乘客未出现
     * @param context
     * @param callback
     * @param order_id
     */
    public static void setUserMiss(Context context,
                                   AsyncUtils.AsyncCallback callback,
                                   int order_id){
        // A no-show report carries only driver id and order id, with no reason or timestamp.
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("order_id", order_id);

        AsyncUtils.post(context, Api.USER_MISS, params, USER_MISS, callback);
    }

    /**
     * 订单结算账号信息
     * @param context
     * @param callback
     * @param payment_method
     */
    public static void getPayAccountInfo(Context context,
                                         AsyncUtils.AsyncCallback callback,
                                         int payment_method){
        // payment_method is an int selector sent with the driver id; the account details for that
        // method come back in the reply.
        AsyncUtils.get(context, Api.PAY_ACCOUNT_INFO + "?driver_id=" + PrefUtils.getDriverId() +
                "&payment_method=" + payment_method, PAY_ACCOUNT_INFO, callback);
    }

    /**
     * 导航距离时间计算
     * @param context
     * @param callback
     * @param dep_latitude
     * @param dep_longitude
     * @param des_latitude
     * @param des_longitude
     */
    public static void getDistancematrix(Context context,
                                         AsyncUtils.AsyncCallback callback,
                                         String dep_latitude,
                                         String dep_longitude,
                                         double des_latitude,
                                         double des_longitude){
        // Departure coordinates arrive as strings and go in unchanged, while destination doubles
        // are turned into text by Java, so a tiny value such as 0.0001 appears as "1.0E-4". The
        // key parameter is read from the googleKey string resource.
        AsyncUtils.get(context, Api.PLANING_ROUTE +
                "?dep_latitude=" + dep_latitude +
                "&dep_longitude=" + dep_longitude +
                "&des_latitude=" + des_latitude +
                "&des_longitude=" + des_longitude +
                "&key=" + Strings.getString(R.string.googleKey), DISTANCEMATRIX, callback);
    }

    /**
     * 开始服务（包车与半包车）
     * @param context
     * @param callback
     * @param dir_order_id
     */
    public static void setServiceStart(Context context,
                                       AsyncUtils.AsyncCallback callback,
                                       int dir_order_id){
        // The charter order is identified by dir_order_id, a separate key from the order_id used
        // by pickup orders.
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("dir_order_id", dir_order_id);
        // The start time is the device clock at call time, and its pattern follows the stored
        // language setting: "China" gives year-month-day, anything else gives month-day-year, both
        // with 24-hour time.
        if (PreferenceUtil.isLanguage(context).equals("China")){
            params.put("order_start_time", TimeUtil.longToTimeStr(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
        }else{
            params.put("order_start_time", TimeUtil.longToTimeStr(System.currentTimeMillis(),"MM-dd-yyyy HH:mm:ss"));
        }


        AsyncUtils.post(context, Api.SERVICE_START, params, SERVICE_START, callback);
    }

    /**
     * 拼客 行程列表
     * @param context
     * @param callback
     * @param shuttle_bus_id
     */
    public static void getStrokeList(Context context,
                                     AsyncUtils.AsyncCallback callback,
                                     int shuttle_bus_id){
        // shuttle_bus_id is sent under the query key order_id; the split literal joins into
        // "&order_id=".
        AsyncUtils.get(context, Api.STROKE_LIST + "?driver_id=" + PrefUtils.getDriverId() + "&order_id" +
                "=" + shuttle_bus_id, STROKE_LIST, callback);
    }

    /**
     * 结束服务（包车与半包车）
     * @param context
     * @param callback
     * @param dir_order_id
     */
    public static void setServiceEnd(Context context,
                                     AsyncUtils.AsyncCallback callback,
                                     int dir_order_id){

        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("dir_order_id", dir_order_id);

        // The end time uses the same language rule and patterns as setServiceStart, so start and
        // end always share a format.
        if (PreferenceUtil.isLanguage(context).equals("China")){
            params.put("order_end_time", TimeUtil.longToTimeStr(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
        }else {
            params.put("order_end_time", TimeUtil.longToTimeStr(System.currentTimeMillis(),"MM-dd-yyyy HH:mm:ss"));
        }

        // The log computes its own timestamp, always in month-day-year form, regardless of the
        // branch taken above.
        Log.e("time------",TimeUtil.longToTimeStr(System.currentTimeMillis(),"MM-dd-yyyy HH:mm:ss"));


        AsyncUtils.post(context, Api.SERVICE_END, params, SERVICE_END, callback);
    }

    /**
     * 计价确认（包车与半包车）
     * @param context
     * @param callback
     * @param dir_order_id
     * @param total_price
     * @param other_amount
     */
    public static void setDirPriceConfirm(Context context,
                                          AsyncUtils.AsyncCallback callback,
                                          int dir_order_id,
                                          String total_price,
                                          String other_amount){
        // Charter price confirmation mirrors setPriceConfirm but sends dir_order_id instead of
        // order_id, with the amounts again as raw strings.
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("dir_order_id", dir_order_id);
        params.put("total_price", total_price);
        params.put("other_amount", other_amount);

        AsyncUtils.post(context, Api.DIR_PRICE_CONFIRM, params, DIR_PRICE_CONFIRM, callback);
    }

    /**
     * 车费详情
     * @param context
     * @param callback
     * @param order_id
     */
    public static void getFeeDetail(Context context,
                                    AsyncUtils.AsyncCallback callback,
                                    int order_id){
        // The fee detail is requested by order_id alongside the driver id, tagged FEE_DETAIL.
        AsyncUtils.get(context, Api.FEE_DETAIL + "?driver_id=" + PrefUtils.getDriverId() +
                "&order_id=" + order_id, FEE_DETAIL, callback);
    }

    /**
     * 现金确认（包车与半包车）
     * @param context
     * @param callback
     * @param dir_order_id
     */
    public static void setDirConfirmCash(Context context,
                                         AsyncUtils.AsyncCallback callback,
                                         int dir_order_id){
        // Cash confirmation for charters posts dir_order_id, separate from setConfirmCash, which
        // uses order_id.
        RequestParams params = new RequestParams();
        params.put("driver_id", PrefUtils.getDriverId());
        params.put("dir_order_id", dir_order_id);

        AsyncUtils.post(context, Api.DIR_CONFIRM_CASH, params, DIR_CONFIRM_CASH, callback);
    }

    /**
     * 当日引导数量
     * @param context
     * @param callback
     */
    public static void getTodayGuideNum(Context context,
                                        AsyncUtils.AsyncCallback callback){
        // The daily guide count is a driver-id-only GET, tagged TODAY_GUIDE_NUM.
        AsyncUtils.get(context, Api.TODAY_GUIDE_NUM + "?driver_id=" + PrefUtils.getDriverId(), TODAY_GUIDE_NUM, callback);
    }

    /**
     * 消息中心
     * @param context
     * @param callback
     * @param page
     */
    public static void getMessageList(Context context,
                                      int page,
                                      AsyncUtils.AsyncCallback callback){
        // Messages are paged the same way as orders and assets, by driver id and page number.
        AsyncUtils.get(context, Api.MESSAGE_CENTER + "?driver_id=" + PrefUtils.getDriverId() +
                "&page=" + page, MESSAGE_CENTER, callback);
    }


    public static void checkUpdate(Context context, AsyncUtils.AsyncCallback callback) {
        // The installed version name is read from the device and sent as ver. type=2 and
        // platform=ANDROID are fixed, and no driver id is included.
        String localVersion = DeviceUtil.getLocalVersionName(context);

        AsyncUtils.get(context, Api.VERSION_UPDATE + "?type=2&ver=" +
                localVersion + "&platform=ANDROID",CHECK_UPDATE, callback);
    }


    public static void checkGoogle(Context context,AsyncUtils.AsyncCallback callback){

        DeviceUtil.getLocalVersionName(context);

        // This is a plain GET to Api.API_GOOGLE_BASE_URL with no query, tagged CHECK_GOOGLE.
        AsyncUtils.get(context,
                Api.API_GOOGLE_BASE_URL,
                CHECK_GOOGLE,callback);

    }

    public static void setDriverPolylineJson(Context context, AsyncUtils.AsyncCallback callback, String json) {

        // The caller's JSON string is handed to a String-body overload of AsyncUtils.post as is;
        // no driver id or other field is added here.
        AsyncUtils.post(context, Api.POLYLINE, json, POLYLINE, callback);

    }

    /**
     * The driver id is sent under the name people_id, and the token is sent as given.
     */
    public static void updateToken(Context context, AsyncUtils.AsyncCallback callback,String device_token) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("people_id", PrefUtils.getDriverId());
        requestParams.put("device_token", device_token);
        requestParams.put("type", "d");//类型 d 代表司机

        // The request goes out as a GET whose query string carries people_id, device_token and
        // type=d, built by concatenation.
        AsyncUtils.get(context, Api.FILL_DEVICE_TOKEN+"?people_id=" + PrefUtils.getDriverId()+
                "&device_token="+device_token+"&type=d", FILL_DEVICE_TOKEN,callback);

    }
}
