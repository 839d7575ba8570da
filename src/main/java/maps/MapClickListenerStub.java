package maps;

import host.ActivityHolder;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.fragment.app.s_2;

import com.fendatix.timerec.geopicker.MapsMarkerActivity;
import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.internal.play_billing.f;
import com.google.android.gms.maps.model.LatLng;

import markers.MarkerController;
import binder.BinderProxy;
import parcels.ParcelWriter;

/**
 * Map click listener binder stub that moves the activity's marker to the clicked position.
 */
public final class MapClickListenerStub extends f {

    public final ActivityHolder holder;

    public MapClickListenerStub(ActivityHolder holder) {
        // This descriptor string must match the interface name the caller uses for this listener.
        super(3, "com.google.android.gms.maps.internal.IOnMapClickListener");
        this.holder = holder;
    }

    @Override
    public final boolean f(int arg, Parcel p1, Parcel p2) {
        switch (arg) {
            case 1 -> {
                Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
                // A leading zero int marks a null position. Otherwise a LatLng follows in the
                // parcel.
                LatLng center = (LatLng) (p1.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(p1));
                ParcelWriter.checkEnd(p1);
                // holder.activity must be a MapsMarkerActivity, or this cast throws.
                MarkerController marker = ((MapsMarkerActivity) holder.activity).marker;
                // A null position is rejected before anything is sent to the marker.
                if (center == null) {
                    throw new IllegalArgumentException("latlng cannot be null - a position is required.");
                }
                try {
                    e_2 markerProxy = (BinderProxy) marker.delegate;
                    Parcel request = markerProxy.e();
                    ParcelWriter.b(request, center);
                    markerProxy.f(request, 3);
                } catch (RemoteException remoteException) {
                    throw new s_2(remoteException);
                }
                // The reply is marked successful only after the marker update has been sent.
                p2.writeNoException();
                return true;
            }
            default -> {
                // Unknown codes return false and write no reply.
                return false;
            }
        }
    }

}
