// Stand-in for the maps camera update factory: its delegate, set by the maps initializer.
package app.workflow;

import com.google.android.gms.internal.play_billing.e_2;

public final class CameraFactory {

    public static e_2 delegate;
}
