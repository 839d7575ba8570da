/*
 * Receives queried product details as a Message and turns them into purchase-flow parameters for
 * the LicenseClient's billing client. It builds one ProductParamsBuilder entry, adds an offer
 * token when the details carry one, and checks the entry. It then wraps the entry in a one-item
 * list and launches the flow with the handler's Activity.
 */
package app.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c;
import com.android.billingclient.api.f;
import com.android.billingclient.api.r_2;
import com.google.android.gms.internal.play_billing.e0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callbacks.EmptyBillingCallback;
import billing.log.LicenseClient;
import licensing.ProductParamsBuilder;

public final class BillingFlowHandler extends Handler {

    /**
     * Source of the billing client used to launch the flow.
     */
    public final LicenseClient purchaseListener;
    public final Activity activity;

    public BillingFlowHandler(LicenseClient licenseClient, Looper looper, Activity activity) {
        super(looper);
        this.purchaseListener = licenseClient;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Anything other than an f in message.obj fails this cast.
        f productDetails = (f) message.obj;
        ProductParamsBuilder newBuilder = new ProductParamsBuilder();
        newBuilder.productDetails = productDetails;
        // The offer token is copied only when present; when details.h is non-null the check below
        // then requires it.
        if (productDetails.a() != null) {
            String offerToken = productDetails.a().a;
            if (offerToken != null) {
                newBuilder.offerToken = offerToken;
            }
        }
        f productDetails2 = (f) newBuilder.productDetails;
        if (productDetails2 == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (productDetails2.h != null && ((String) newBuilder.offerToken) == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        // The list always holds exactly this one entry, so the emptiness check never throws.
        List productDetailsParamsList = Arrays.asList(new b_2(newBuilder));
        ArrayList productDetailsParamsArrayList = new ArrayList(productDetailsParamsList);
        boolean isEmpty = productDetailsParamsArrayList.isEmpty();
        if (isEmpty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        productDetailsParamsArrayList.forEach(new r_2());
        // Both inputs are null here, so hasUpdateInfo is false and the "not both" check cannot
        // throw.
        boolean hasUpdateInfo = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean externalIdEmpty = TextUtils.isEmpty(null);
        if (hasUpdateInfo && !externalIdEmpty) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        c flowParams = new c();
        flowParams.a = !isEmpty && !((b_2) productDetailsParamsArrayList.get(0)).a.d().isEmpty();
        flowParams.b = new EmptyBillingCallback();
        flowParams.d = new ArrayList();
        flowParams.c = e0_2.k(productDetailsParamsArrayList);
        ((com.android.billingclient.api.a_2) this.purchaseListener.billingClient).d(this.activity, flowParams);
    }

}
