// Stand-in for the Google Maps binder proxy of a remote marker delegate.
package binder;

import android.os.IBinder;

import com.google.android.gms.internal.play_billing.e_2;

public final class BinderProxy extends e_2 implements MarkerDelegate {

    public BinderProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
