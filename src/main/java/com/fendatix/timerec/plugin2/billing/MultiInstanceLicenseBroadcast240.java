/*
 * Does the same work as MultiInstanceLicenseBroadcast, choosing WorkManager or the foreground
 * service by the same build flag. It stores the license state under the fixed key
 * "Broadcast240.RESULT" rather than a key built from the class name.
 */
package com.fendatix.timerec.plugin2.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import work.WorkScheduler;

import billing.log.WorkRequest;

import config.BuildFlags;

public class MultiInstanceLicenseBroadcast240 extends BroadcastReceiver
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
		getResultExtras(true).putBoolean(
				"Broadcast240.RESULT",
				MultiInstanceUnlockPrefs.hasValidLicense(context));
	}
}
