/*
 * Turns JPush custom messages into local system notifications and opens LoginActivity when a
 * notification is tapped. A tap on a notification built here broadcasts back to this same
 * receiver, and that broadcast then starts the activity with the message's extras. Registration
 * and notification-received broadcasts are accepted but do nothing.
 */
package com.selvonix.wooyhmerchant.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;

import com.selvonix.wooyhmerchant.LoginActivity;
import com.selvonix.wooyhmerchant.R;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            processCustomMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // Reached both for SDK notification taps and for taps on the notification from
            // processCustomMessage, whose PendingIntent carries only EXTRA_EXTRA.
            Intent openClickIntent = new Intent(context, LoginActivity.class);
            openClickIntent.putExtras(bundle);
            // A receiver's context is not an activity, so NEW_TASK is needed to start an activity
            // from it.
            openClickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(openClickIntent);
        }

    }

    /**
     * Uses the message text as the body, and an optional JSON extras string can switch the sound
     * to the order tone.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        NotificationManager manager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

        mBuilder.setContentTitle("沃约惠商家版");
        mBuilder.setContentText(bundle.getString(JPushInterface.EXTRA_MESSAGE));
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);

        Notification notification = mBuilder.build();

        String data = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject != null && jsonObject.length() > 0) {
                    // getString throws when "sound" is absent, which lands in the catch and leaves
                    // no custom sound set.
                    String sound = jsonObject.getString("sound");
                    if ("order".equals(sound)) {
                        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.order);
                        notification.sound = uri;
                    }
                }
            } catch (JSONException e) {
            }
        }

        // DEFAULT_SOUND is not added, so only the custom URI plays, and only when it was set
        // above.
        notification.defaults |= Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;

        // 设置这个标志当用户单击面板就可以让通知将自动取消
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        Intent openClickIntent = new Intent(context, MyReceiver.class);
        long millis = System.currentTimeMillis();
        // The request code counts whole seconds, e.g. 5,250 ms gives 5. Messages in the same
        // second share a code, so FLAG_UPDATE_CURRENT swaps in the newer extras.
        int requestCode = (int) (millis / 1000);
        openClickIntent.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED);
        openClickIntent.putExtra(JPushInterface.EXTRA_EXTRA, bundle.getString(JPushInterface.EXTRA_EXTRA));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, openClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pendingIntent;
        // The fixed id 2 makes each new message replace the previous notification instead of
        // stacking.
        manager.notify(2, notification);
    }
}
