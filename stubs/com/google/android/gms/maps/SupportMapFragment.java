// Stand-in for the Google Maps fragment: a platform Fragment that makes its map delegate and
// forwards its lifecycle to it.
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dynamic.MapLifecycleDelegate;
import maps.MapFragmentLifecycle;

/**
 * Unlike the library's fragment, which extends the AndroidX Fragment, this one extends the
 * platform Fragment.
 */
public class SupportMapFragment extends Fragment {

    public final MapFragmentLifecycle lifecycle = new MapFragmentLifecycle();

    private MapLifecycleDelegate map() {
        return lifecycle.delegate != null ? lifecycle.delegate : lifecycle.create(this);
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(activity, attrs, savedInstanceState);
        // The arguments carry the map options under "MapOptions".
        Bundle arguments = new Bundle();
        // Ignores attrs: the options are always defaults, whereas the library reads them from
        // layout attributes.
        arguments.putParcelable("MapOptions", new GoogleMapOptions());
        setArguments(arguments);
        map().onInflate(activity, arguments, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        map().onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return map().onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        map().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        map().onResume();
    }

    @Override
    public void onPause() {
        map().onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        map().onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map().onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        map().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        map().onLowMemory();
        super.onLowMemory();
    }
}
