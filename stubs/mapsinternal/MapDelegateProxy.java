// Stand-in for the Google Maps proxy of a remote map delegate.
package mapsinternal;

import android.os.IBinder;

import com.google.android.gms.internal.maps.BaseProxy;

public final class MapDelegateProxy extends BaseProxy {

    public MapDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }
}
