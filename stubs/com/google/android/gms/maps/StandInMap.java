// Stand-in for the Google Maps renderer: a small in-process map, a plain coloured View. Its
// fragment, map and marker binders answer the codes that the app's proxies send and act as remote
// ones (no local interface), so the app's own proxies carry every call.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.maps.BaseProxy;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import dynamic.ObjectWrapper;
import parcels.ParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class StandInMap extends View {

    /** The camera update factory: 7 wraps a camera position as its update. */
    public static final Binder CAMERA_FACTORY = new Remote("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate") {
        @Override
        void answer(int code, Parcel data, Parcel reply) {
            if (code == 7) {
                reply.writeStrongBinder(new ObjectWrapper(read(data, CameraPosition.CREATOR)));
            }
        }
    };

    public final List<Marker> markers = new ArrayList<>();
    public CameraPosition camera;
    private IBinder clickListener;

    /** The map: 11 adds a marker, 5 moves the camera, 28 sets the click listener. */
    final Binder binder = new Remote("com.google.android.gms.maps.internal.IGoogleMapDelegate") {
        @Override
        void answer(int code, Parcel data, Parcel reply) {
            if (code == 11) {
                Marker marker = new Marker(read(data, MarkerOptions.CREATOR).position);
                markers.add(marker);
                reply.writeStrongBinder(marker);
            } else if (code == 5) {
                camera = (CameraPosition) ObjectWrapper.unwrap(ObjectWrapper.asInterface(data.readStrongBinder()));
            } else if (code == 28) {
                clickListener = data.readStrongBinder();
            }
        }
    };

    StandInMap(Context context) {
        super(context);
        setBackgroundColor(0xFFAAD3DF);
    }

    /** A click on the map at a position, told to the click listener. */
    public void click(LatLng position) throws RemoteException {
        BaseProxy listener = new BaseProxy(clickListener, "com.google.android.gms.maps.internal.IOnMapClickListener");
        Parcel data = listener.obtainAndWriteInterfaceToken();
        ParcelWriter.writeParcelable(data, position);
        listener.transactAndReadExceptionReturnVoid(data, 1);
    }

    /** Reads a value after its null mark (0 for null). */
    static <T> T read(Parcel data, Parcelable.Creator<T> creator) {
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }

    /** A binder with no local interface: checks the token and answers with no exception. */
    abstract static class Remote extends Binder {
        private final String descriptor;

        Remote(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface(descriptor);
            reply.writeNoException();
            answer(code, data, reply);
            return true;
        }

        abstract void answer(int code, Parcel data, Parcel reply) throws RemoteException;
    }

    /** A marker: 3 sets its position, 4 gives it. */
    public static final class Marker extends Remote {
        public LatLng position;

        Marker(LatLng position) {
            super("com.google.android.gms.maps.model.internal.IMarkerDelegate");
            this.position = position;
        }

        @Override
        void answer(int code, Parcel data, Parcel reply) {
            if (code == 3) {
                position = read(data, LatLng.CREATOR);
            } else if (code == 4) {
                ParcelWriter.writeParcelable(reply, position);
            }
        }
    }

    /**
     * The map fragment: keeps the codes it gets (2 inflate, 3 create, 4 view, 5-9 start, pause,
     * resume, stop, low memory, 10 save state, 12 map ready, 15 destroy, 16 ambient); 4 gives the
     * map's view, 10 no state, 12 hands the map to the ready callback.
     */
    public static final class FragmentBinder extends Remote {
        public final List<Integer> calls = new ArrayList<>();
        public final StandInMap map;

        public FragmentBinder(Context context) {
            super("com.google.android.gms.maps.internal.IMapFragmentDelegate");
            map = new StandInMap(context);
        }

        @Override
        void answer(int code, Parcel data, Parcel reply) throws RemoteException {
            calls.add(code);
            if (code == 4) {
                reply.writeStrongBinder(new ObjectWrapper(map));
            } else if (code == 10) {
                reply.writeInt(0);
            } else if (code == 12) {
                BaseProxy callback = new BaseProxy(data.readStrongBinder(), "com.google.android.gms.maps.internal.IOnMapReadyCallback");
                Parcel request = callback.obtainAndWriteInterfaceToken();
                request.writeStrongBinder(map.binder);
                callback.transactAndReadExceptionReturnVoid(request, 1);
            }
        }
    }
}
