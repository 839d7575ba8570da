// Stand-in for the Google Maps marker delegate interface.
package binder;

import android.os.IInterface;

public interface MarkerDelegate extends IInterface {
}
