package callbacks;

import com.android.billingclient.api.AcknowledgeListener;
import com.android.billingclient.api.d_2;

/**
 * Acknowledge listener that ignores the result.
 */
public final class EmptyBillingCallback implements AcknowledgeListener {

    @Override
    public final void onAcknowledged(d_2 billingResult) {
    }
}
