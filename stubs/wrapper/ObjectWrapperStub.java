// Stand-in for the Play services object wrapper stub.
package wrapper;

import android.os.IBinder;

import dynamic.ObjectWrapper;

public final class ObjectWrapperStub {

    public static ObjectWrapper asInterface(IBinder binder) {
        return (ObjectWrapper) ObjectWrapper.asInterface(binder);
    }
}
