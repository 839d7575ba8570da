/*
 * Foreground service that runs one license check per start command. Each start makes sure the
 * "licenseCheck" channel exists, posts an ongoing low-importance notification as id 4 to enter the
 * foreground, then hands the check to LicenseClient. The license broadcast receivers start it
 * through startForegroundService.
 */
package com.fendatix.timerec.plugin2.billing;

import callback.ActivityHolder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.fendatix.timerec.plugin2.R;

import billing.log.LicenseClient;

public class MultiInstanceLicenseService extends Service
{
	public final MultiInstanceLicenseService service = this;

	@Override
	public final IBinder onBind(Intent intent){
		return null;
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId){

		Context context = service;

		String channelId = "licenseCheck";
		String channelName = context.getString(R.string.channelLicenseCheck);
		NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.createNotificationChannel(notificationChannel);

		Notification.Builder notificationBuilder = new Notification.Builder(context, channelId)
		.setContentTitle(context.getString(R.string.channelLicenseCheck))
		.setSmallIcon(R.drawable.app_icon_notification)
		.setAutoCancel(false)
		.setOngoing(true)
		.setWhen(System.currentTimeMillis())
		.setShowWhen(true);

		// Must run soon after a startForegroundService start or the system treats the start as
		// failed, so it comes before the license call.
		startForeground(4, notificationBuilder.build());

		LicenseClient client = new LicenseClient(context);
		client.checkLicense(new ActivityHolder(25, service));

		// If the process is killed, the service is not restarted to redo the check.
		return START_NOT_STICKY;
	}
}
