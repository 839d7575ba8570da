package host;

/**
 * Holds the activity for a listener that acts on it; MapsMarkerActivity makes it (mode 22) for the
 * map click listener.
 */
public final class ActivityHolder {

    public final Object activity;

    public ActivityHolder(int mode, Object activity) {
        this.activity = activity;
    }
}
