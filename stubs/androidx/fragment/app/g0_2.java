// Stand-in for the maps initializer: readies the in-process maps stand-in, then calls back.
package androidx.fragment.app;

import android.content.Context;

import app.workflow.CameraFactory;

import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.maps.StandInMap;

import maps.OnMapReadyCallback;

public final class g0_2 {

    /** Sets the camera update factory, then asks the callback to load its map. */
    public static void j(Context context, int renderer, OnMapReadyCallback callback) {
        CameraFactory.delegate = new e_2(StandInMap.CAMERA_FACTORY, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        callback.loadMap();
    }
}
