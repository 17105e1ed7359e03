/*
 * Holds the server addresses the driver app talks to. There is a REST host and a websocket
 * address, each overridable through a JVM system property, and a Google API base URL. Each
 * endpoint is a URL constant formed by appending a path to the REST host. The endpoint constants
 * are final and built once when the class initializes, so they capture whatever HOST_STRING held
 * at that moment.
 */
package com.syridex.driver.http;

public class Api {

    /**
     * Although this field is not final, every endpoint below reads it only once, during static
     * initialization, so reassigning it later changes none of them. The default has no trailing
     * slash because every path starts with one. A property value ending in a slash would put a
     * double slash into each URL.
     */
    public static String HOST_STRING = System.getProperty("driver.host", "https://api.example");
    /**
     * This field is also non-final and read from its own property. No constant in this class is
     * derived from it, so it can be changed on its own without affecting any endpoint.
     */
    public static  String HOST_WEBSOCKET = System.getProperty("driver.websocket", "wss://api.example/webSocketServer");
    // Google API base URL.
    public static final String API_GOOGLE_BASE_URL = System.getProperty("driver.google", "https://maps.googleapis.com/");


    /**
     * Declaration order matters here: static fields initialize in textual order, so HOST_STRING is
     * already set when these concatenations run. Moving the host field below them would leave the
     * endpoints built from null.
     */
    public static final String LOGIN = HOST_STRING + "/driver/login";
    public static final String REGISTER = HOST_STRING + "/driver/register";
    public static final String REGISTER_INFO = HOST_STRING + "/driver/register/fill_driver_info";
    public static final String REGISTER_FINISH = HOST_STRING + "/driver/register/finish_register";

    public static final String LOGOUT = HOST_STRING + "/driver/logout";
    public static final String GET_SMS_CODE = HOST_STRING + "/system/get_sms_code";
    /**
     * Despite the name, this resolves to the /system/find/country path rather than a login path.
     */
    public static final String GET_LOGIN_CODE = HOST_STRING + "/system/find/country";

    public static final String UPLOAD_IMG = HOST_STRING + "/system/upload_img";

    /** 忘记密码*/
    public static final String FORGET_PASSWORD = HOST_STRING + "/driver/login/forget_pwd";

    /**个人信息 */
    public static final String PROFILE = HOST_STRING + "/driver/profile";
    /**修改个人信息 */
    public static final String EDIT = HOST_STRING + "/driver/profile/edit";
    /** 修改密码*/
    public static final String CHANGE_PASSWORD = HOST_STRING + "/driver/change_password";
    /** 绑定手机*/
    public static final String BIND_TEL = HOST_STRING + "/driver/profile/binding_tel";

    public static final String ORDER_LIST = HOST_STRING + "/driver/order/list";
    /** 消息中心*/
    public static final String MESSAGE_CENTER = HOST_STRING + "/driver/messages";

    public static final String ORDER_DETAILS = HOST_STRING + "/driver/order/detail";

    public static final String MY_PURSE = HOST_STRING + "/driver/my_finance";


    public static final String WITHDRAWALS = HOST_STRING + "/driver/withdrawals";

    public static final String SHARE_QR_CODE = HOST_STRING + "/driver/share_qrcode";
    public static final String LANGUAGE = HOST_STRING + "/system/language";
    public static final String FEEDBACK = HOST_STRING + "/system/feedback";

    /**课程列表*/
    public static final String COURSE_LIST = HOST_STRING + "/driver/course/list";
    /**课程详情*/
    public static final String COURSE_DETAIL = HOST_STRING + "/driver/course/detail";
    /**课程签到*/
    public static final String COURSE_SIGN = HOST_STRING + "/driver/course/sign";

    public static final String PRO_DRIVER = HOST_STRING + "/system/pro_driver";
    public static final String DRIVER_POLYLINE = HOST_STRING + "/driver/polyline";
    public static final String DRIVER_LOCATION = HOST_STRING + "/driver/location";
    public static final String IS_WORK = HOST_STRING + "/driver/is_work";

    public static final String ABOUT_US = HOST_STRING + "/system/about_us";
    public static final String ORDER_CONFIRM = HOST_STRING + "/driver/order/order_confirm";

    public static final String ORDER_CURRENT = HOST_STRING + "/driver/order/current";

    /** 拼车乘客列表*/
    public static final String SHUTTLE_GUESTS = HOST_STRING + "/driver/order/shuttle_guests";

    /** 费用计算*/
    public static final String CALCULATE_PRICE = HOST_STRING + "/driver/order/calculate_price";

    public static final String ARRIVAL = HOST_STRING + "/driver/order/arrival";
    public static final String PRICE_CONFIRM = HOST_STRING + "/driver/order/price_confirm";
    public static final String CONFIRM_CASH = HOST_STRING + "/driver/order/confirm_cash";
    public static final String USER_MISS = HOST_STRING + "/driver/order/user_miss";
    public static final String PAY_ACCOUNT_INFO = HOST_STRING + "/driver/pay_account_info";


    //导游相关path
    public static final String SERVICE_START = HOST_STRING + "/driver/guide/service_start";
    public static final String STROKE_LIST = HOST_STRING + "/driver/guide/stroke_list";
    public static final String  SERVICE_END= HOST_STRING + "/driver/guide/service_end";
    /**
     * DIR_PRICE_CONFIRM and DIR_CONFIRM_CASH differ from PRICE_CONFIRM and CONFIRM_CASH only by
     * the /guide/ segment in place of /order/.
     */
    public static final String DIR_PRICE_CONFIRM = HOST_STRING + "/driver/guide/price_confirm";
    public static final String FEE_DETAIL = HOST_STRING + "/driver/guide/fee_detail";
    public static final String DIR_CONFIRM_CASH = HOST_STRING + "/driver/guide/confirm_cash";
    public static final String TODAY_GUIDE_NUM = HOST_STRING + "/driver/guide/today_guide_num";



    /**
     * Unlike every other endpoint here, this one ends with a slash, so a value appended to it
     * becomes a further path segment.
     */
    public static final String LAW_DETAIL = HOST_STRING + "/system/get_law/";
    public static final String CAR_TYPE = HOST_STRING + "/system/car_type";
    /**
     * CAR_TYPE and CAR_TYPE_LIST resolve to the same URL but are separate strings, so editing one
     * path does not move the other.
     */
    public static final String CAR_TYPE_LIST = HOST_STRING + "/system/car_type";



    /**
     * This is the only endpoint in the class under /user/ rather than /driver/ or /system/.
     */
    public static final  String PLANING_ROUTE = HOST_STRING +"/user/order/planning_route";


    /**
     * This resolves to the same URL as DRIVER_POLYLINE, yet the two are independent strings, so
     * editing one path leaves the other unchanged.
     */
    public static final String POLYLINE = HOST_STRING+ "/driver/polyline";

    public static final String FILL_DEVICE_TOKEN = HOST_STRING + "/driver/fill/fill_device_token";


    //检查版本是否更新
    public static final String VERSION_UPDATE = HOST_STRING + "/system/check_update";

}
