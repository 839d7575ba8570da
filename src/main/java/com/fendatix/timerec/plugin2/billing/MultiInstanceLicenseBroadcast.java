/*
 * Answers a broadcast by starting a license check in the background and replying with the license
 * state already stored in MultiInstanceUnlockPrefs. A build flag chooses WorkManager or the
 * foreground service, and the reply key is the class name plus ".RESULT".
 */
package com.fendatix.timerec.plugin2.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import work.WorkScheduler;

import billing.log.WorkRequest;

import config.BuildFlags;

/**
 * Starts the license check in the background and returns the current state in the result extras.
 */
public class MultiInstanceLicenseBroadcast extends BroadcastReceiver
{
	public static final boolean useWorkManager = BuildFlags.useWorkManager;

	@Override
	public final void onReceive(Context context, Intent intent){
		if(useWorkManager){
			WorkRequest workRequest = new WorkRequest(MultiInstanceLicenseWorkManager$CheckLicenseWorker.class);
			WorkScheduler.getInstance(context).enqueue(workRequest.build());
		}
		else {
			context.startForegroundService(new Intent(context, MultiInstanceLicenseService.class));
		}
		// The boolean reaches the sender only for an ordered broadcast; passing true creates the
		// bundle if none was supplied.
		getResultExtras(true).putBoolean(
				MultiInstanceLicenseBroadcast.class.getName() + ".RESULT",
				MultiInstanceUnlockPrefs.hasValidLicense(context));
	}
}
