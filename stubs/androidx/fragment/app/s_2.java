// Stand-in for the maps library's runtime wrapper of a RemoteException.
package androidx.fragment.app;

import android.os.RemoteException;

public final class s_2 extends RuntimeException {

    public s_2(RemoteException cause) {
        super(cause);
    }
}
