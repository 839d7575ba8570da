// Stand-in for the Google Maps proxy of a remote map fragment delegate.
package mapsbridge;

import android.os.IBinder;

import com.google.android.gms.internal.maps.BaseProxy;

public final class RemoteDelegate extends BaseProxy {

    public RemoteDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }
}
