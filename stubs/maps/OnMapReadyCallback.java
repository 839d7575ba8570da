// Stand-in for the Google Maps map-ready callback, as the app's activity implements it.
package maps;

import mapapi.MapWrapper;

public interface OnMapReadyCallback {

    /** Called by the maps initializer. */
    void loadMap();

    /** Called when the map is ready. */
    void addMarker(MapWrapper map);
}
