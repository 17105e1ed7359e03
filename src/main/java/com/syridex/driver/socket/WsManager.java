/*
 * Maintains one websocket connection for the app through a lazily created singleton: init reads
 * the stored token and opens the socket asynchronously, and a WsListener reports each state
 * change. Connection errors and unrequested disconnects call reconnect, which waits with a growing
 * delay on mHandler before mReconnectTask builds a fresh socket; a successful connection resets
 * the counter and drops any pending attempt. Text frames containing "code" are shown as
 * notifications while a driver is logged in. disconnect sets isDisconnectAsked so the close it
 * triggers is not followed by a reconnect.
 */
package com.syridex.driver.socket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.syridex.driver.MyApplication;
import com.syridex.driver.http.Api;
import com.syridex.driver.tools.NotificationUtil;
import com.syridex.driver.tools.PrefUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 默认地址 {@link #DEF_URL}
 * <p>
 * 发送接收消息封装：{@link WsListener}
 */

public class WsManager {
    private final String TAG = getClass().getSimpleName();
    private static final String DEF_TEST_URL = Api.HOST_WEBSOCKET;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that first calls
     * getInstance; reconnect attempts run there.
     */
    private Handler mHandler = new Handler();
    /**
     * Attempts since the last successful connection; drives the backoff in reconnect and is reset
     * by cancelReconnect and when the network is down.
     */
    private int reconnectCount = 0;
    /**
     * Reconnect delay bounds in milliseconds: 3 s for the first three attempts, then 3 s more per
     * attempt up to 60 s.
     */
    private long minInterval = 3000;
    private long maxInterval = 60000;
    /**
     * Read once in init; every later socket, including reconnects, sends this value as the
     * WebSocket-token header.
     */
    private String WebSocket_token  = "";
    private WebSocket ws;
    private String url;
    /**
     * CONNECTING while an attempt is scheduled or under way; the listener callbacks set
     * CONNECT_FAIL before calling reconnect.
     */
    private WsStatus mStatus;
    /**
     * Set by disconnect() until the next connection or reconnect(): the socket it closes is not
     * reconnected by onDisconnected.
     */
    private boolean isDisconnectAsked;
    /**
     * Milliseconds allowed for opening the connection.
     */
    private static final int CONNECT_TIMEOUT = 5000;
    private static final int FRAME_QUEUE_SIZE = 5;

    /**
     * Static context used for notifications, set by init.
     */
    private static Context mContext;
    private static WsManager mInstance;
    WsListener mListener;
    public static final String WEBSOCKET = "com.webSocket";

    private static final String DEF_RELEASE_URL = Api.HOST_WEBSOCKET;

    private static final String DEF_URL = DEF_RELEASE_URL;


    /**
     * Double-checked locking creates the single instance on the first call.
     */
    public static WsManager getInstance() {
        if (mInstance == null) {
            synchronized (WsManager.class) {
                if (mInstance == null) {
                    mInstance = new WsManager();
                }
            }
        }
        return mInstance;
    }

    private WsManager() {
    }

    /**
     * Must run before disconnect or reconnect do anything, since both skip their work while ws is
     * null. An IOException from creating the socket is printed and leaves ws unassigned and no
     * status set.
     */
    public void init(Context context) {
        mContext = context;
        WebSocket_token = PrefUtils.getString("webSocket_token");
        try {
            url = TextUtils.isEmpty("") ? DEF_URL : "";
            Log.e(TAG, url);
            ws = new WebSocketFactory()
                    .createSocket(url, CONNECT_TIMEOUT)
                    .addHeader("WebSocket-token", WebSocket_token)
                    .setFrameQueueSize(FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(mListener = new WsListener())
                    .connectAsynchronously();
            setStatus(WsStatus.CONNECTING);
            Log.e(TAG, "第一次连接");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setStatus(WsStatus mStatus) {
        this.mStatus = mStatus;
    }

    private WsStatus getStatus() {
        return mStatus;
    }

    public void disconnect() {
        if (ws != null) {
            isDisconnectAsked = true;
            ws.disconnect();
        }
    }

    public void reconnect() {
        isDisconnectAsked = false;
        // Without a network the counter resets and nothing is scheduled, so the next reconnect
        // after connectivity returns starts again from the 3 s delay.
        if (!isNetConnect()) {
            reconnectCount = 0;
            Log.e(TAG, "重连失败网络不可用");
            return;
        }
        // The CONNECTING check keeps overlapping error and disconnect callbacks from scheduling
        // several reconnects; as the callbacks set CONNECT_FAIL first, a pending attempt is also
        // replaced rather than doubled.
        if (ws != null && !ws.isOpen() && getStatus() != WsStatus.CONNECTING) {
            // Example: attempts 1 to 3 wait 3000 ms; attempt 4 waits 3000 * 2 = 6000 ms, attempt 5
            // waits 9000 ms, and from attempt 22 on the delay is capped at 60000 ms.
            long delay;
            setStatus(WsStatus.CONNECTING);
            reconnectCount++;
            delay = minInterval;
            if (reconnectCount > 3) {
                url = DEF_URL;
                delay = minInterval * (reconnectCount - 2);
                if(delay > maxInterval) delay = maxInterval;
            }
            mHandler.removeCallbacks(mReconnectTask);
            mHandler.postDelayed(mReconnectTask, delay);
            Log.e(TAG, "正在重连");
        }
    }

    /**
     * Each run builds a new socket with a new WsListener instead of reusing the closed one, and
     * assigns it to ws so later isOpen checks and disconnect act on it.
     */
    private Runnable mReconnectTask = new Runnable() {
        @Override
        public void run() {
            try {
                Log.e(TAG,url);
                ws = new WebSocketFactory()
                        .createSocket(url, CONNECT_TIMEOUT)
                        .addHeader("WebSocket-token", WebSocket_token)
                        .setFrameQueueSize(FRAME_QUEUE_SIZE)
                        .setMissingCloseFrameAllowed(false)
                        .addListener(mListener = new WsListener())
                        .connectAsynchronously();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };


    class WsListener extends WebSocketAdapter {

        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            Log.e("服务器发送过来的 - 推送",text);
            // Only frames whose text contains "code" are handled; the payload's data.message
            // becomes notification 1.
            if(text.contains("code")){
                if (PrefUtils.getDriverId() == 0){//如果未登录司机,不做WebSocket处理
                    return;
                }
                JSONObject jsonObject = new JSONObject(text);
                JSONObject dataJson = jsonObject.getJSONObject("data");
                String message = dataJson.getString("message");
                Log.e("WsManager - 推送",message);
                NotificationUtil.sendNotification(mContext,message, 1);
            }

        }


        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers)
                throws Exception {
            super.onConnected(websocket, headers);
            Log.e(TAG, "连接成功");
            setStatus(WsStatus.CONNECT_SUCCESS);
            isDisconnectAsked = false;
            cancelReconnect();

        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception)
                throws Exception {
            super.onConnectError(websocket, exception);
            Log.e(TAG, "连接错误");
            // Marking failure first lets reconnect pass its CONNECTING check and schedule the next
            // attempt.
            setStatus(WsStatus.CONNECT_FAIL);
            reconnect();
        }


        @Override
        public void onDisconnected(WebSocket websocket,
                                   WebSocketFrame serverCloseFrame,
                                   WebSocketFrame clientCloseFrame,
                                   boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            Log.e(TAG, "断开连接");
            setStatus(WsStatus.CONNECT_FAIL);
            if (!isDisconnectAsked) reconnect();
        }

    }

    /**
     * Called on a successful connection, so the next failure starts the backoff from the first
     * delay.
     */
    private void cancelReconnect() {
        reconnectCount = 0;
        mHandler.removeCallbacks(mReconnectTask);
    }

    /**
     * Requires an active, connected network; a missing ConnectivityManager counts as offline.
     */
    private boolean isNetConnect() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(manager != null){
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            return networkInfo != null
                    && networkInfo.isConnected()
                    && networkInfo.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }



    /**
     * 消息状态
     */
    public enum WsStatus {
        CONNECT_SUCCESS,//连接成功
        CONNECT_FAIL,   //连接失败
        CONNECTING      //正在连接
    }
}
