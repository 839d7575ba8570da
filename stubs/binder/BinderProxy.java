// Stand-in for the Google Maps binder proxy of a remote marker delegate.
package binder;

import android.os.IBinder;

import com.google.android.gms.internal.maps.BaseProxy;

public final class BinderProxy extends BaseProxy implements MarkerDelegate {

    public BinderProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
