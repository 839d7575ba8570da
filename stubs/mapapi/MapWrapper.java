// Stand-in for the Google Maps map: a handle on its delegate.
package mapapi;

import mapsinternal.MapDelegateProxy;

public final class MapWrapper {

    public final MapDelegateProxy delegate;

    public MapWrapper(MapDelegateProxy delegate) {
        this.delegate = delegate;
    }
}
