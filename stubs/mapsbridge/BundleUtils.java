// Stand-in for the Google Maps bundle helpers.
package mapsbridge;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleUtils {

    /** Copies every entry of `from` into `to`; nothing when either is null. */
    public static void copy(Bundle from, Bundle to) {
        if (from != null && to != null) {
            to.putAll(from);
        }
    }

    public static void putParcelable(Bundle bundle, String key, Parcelable value) {
        bundle.putParcelable(key, value);
    }
}
