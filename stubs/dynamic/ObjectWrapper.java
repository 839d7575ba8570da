// Stand-in for the Play services object wrapper: hands an object through a binder in-process.
package dynamic;

import android.os.Binder;
import android.os.IBinder;

public final class ObjectWrapper extends Binder implements ViewDelegate {

    private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static ViewDelegate asInterface(IBinder binder) {
        return binder == null ? null : (ViewDelegate) binder.queryLocalInterface(DESCRIPTOR);
    }

    public static Object unwrap(ViewDelegate wrapper) {
        // Casts; the library instead reads a foreign wrapper's single field reflectively.
        return ((ObjectWrapper) wrapper).wrapped;
    }
}
