/*
 * Handles broadcasts from the JPush SDK. Each intent is logged with all its extras. Alert text and
 * custom message text are reposted on the EventBus under the tag pushInfo. Opening a notification
 * starts an activity chosen from the pushType in its JSON extra. Registration,
 * notification-received, rich-push and connection intents are only logged. Whatever the action,
 * each call ends by posting a MsgReadEvent of type 1 under event_msg_read.
 */
package com.zalverix.primaryportdrives.release.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zalverix.primaryportdrives.release.MainApplication;
import com.zalverix.primaryportdrives.release.base.ActivityManager;
import com.zalverix.primaryportdrives.release.module.MsgReadEvent;
import com.zalverix.primaryportdrives.release.tools.SPUtils;
import com.zalverix.primaryportdrives.release.view.home.MessageAty;
import com.zalverix.primaryportdrives.release.view.home.newActivity.SupplyHallActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Both are set from the JSON extra when a notification is opened, and are read only within
     * that same onReceive call.
     */
    private String pushType;
    private String dispatchSource;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[JPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // This runs before the action branches, so any intent carrying an alert string posts it,
        // whatever its action.
        if (bundle.getString("cn.jpush.android.ALERT") != null) {
            EventBus.getDefault().post(bundle.getString("cn.jpush.android.ALERT"), "pushInfo");
            Log.e("fdfdfesfdsf", bundle.getString("cn.jpush.android.ALERT"));
        }

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // Custom messages share the pushInfo tag with alerts, so one subscriber gets both
            // kinds as plain strings.
            EventBus.getDefault().post(bundle.getString("cn.jpush.android.MESSAGE"), "pushInfo");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // The notification id is stored as an int extra, so it is read with getInt rather than
            // getString.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

            // A non-empty extra is parsed as JSON. JSONObject.getString throws when a key is
            // missing, so both pushType and dispatchSource must be present. Any exception ends the
            // tap with no navigation.
            if (!bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    pushType = jsonObject.getString("pushType");
                    dispatchSource = jsonObject.getString("dispatchSource");
                    // pushType is compared as a string, and getString turns a JSON number into
                    // text. So {"pushType":11,"dispatchSource":"a"} and {"pushType":"11",...} both
                    // open SupplyHallActivity, while {"pushType":"3",...} goes to goPointPage.
                    if (pushType.equals("11")) {
                        // Any existing SupplyHallActivity is finished first, so the new one starts
                        // fresh with this dispatchSource.
                        ActivityManager.getInstance().finishActivity(SupplyHallActivity.class);
                        Intent supplyHall = new Intent(context, SupplyHallActivity.class);
                        supplyHall.putExtra("dispatchSource",dispatchSource);
                        // A receiver's Context is not an Activity, so starting an activity from it
                        // needs FLAG_ACTIVITY_NEW_TASK.
                        supplyHall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(supplyHall);
                    } else {
                        goPointPage(context, bundle);
                    }
                } catch (Exception ex) {
                    // 解析或跳转失败时忽略
                }

            } else {
                goPointPage(context, bundle);
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The connection state arrives as a boolean extra and falls back to false when the
            // extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }

        // Posted after every branch, including unhandled actions.
        MsgReadEvent msgReadEvent = new MsgReadEvent();
        msgReadEvent.setType(1);
        EventBus.getDefault().post(msgReadEvent, "event_msg_read");

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one log line per extra. The notification id is read as an int and the connection
        // flag as a boolean, to match how they are stored. The JSON extra expands into one line
        // per inner key, and every other key is read as a string.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra only writes an info log and adds nothing to the output.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();


                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON keeps any lines already appended, and the loop moves on to
                    // the next key.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 已登录时打开消息页面
    private void goPointPage(Context context, Bundle bundle) {
        // Without a login, tapping a notification opens nothing.
        if(!SPUtils.isLogin()){
            return;
        }
        // The intent is built against the application context but started from the receiver's
        // context.
        Intent intent = new Intent(MainApplication.Companion.getContext(), MessageAty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
