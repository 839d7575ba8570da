// Stand-in for the maps camera update factory: its delegate, set by the maps initializer.
package app.workflow;

import com.google.android.gms.internal.maps.BaseProxy;

public final class CameraFactory {

    public static BaseProxy delegate;
}
