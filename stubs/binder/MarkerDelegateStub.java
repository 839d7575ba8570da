// Stand-in for the Google Maps marker delegate stub; the app only touches its class.
package binder;

public final class MarkerDelegateStub {

    public static final int INIT = 0;
}
