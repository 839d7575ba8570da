/*
 * Stand-in for the billing library's builder of a purchase flow's product-details parameters.
 */
package licensing;

import com.android.billingclient.api.f;

public final class ProductParamsBuilder {

    public f productDetails;
    public String offerToken;
}
