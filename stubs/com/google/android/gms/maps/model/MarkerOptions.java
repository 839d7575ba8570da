// Stand-in for the Google Maps marker options: position (a), anchor (e, f), draggable (h),
// flat (i), rotation (j), info window anchor (k, l), alpha (m), collision (o), kind (q).
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class MarkerOptions implements Parcelable {

    public static final Parcelable.Creator<MarkerOptions> CREATOR = new Parcelable.Creator<>() {
        @Override
        public MarkerOptions createFromParcel(Parcel in) {
            MarkerOptions o = new MarkerOptions();
            o.a = LatLng.CREATOR.createFromParcel(in);
            o.e = in.readFloat();
            o.f = in.readFloat();
            o.h = in.readBoolean();
            o.i = in.readBoolean();
            o.j = in.readFloat();
            o.k = in.readFloat();
            o.l = in.readFloat();
            o.m = in.readFloat();
            o.o = in.readInt();
            o.q = in.readInt();
            return o;
        }

        @Override
        public MarkerOptions[] newArray(int size) {
            return new MarkerOptions[size];
        }
    };

    public LatLng a;
    public float e, f, j, k, l, m;
    public boolean h, i;
    public int o, q;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        a.writeToParcel(dest, flags);
        dest.writeFloat(e);
        dest.writeFloat(f);
        dest.writeBoolean(h);
        dest.writeBoolean(i);
        dest.writeFloat(j);
        dest.writeFloat(k);
        dest.writeFloat(l);
        dest.writeFloat(m);
        dest.writeInt(o);
        dest.writeInt(q);
    }
}
