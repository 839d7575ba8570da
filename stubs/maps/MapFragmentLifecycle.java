// Stand-in for the Google Maps fragment's deferred lifecycle: its map delegate, once made, and the
// map-ready callbacks that wait for it.
package maps;

import com.google.android.gms.maps.StandInMap;
import com.google.android.gms.maps.SupportMapFragment;

import dynamic.MapLifecycleDelegate;
import mapsbridge.RemoteDelegate;

import java.util.ArrayList;
import java.util.List;

public final class MapFragmentLifecycle {

    public MapLifecycleDelegate delegate;

    public final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    /** Makes the fragment's map delegate on the in-process map, then runs the waiting callbacks. */
    public MapLifecycleDelegate create(SupportMapFragment fragment) {
        MapFragmentDelegate created = new MapFragmentDelegate(fragment, new RemoteDelegate(new StandInMap.FragmentBinder(fragment.getActivity())));
        delegate = created;
        for (OnMapReadyCallback callback : pendingCallbacks) {
            created.getMapAsync(callback);
        }
        pendingCallbacks.clear();
        return created;
    }
}
