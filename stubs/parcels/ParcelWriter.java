// Stand-in for the Play services parcel helpers.
package parcels;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {

    /** Writes 0 for null, else 1 and the value. */
    public static void writeParcelable(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }

    public static void writeStrongInterface(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Throws when a request was not read to its end. */
    public static void checkEnd(Parcel data) {
        if (data.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + data.dataAvail());
        }
    }
}
