/*
 * Implements the map lifecycle interface by turning each callback into a binder transaction on a
 * RemoteDelegate. Each call obtains a parcel that already holds the interface token, writes its
 * arguments, and transacts with a code fixed for that method. A RemoteException is rethrown as the
 * unchecked RuntimeRemoteException. Caller bundles are never written directly: they are copied
 * into a fresh Bundle with BundleUtils, sent, and copied back afterwards. The fragment is
 * consulted only in onCreate, for its map options, and getMapAsync hands a MapReadyTask callback
 * to the same delegate.
 */
package maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import util.Preconditions;
import dynamic.MapLifecycleDelegate;
import dynamic.ViewDelegate;
import dynamic.ObjectWrapper;
import parcels.ParcelWriter;
import mapsbridge.BundleUtils;
import mapsbridge.RemoteDelegate;

/**
 * Forwards the map fragment's lifecycle calls to the remote map fragment delegate.
 */
public final class MapFragmentDelegate implements MapLifecycleDelegate {

    /**
     * Binder proxy that carries every call made by this class, each one under its own fixed
     * transaction code.
     */
    public final RemoteDelegate delegate;

    /**
     * Checked non-null in the constructor, and read only for its arguments in onCreate.
     */
    public final SupportMapFragment fragment;

    public MapFragmentDelegate(SupportMapFragment fragment, RemoteDelegate delegate) {
        this.delegate = delegate;
        Preconditions.checkNotNull(fragment);
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        try {
            // The parcel holds nothing but the interface token, and the reply is only checked for
            // an exception.
            delegate.transactAndReadExceptionReturnVoid(delegate.obtainAndWriteInterfaceToken(), 5);

        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onEnterAmbient() {
        try {
            delegate.transactAndReadExceptionReturnVoid(delegate.obtainAndWriteInterfaceToken(), 16);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onPause() {
        try {
            delegate.transactAndReadExceptionReturnVoid(delegate.obtainAndWriteInterfaceToken(), 6);

        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onResume() {
        try {
            delegate.transactAndReadExceptionReturnVoid(delegate.obtainAndWriteInterfaceToken(), 7);

        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            // The remote side works on this copy, and it becomes what is copied back into the
            // caller's bundle at the end.
            Bundle arguments = new Bundle();
            BundleUtils.copy(bundle, arguments);

            Parcel parcel = delegate.obtainAndWriteInterfaceToken();
            ParcelWriter.writeParcelable(parcel, arguments);
            // Unlike the void variant, this returns the reply parcel so the saved state can be
            // read from it, and it is recycled below once read.
            parcel = delegate.transactAndReadException(parcel, 10);
            // A zero int marks an absent bundle in the reply, leaving arguments with only the
            // copied input state.
            if (parcel.readInt() != 0) {
                arguments.readFromParcel(parcel);
            }
            parcel.recycle();

            // Copies in the arguments-to-bundle direction, so whatever the remote side wrote
            // during save ends up in the caller's bundle.
            BundleUtils.copy(arguments, bundle);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            delegate.transactAndReadExceptionReturnVoid(delegate.obtainAndWriteInterfaceToken(), 15);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        // A null bundle throws here, outside the try; a missing key gives null options, which are
        // then written as they are.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            Bundle bundle3 = new Bundle();
            BundleUtils.copy(bundle2, bundle3);

            Parcel parcel = delegate.obtainAndWriteInterfaceToken();
            // The activity is wrapped so it crosses the binder as an interface reference, not as a
            // parcelable.
            ParcelWriter.writeStrongInterface(parcel, new ObjectWrapper(activity));
            ParcelWriter.writeParcelable(parcel, googleMapOptions);
            ParcelWriter.writeParcelable(parcel, bundle3);
            delegate.transactAndReadExceptionReturnVoid(parcel, 2);

            BundleUtils.copy(bundle3, bundle2);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onStop() {
        try {
            delegate.transactAndReadExceptionReturnVoid(delegate.obtainAndWriteInterfaceToken(), 8);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle arguments = new Bundle();
            BundleUtils.copy(bundle, arguments);
            // pass the fragment's map options on to the remote delegate
            Bundle fragmentArguments = fragment.getArguments();
            // A "MapOptions" entry is forwarded only when the fragment's arguments hold one.
            // Otherwise any such entry copied from the bundle is left as is.
            if (fragmentArguments != null && fragmentArguments.containsKey("MapOptions")) {
                BundleUtils.putParcelable(arguments, "MapOptions", fragmentArguments.getParcelable("MapOptions"));
            }

            // The parcel holds the arguments bundle after any "MapOptions" entry has been replaced
            // from the fragment.
            Parcel parcel = delegate.obtainAndWriteInterfaceToken();
            ParcelWriter.writeParcelable(parcel, arguments);
            delegate.transactAndReadExceptionReturnVoid(parcel, 3);

            BundleUtils.copy(arguments, bundle);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            Bundle arguments = new Bundle();
            BundleUtils.copy(bundle, arguments);

            ViewDelegate wrap;
            // The current policy is saved so that the finally block restores it even when the
            // transaction throws.
            StrictMode.ThreadPolicy old = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(old).permitAll().build());// relax StrictMode during the remote call
            try {
                Parcel parcel = delegate.obtainAndWriteInterfaceToken();
                ParcelWriter.writeStrongInterface(parcel, new ObjectWrapper(layoutInflater));
                ParcelWriter.writeStrongInterface(parcel, new ObjectWrapper(viewGroup));
                ParcelWriter.writeParcelable(parcel, arguments);
                // The reply holds a strong binder for the created view, which must be read before
                // the parcel is recycled.
                parcel = delegate.transactAndReadException(parcel, 4);
                // ObjectWrapper turns the binder back into a wrapper, and unwrap below yields the
                // object, which is cast to View.
                wrap = ObjectWrapper.asInterface(parcel.readStrongBinder());
                parcel.recycle();
            } finally {
                StrictMode.setThreadPolicy(old);
            }

            // Runs only after the policy has been restored, so the copy back happens under the
            // original StrictMode rules.
            BundleUtils.copy(arguments, bundle);

            return (View) ObjectWrapper.unwrap(wrap);
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            delegate.transactAndReadExceptionReturnVoid(delegate.obtainAndWriteInterfaceToken(), 9);

        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        try {
            // The callback is wrapped in a MapReadyTask so it can travel as a strong interface,
            // letting the remote side call it when the map is ready.
            MapReadyTask mapReadyTask = new MapReadyTask(onMapReadyCallback, 1);
            Parcel parcel = delegate.obtainAndWriteInterfaceToken();
            ParcelWriter.writeStrongInterface(parcel, mapReadyTask);
            delegate.transactAndReadExceptionReturnVoid(parcel, 12);

        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

}
