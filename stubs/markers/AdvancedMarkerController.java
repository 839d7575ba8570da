// Stand-in for the Google Maps advanced marker.
package markers;

import binder.MarkerDelegate;

public final class AdvancedMarkerController extends MarkerController {

    public AdvancedMarkerController(MarkerDelegate delegate) {
        super(delegate);
    }
}
