// Stand-in for the Google Maps marker options.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class MarkerOptions implements Parcelable {

    public static final Parcelable.Creator<MarkerOptions> CREATOR = new Parcelable.Creator<>() {
        @Override
        public MarkerOptions createFromParcel(Parcel in) {
            MarkerOptions o = new MarkerOptions();
            o.position = LatLng.CREATOR.createFromParcel(in);
            o.anchorU = in.readFloat();
            o.anchorV = in.readFloat();
            o.visible = in.readBoolean();
            o.flat = in.readBoolean();
            o.rotation = in.readFloat();
            o.infoWindowAnchorU = in.readFloat();
            o.infoWindowAnchorV = in.readFloat();
            o.alpha = in.readFloat();
            o.collisionBehavior = in.readInt();
            o.markerType = in.readInt();
            return o;
        }

        @Override
        public MarkerOptions[] newArray(int size) {
            return new MarkerOptions[size];
        }
    };

    public LatLng position;
    /**
     * Defaults here are zero or false; the library starts with anchor 0.5, 1, alpha 1, info window
     * anchor 0.5, 0 and visible true.
     */
    public float anchorU, anchorV, rotation, infoWindowAnchorU, infoWindowAnchorV, alpha;
    public boolean visible, flat;
    public int collisionBehavior, markerType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        position.writeToParcel(dest, flags);
        dest.writeFloat(anchorU);
        dest.writeFloat(anchorV);
        dest.writeBoolean(visible);
        dest.writeBoolean(flat);
        dest.writeFloat(rotation);
        dest.writeFloat(infoWindowAnchorU);
        dest.writeFloat(infoWindowAnchorV);
        dest.writeFloat(alpha);
        dest.writeInt(collisionBehavior);
        dest.writeInt(markerType);
    }
}
