/*
 * WorkManager worker that runs one license check through LicenseClient from the application
 * context, with a LicenseCheckTask as callback, and reports Success whatever that check finds.
 */
package com.fendatix.timerec.plugin2.billing;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.workflow.Success;

import tasks.LicenseCheckTask;

import billing.log.LicenseClient;

public class MultiInstanceLicenseWorkManager$CheckLicenseWorker extends Worker
{
	public MultiInstanceLicenseWorkManager$CheckLicenseWorker(Context context, WorkerParameters workerParams){
		super(context, workerParams);
	}

	@Override
	public final Success doWork(){
		LicenseClient client = new LicenseClient(getApplicationContext());
		client.checkLicense(new LicenseCheckTask());
		return new Success();
	}
}
