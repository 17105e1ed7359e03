/*
 * Wraps the loopj asynchronous HTTP client for the app's JSON API and funnels each get or post
 * outcome into an AsyncCallback. Every call builds a new client with a persistent cookie store, a
 * 30-second connect timeout and identity headers from setHeader. A successful body is parsed as
 * JSON and its status field picks the route: 510 calls toLoginActivity, other values call success,
 * and unparseable bodies call fail. Transport failures may show a network-error toast and pass any
 * JSON body to fail. The class also offers a plain download, a blocking bitmap fetch, a version
 * lookup and an email check.
 */
package com.syridex.driver.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.syridex.driver.R;
import com.syridex.driver.tools.DeviceUtil;
import com.syridex.driver.tools.PrefUtils;
import com.syridex.driver.tools.PreferenceUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncUtils {


    private static AsyncCallback callback;

    /**
     * The requestCode given to a request is echoed back unchanged, so one listener can tell
     * several outstanding requests apart.
     */
    public static interface AsyncCallback {

        void success(int request_code, JSONObject response);

        /**
         * The response argument is null when no body arrived or it was not JSON. On the
         * parse-failure path of onSuccess, error is the JSONException itself.
         */
        void fail(int request_code, int statusCode, Header[] headers, Throwable error, JSONObject response);

        void toLoginActivity();
    }

    /**
     * This instance method writes a static field, so the last call from any instance wins. The get
     * and post methods use their own callback parameter instead of this field.
     */
    public void setAsyncListerner(AsyncCallback callback) {
        AsyncUtils.callback = callback;
    }

    /**
     * 创建一个静态client连接
     */
    public static AsyncHttpClient client;

    /**
     * 创建get请求
     */
    public static void get(final Context context, String request_url, final int requestCode, final AsyncCallback callback) {
        get(context, request_url, null, requestCode, callback);
    }

    /**
     * A get request whose parameters the client encodes into the query string.
     */
    public static void get(final Context context, String request_url, RequestParams request_params, final int requestCode, final AsyncCallback callback) {
        // Every call replaces the shared static client, so the field refers only to the most
        // recent request's client. Earlier requests keep running on their own instances.
        client = new AsyncHttpClient();
        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        client.setCookieStore(myCookieStore);
        client.setConnectTimeout(30 * 1000);
        // Headers added to the client apply to requests issued afterwards, so this call has to
        // come before client.get.
        setHeader(context, client);
        Log.e("get", request_url);
        client.get(request_url, request_params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset.
                String res = new String(responseBody);

                // For CHECK_GOOGLE the body is never parsed. The callback gets an empty
                // JSONObject, so only the fact of success reaches it.
                if (requestCode == Request.CHECK_GOOGLE) {
                    try {
                        JSONObject jb = new JSONObject();
                        callback.success(requestCode, jb);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(res);
                    Log.e("服务器返回", requestCode + " /onSuccess" + jsonObject.toString() + "请求失败状态" + "code=" + statusCode);
                    // getInt throws JSONException when status is missing or not numeric, which
                    // sends even an HTTP 200 reply to fail. Example: a body of {"status":510}
                    // calls toLoginActivity, while {"status":200} calls success with the parsed
                    // object.
                    int status = jsonObject.getInt("status");
                    if (status == 510) {
                        callback.toLoginActivity();//重定向到登录界面

                    } else {
                        callback.success(requestCode, jsonObject);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // null is passed as the response because nothing usable came out of the parse.
                    callback.fail(requestCode, statusCode, headers, e, null);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // CHECK_GOOGLE failures skip the toast and hand fail an empty object instead of
                // the body.
                if (requestCode == Request.CHECK_GOOGLE) {
                    try {
                        JSONObject jb = new JSONObject();
                        callback.fail(requestCode, statusCode, headers, error, jb);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                Log.e("请求失败状态吗", statusCode + "" + requestCode);

                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();

                JSONObject jsonObject = null;
                // responseBody is null when no body was received. A non-JSON error page also
                // leaves jsonObject null, because the parse error is only logged.
                if (responseBody != null) {
                    String res = new String(responseBody);

                    try {
                        jsonObject = new JSONObject(res);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                callback.fail(requestCode, statusCode, headers, error, jsonObject);
            }
        });
    }


    /**
     * 为连接添加请求头
     *
     * @param context 关联上下文
     * @param client  关联的链接对象
     */
    public static void setHeader(final Context context, AsyncHttpClient client) {
        // A second cookie store over the same context reads the persisted cookies. Each cookie is
        // copied into a request header named after it, in addition to the client's own cookie
        // store.
        final PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        List<Cookie> cookies = myCookieStore.getCookies();
        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            client.addHeader(cookie.getName(), cookie.getValue());
        }

        String token = PrefUtils.getString("token");
        int driverID = PrefUtils.getDriverId();
        String diviceId = DeviceUtil.getDiviceID();
        // An empty token adds no header. A driver id of 0 is treated as unset and is likewise
        // omitted.
        if (!token.isEmpty()) {
            client.addHeader("token", token);
        }
        if (driverID!=0) {
            client.addHeader("driver_id", String.valueOf(driverID));
        }

        if (!TextUtils.isEmpty(diviceId)) {
            client.addHeader("device_id", diviceId);
        }
        // The language header is added unconditionally, unlike the three identity headers above.
        client.addHeader("language", PreferenceUtil.isLanguage(context));
        Log.d("getRequestHeaders  ", "diviceId=" + diviceId);

    }

    /**
     * 通用的post请求
     */
    public static void post(final Context context, String request_url, RequestParams request_params, final int requestCode, final AsyncCallback callback) {

        client = new AsyncHttpClient();

        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        client.setCookieStore(myCookieStore);
        client.setConnectTimeout(30 * 1000);

        setHeader(context, client);
        // DRIVER_POLYLINE is exempt from this log line and also from the failure toast below.
        if (requestCode != Request.DRIVER_POLYLINE)
            Log.e("post", request_url);
        client.post(request_url, request_params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String res = new String(responseBody);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(res);
                    Log.e("服务器返回", requestCode + " / " + "请求失败状态吗" + "=" + statusCode);
                    int status = jsonObject.getInt("status");
                    // Unlike get, this post also requires a msg field: getString throws when it is
                    // absent. So {"status":200} without msg goes to fail with the parsed object
                    // instead of to success.
                    String msg = jsonObject.getString("msg");//提示信息
                    if (status == 510) {
                        callback.toLoginActivity();
                    } else {
                        callback.success(requestCode, jsonObject);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // jsonObject is non-null here when parsing succeeded but status or msg was
                    // missing. It is null when the body was not JSON at all.
                    callback.fail(requestCode, statusCode, headers, e, jsonObject);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                JSONObject jsonObject = null;
                Log.e("请求失败状态吗", statusCode + "" + requestCode);
                if (requestCode != Request.DRIVER_POLYLINE) {
                    Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
                if (responseBody != null) {
                    String res = new String(responseBody);
                    Log.e("失败", "" + res);

                    try {
                        jsonObject = new JSONObject(res);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                callback.fail(requestCode, statusCode, headers, error, jsonObject);
            }
        });

    }

    /**
     * 以JSON字符串为请求体的post请求
     */
    public static void post(final Context context, String request_url, String jsonString, final int requestCode, final AsyncCallback callback) {

        client = new AsyncHttpClient();

        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        client.setCookieStore(myCookieStore);
        client.setConnectTimeout(30 * 1000);
        setHeader(context, client);
        ByteArrayEntity entity = null;
        try {
            // The body is encoded as UTF-8 explicitly. If building the entity throws, the error is
            // only logged and the post is still sent with a null entity.
            entity = new ByteArrayEntity(jsonString.getBytes("UTF-8"));
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(context, request_url, entity, "application/json", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String res = new String(responseBody);
                // As in the form post, DRIVER_POLYLINE responses are kept out of the log.
                if (requestCode != Request.DRIVER_POLYLINE)
                    Log.e("服务器返回: " + requestCode, res + "请求失败状态吗" + statusCode);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(res);
                    int status = jsonObject.getInt("status");
                    // The same msg requirement applies here: a reply lacking msg reaches fail, not
                    // success, whatever its status.
                    String msg = jsonObject.getString("msg");//提示信息
                    if (status == 510) {
                        callback.toLoginActivity();
                    } else {
                        callback.success(requestCode, jsonObject);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.fail(requestCode, statusCode, headers, e, jsonObject);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Unlike the other two request methods, this one shows no toast on failure for any
                // request code.
                JSONObject jsonObject = null;
                Log.e("请求失败状态吗", statusCode + "" + requestCode);

                if (responseBody != null) {
                    String res = new String(responseBody);
                    Log.e("失败", "" + res);

                    try {
                        jsonObject = new JSONObject(res);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                callback.fail(requestCode, statusCode, headers, error, jsonObject);
            }
        });

    }

    /**
     * 下载文件
     */
    public static void downLoadFile(final String url, BinaryHttpResponseHandler response) {
        // This is a bare client with no cookie store, no timeout setting and no headers from
        // setHeader. The URL must therefore be reachable without them, and the bytes go straight
        // to the caller's handler.
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, response);
    }

    public static void saveImg(final String url, BinaryHttpResponseHandler response) {
        AsyncUtils.downLoadFile(url, response);
    }


    /**
     * Runs the connection and decode on the calling thread, which Android disallows on the main
     * thread. Returns null if the connection throws IOException or BitmapFactory cannot decode the
     * stream.
     */
    public static Bitmap getBitMBitmap(String urlpath) {
        Bitmap map = null;
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();
            map = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static String getVersion(Context context) {
        String version = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);

            // Returns versionName. The result stays null if the package lookup throws
            // NameNotFoundException.
            version = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * 邮箱验证
     */
    public static boolean emailValidation(String email){
        String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        // email must be non-null, and matches requires the whole string to fit the pattern.
        return email.matches(strPattern);
    }

}
