/*
 * Binds to the Google Play billing service and, once connected, checks owned in-app items on a
 * background thread. A verified purchase of the multi-instance unlock item is recorded through
 * MultiInstanceUnlockPrefs.touch, and the callback runs when the check ends. Purchases start with
 * purchaseUnlockMulti, which launches the buy flow under REQUEST_CODE. The calling activity must
 * pass its onActivityResult arguments to processPurchaseResult, which verifies the returned data
 * and records the unlock in the same way. mService is non-null only between connection and
 * disconnection, so billing calls made before the connection completes fail.
 */
package com.fendatix.timerec.plugin2.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.fendatix.billing.Security;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects all code related to In-App purchases via Google Play.
 */
public class InAppBillingWrapper {

	/**
	 * Product ID of the unlock; it is compared with each owned SKU and with the productId in
	 * purchase results.
	 */
	private final static String PNAME_UNLOCK_MULTI = "unlock_multi_01";
	
    /**
     * Request code for the buy flow; processPurchaseResult ignores results that arrive with any
     * other code.
     */
    public static final int REQUEST_CODE = 2821;

	/**
	 * Set in onServiceConnected and cleared in onServiceDisconnected; every billing call here goes
	 * through it.
	 */
	private IInAppBillingService mService;
    private ServiceConnection mServiceConn;
    private final Context context;
    private InAppBillingWrapper(Context context) {
    	this.context = context;
    }
    /**
     * Binding is asynchronous, so the returned instance has no service yet; the license check and
     * its callback follow later, on a worker thread.
     */
    public static InAppBillingWrapper prepareAndBind(Context context,final LicenseValidationCallback licenseValidationCallback) {
        InAppBillingWrapper inst = new InAppBillingWrapper(context);
        inst.prepareAndBind(licenseValidationCallback);
        return inst;
    }
    private void prepareAndBind(final LicenseValidationCallback licenseValidationCallback) {
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                localDebug("onServiceConnected");
                // Converts the binder into the billing interface, then starts the owned-items
                // check right away.
                mService = IInAppBillingService.Stub.asInterface(service);
                checkPurchasedItems(licenseValidationCallback);
            }
        };
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Restricting the intent to the Play Store package makes it explicit, which bindService
        // requires on recent Android versions.
        serviceIntent.setPackage("com.android.vending");
        context.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
    }
    public void unbind() {
        // Skips unbinding when no connection is currently held.
        if (mService != null) {
            context.unbindService(mServiceConn);
        }
    }

    private static void logError(Throwable t) {
    	t.printStackTrace();
    }
    private static void logError(String s) {
    	System.err.println("InAppBillingWrapper: " + s);
    }

    // LOGGING

    private void localDebug(Object...objects) {
    }

    // prints the error's stack trace, if there is one

	private static void showError(Context context, String message, Throwable t) {
		if (t != null) {
			t.printStackTrace();
		}
	}

	// HELPERS

    private static String getJsonString(String json, String key) throws JSONException {
        // Returns null for null or empty input; malformed JSON or a missing key throws
        // JSONException from the JSONObject calls.
        String val = null;
        if (json!=null && json.length() != 0) {
        	JSONObject obj = new JSONObject(json);
        	val = obj.getString(key);
        }
        return val;
    }

    // LICENSE HANDLING

    public interface LicenseValidationCallback {
    	/**
    	 * Runs on the worker thread after each check, whatever the result, unless the check
    	 * throws.
    	 */
    	public void afterLicenseCheck();
    }

    /**
     * getPurchases is a blocking remote call, and ServiceConnection callbacks arrive on the main
     * thread, so the check runs on its own thread. Any exception is only logged, and in that case
     * the callback is not called.
     */
    private void checkPurchasedItems(final LicenseValidationCallback licenseValidationCallback) {
    	new Thread(new Runnable(){
			@Override
			public void run() {
				try {
				    checkPurchasedItemsImpl(licenseValidationCallback);
				} catch (Throwable t) {
					logError(t);
				}
			}
    	}).start();
    }

    private void checkPurchasedItemsImpl(final LicenseValidationCallback licenseValidationCallback) throws JSONException, RemoteException {

		// API version 3, type "inapp", no continuation token: only the first page of owned items
		// is requested.
		Bundle ownedItems = mService.getPurchases(3, context.getPackageName(), "inapp", null);
		// A missing bundle is mapped to -99 so that it takes the non-zero branch below.
		int response = ownedItems!=null?ownedItems.getInt(RESPONSE_CODE):-99;
		localDebug("checkPurchasedItemsImpl", response);

		// Zero is the billing OK response; any other code skips straight to the callback.
		if (response==0) {
			ArrayList<String> ownedSkus =
				ownedItems.getStringArrayList(RESPONSE_INAPP_ITEM_LIST);
		    if (ownedSkus == null || ownedSkus.size() == 0) {
		    	localDebug("empty ownedSkus, return");
		    	licenseValidationCallback.afterLicenseCheck();
		        return;
		    }

		    localDebug("ownedSkus",ownedSkus);

		    ArrayList<String>  purchaseDataList =
		    	ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
		    ArrayList<String>  signatureList =
		    	ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);

		    // The three lists are parallel: index i in each refers to the same purchase.
		    for (int i = 0; i < purchaseDataList.size(); ++i) {
		        String purchaseData = purchaseDataList.get(i);
		        String signature = signatureList.get(i);
		        String sku = ownedSkus.get(i);

		        localDebug(". check sku",sku);

		        // An item that fails verification is logged and skipped; the loop continues with
		        // the rest.
		        boolean verified = Security.verifyPurchase(base64PublicKey, purchaseData, signature);
		        if (!verified) {
	        		logError("verification failed");
		        } else if (PNAME_UNLOCK_MULTI.equals(sku)) {
		        	// Writes the current time, which restarts the grace window checked by
		        	// hasValidLicense.
		        	MultiInstanceUnlockPrefs.touch(context);
		        }
		    }
	        licenseValidationCallback.afterLicenseCheck();
		} else {
			licenseValidationCallback.afterLicenseCheck();
		}

    }

    // consume product and clear the local unlock date

    private void consumeProduct(String purchaseData) throws JSONException, RemoteException {
    	// A failure to consume is only printed, so the local unlock is still cleared below.
    	try {
	        String token = getJsonString(purchaseData, "purchaseToken");
	        if (token!=null) {
	        	mService.consumePurchase(3, context.getPackageName(), token);
	        }
    	} catch (Throwable t) {
    		t.printStackTrace();
    	}
    	// Removes the same "TOUCHDATE" key that MultiInstanceUnlockPrefs uses, so hasValidLicense
    	// then reads 0 and fails.
    	MultiInstanceUnlockPrefs.getPrefs(context).edit().remove("TOUCHDATE").apply();
    }

	// DETAILS FOR UNLOCK

	private final static String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	/**
	 * Bundle and extra keys used by the billing service in its responses.
	 */
	private final static String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
	private final static String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
	private final static String RESPONSE_CODE = "RESPONSE_CODE";
	private final static String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	private final static String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";

	/**
	 * Key passed to Security.verifyPurchase for every signature check in this class.
	 */
	private final static String base64PublicKey = "YOUR_BASE64_PUBLIC_KEY";

    // PURCHASE

    private void openPurchaseActivity(Activity activity, String productName) {
		try {
			// API version 3 with an empty developer payload. An unbound service or a missing
			// bundle throws here and lands in the catch below.
			Bundle buyIntentBundle = mService.getBuyIntent(3, activity.getPackageName(), productName, "inapp", "");
			PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
			if (pendingIntent!=null) {
	            // The result comes back through the activity's onActivityResult under
	            // REQUEST_CODE.
	            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
			} else {
				showError(activity, "Internal error (no BUY action)", null);
			}
		} catch (Throwable t) {
			showError(activity, "Purchase error", t);
		}
    }
	private final static String RESPONSE_BUY_INTENT = "BUY_INTENT";
	public static void purchaseUnlockMulti(Activity activity, InAppBillingWrapper inapp) {
		inapp.openPurchaseActivity(activity, PNAME_UNLOCK_MULTI);

	}

	/**
	 * Cancelled results and other request codes are ignored. A null data intent finishes the
	 * activity without recording anything.
	 */
	public static void processPurchaseResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode==REQUEST_CODE && resultCode==Activity.RESULT_OK) {
        	if (data==null) {
        		activity.finish();
        	} else {
	            String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
	            String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
    			try {
					// A null purchaseData yields a null productName, which fails the unlock match
					// below.
					String productName = getJsonString(purchaseData, "productId");
	    			boolean verified = Security.verifyPurchase(base64PublicKey, purchaseData, dataSignature);
	    			if (!verified) {
						InAppBillingWrapper.showError(activity, "Verification failure [" + productName + "]", null);
	    			} else {
	    				// Only a verified unlock is recorded and closes the activity; other
	    				// products leave it open.
	    				if (PNAME_UNLOCK_MULTI.equals(productName)) {
	    					MultiInstanceUnlockPrefs.touch(activity);
	    					activity.finish();
	    				}
	    			}
				} catch (JSONException e) {
					InAppBillingWrapper.showError(activity, "Purchase result error", e);
				}
        	}
        }
    }


}
