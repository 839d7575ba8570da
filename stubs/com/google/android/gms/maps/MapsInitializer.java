// Stand-in for the maps initializer: readies the in-process maps stand-in, then calls back.
package com.google.android.gms.maps;

import android.content.Context;

import app.workflow.CameraFactory;

import com.google.android.gms.internal.maps.BaseProxy;

import maps.OnMapReadyCallback;

public final class MapsInitializer {

    /** Sets the camera update factory, then asks the callback to load its map. */
    public static void initialize(Context context, int renderer, OnMapReadyCallback callback) {
        CameraFactory.delegate = new BaseProxy(StandInMap.CAMERA_FACTORY, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        callback.loadMap();
    }
}
