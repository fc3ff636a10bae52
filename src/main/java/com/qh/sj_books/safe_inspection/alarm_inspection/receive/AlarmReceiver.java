/*
 * Handles an alarm broadcast that carries a position under "Pos" and posts an inspection reminder
 * notification for it. For a known position it then passes false for that position to DBAlarm and
 * rebroadcasts "sj_alarm_action" with the same position.
 */
package com.qh.sj_books.safe_inspection.alarm_inspection.receive;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.qh.sj_books.R;
import com.qh.sj_books.datebase.presenter.DBAlarm;

public class AlarmReceiver extends BroadcastReceiver {
    private DBAlarm db = new DBAlarm();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast must carry extras. A missing "Pos" becomes -1, which still shows a
        // notification but skips the database call and the rebroadcast.
        int pos = intent.getExtras().getInt("Pos", -1);
        showNotification(context, pos);

    }

    private void showNotification(Context context, int pos) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The defaults value ~0 below sets every default bit, so sound, vibration and lights all
        // use the system defaults.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        //设置内容
        mBuilder.setContentTitle("巡检提醒")
                .setContentText("请开始巡视检查.")
                .setContentIntent(getDefalutIntent(context, Notification.FLAG_AUTO_CANCEL))
                .setTicker("请开始巡视检查.")
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setDefaults(~0)
                .setSmallIcon(R.mipmap.logo)
                .setVibrate(new long[]{0, 300, 500, 700});
        Notification notify = mBuilder.build();
        // Assigning here replaces the flags the builder set. FLAG_INSISTENT repeats the sound
        // until the notification is handled, and auto-cancel removes it when tapped.
        notify.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT;
        // The position doubles as the notification id, so a second alarm for the same position
        // replaces the first.
        mNotificationManager.notify(pos, notify);
        //响应事件成功。
        callAlarmResult(context, pos);
    }


    public PendingIntent getDefalutIntent(Context context, int flags) {
        // Wraps an empty Intent with request code 1, so tapping the notification carries no target
        // data.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, new Intent(),
                flags);
        return pendingIntent;
    }

    /**
     * 提醒成功
     */
    private void callAlarmResult(Context context, int pos) {
        if (pos != -1) {
            db.updateByPos(pos, false);
            Intent mIntent = new Intent("sj_alarm_action");
            Bundle bundle = new Bundle();
            bundle.putInt("Pos", pos);
            mIntent.putExtras(bundle);
            context.sendBroadcast(mIntent);
        }
    }
}
