// Stand-in for the Google Maps marker: a handle on its delegate.
package markers;

import binder.MarkerDelegate;

public class MarkerController {

    public final MarkerDelegate delegate;

    public MarkerController(MarkerDelegate delegate) {
        this.delegate = delegate;
    }
}
