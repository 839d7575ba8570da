// Stand-in for the Google Maps map-ready callback binder: hands the ready map to the callback.
package maps;

import android.os.Parcel;

import com.google.android.gms.internal.maps.BaseStub;

import mapapi.MapWrapper;
import mapsinternal.MapDelegateProxy;

public final class MapReadyTask extends BaseStub {

    private final OnMapReadyCallback callback;

    public MapReadyTask(OnMapReadyCallback callback, int kind) {
        super(kind, "com.google.android.gms.maps.internal.IOnMapReadyCallback");
        this.callback = callback;
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        callback.addMarker(new MapWrapper(new MapDelegateProxy(data.readStrongBinder())));
        reply.writeNoException();
        return true;
    }
}
