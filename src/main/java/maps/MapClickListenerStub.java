/*
 * Handles the single transaction code 1 from the map's click listener binder. It reads an optional
 * LatLng from the incoming parcel and rejects a null one. It then sends the position, as a
 * parcelable, to the current activity's marker delegate under transaction code 3. Finally it
 * writes a no-exception reply, while any other code is left unhandled.
 */
package maps;

import host.ActivityHolder;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.fendatix.timerec.geopicker.MapsMarkerActivity;
import com.google.android.gms.internal.maps.BaseStub;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import markers.MarkerController;
import binder.BinderProxy;
import parcels.ParcelWriter;

/**
 * Map click listener binder stub that moves the activity's marker to the clicked position.
 */
public final class MapClickListenerStub extends BaseStub {

    public final ActivityHolder holder;

    public MapClickListenerStub(ActivityHolder holder) {
        super(3, "com.google.android.gms.maps.internal.IOnMapClickListener");
        this.holder = holder;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1 -> {
                Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
                // The LatLng is preceded by an int flag: 0 means no value, and anything else makes
                // the creator read the fields that follow.
                LatLng center = data.readInt() == 0 ? null : creator.createFromParcel(data);
                ParcelWriter.checkEnd(data);
                // The holder's activity must be a MapsMarkerActivity, or this cast throws before
                // the null check runs.
                MarkerController marker = ((MapsMarkerActivity) holder.activity).marker;
                if (center == null) {
                    throw new IllegalArgumentException("latlng cannot be null - a position is required.");
                }
                try {
                    BinderProxy markerProxy = (BinderProxy) marker.delegate;
                    Parcel request = markerProxy.obtainAndWriteInterfaceToken();
                    ParcelWriter.writeParcelable(request, center);
                    markerProxy.transactAndReadExceptionReturnVoid(request, 3);
                } catch (RemoteException remoteException) {
                    // The remote failure is rethrown unchecked, so the reply never gets its
                    // no-exception header.
                    throw new RuntimeRemoteException(remoteException);
                }
                reply.writeNoException();
                return true;
            }
            default -> {
                // Returning false tells the binder base class that this code was not handled.
                return false;
            }
        }
    }

}
