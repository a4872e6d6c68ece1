/*
 * Handles the broadcasts a push SDK sends to the app and tells them apart by the intent's action
 * string. Each branch reads the extras that belong to its action and passes them to Logger. Only a
 * tapped notification does more than log: it starts startActivity with the same extras.
 * extrasToString turns the whole extras bundle into one string for the first log call, reading the
 * known keys with their proper types.
 */
package com.obnonix.wusanyo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.obnonix.wusanyo.activity.startActivity;
import com.obnonix.wusanyo.utils.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Everything runs inside one try with an empty catch. If the intent has no extras, the
        // bundle is null and the first use of it throws, so the broadcast ends silently with
        // nothing started; any other exception ends it the same way.
        try {
            Bundle bundle = intent.getExtras();
            Logger.debug("gold-Example", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + MyReceiver.extrasToString(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged here; nothing stores it.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.debug("gold-Example", "[MyReceiver] " + "接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.debug("gold-Example", "[MyReceiver] " + "接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.debug("gold-Example", "[MyReceiver] " + "接收到推送下来的通知");
                // getInt returns 0 when the notification id key is absent.
                int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.debug("gold-Example", "[MyReceiver] " + "接收到推送下来的通知的ID: " + notificationId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.debug("gold-Example","[MyReceiver] 用户点击打开了通知");
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's Context is not an
                // Activity. FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
                // startActivity in that task.
                Intent i = new Intent(context, startActivity.class);
                // All push extras are copied so that startActivity can read the notification's
                // payload.
                i.putExtras(bundle);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.debug("gold-Example", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // This is read from the intent with a false default, so a missing key is logged as
                // disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.info("gold-Example", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Logger.debug("gold-Example","[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }

    }

    // 打印所有的 intent extra 数据
    private static String extrasToString(Bundle bundle) {
        // Each key appends its own line, or one line per JSON field for the extra payload. Every
        // line starts with a newline so the result sits below the log prefix.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id and the connection flag use typed getters so they print as an
            // int and a boolean.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing payload is skipped with a warning and adds no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.warn("gold-Example","This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each JSON field becomes its own line, labelled with the outer key. For
                        // example, {"a":1,"b":"x"} yields "[a - 1]" and "[b - x]".
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A payload that is not a JSON object adds nothing for this key, and the loop
                    // goes on with the remaining keys.
                    Logger.error("gold-Example", "Get message extra JSON error!");
                }

            } else {
                // Any other key prints through the generic get, so a null value appears as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }



}
