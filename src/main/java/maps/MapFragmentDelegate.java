package maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.s_2;

import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;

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
     * Every lifecycle call goes through this proxy, and each RemoteException is rethrown wrapped
     * rather than declared.
     */
    public final RemoteDelegate delegate;

    public final SupportMapFragment fragment;

    /**
     * The fragment must be non-null. The delegate is stored before that check and is not checked
     * itself.
     */
    public MapFragmentDelegate(SupportMapFragment fragment, RemoteDelegate delegate) {
        this.delegate = delegate;
        Preconditions.checkNotNull(fragment);
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        try {
            e_2 delegateProxy = this.delegate;
            delegateProxy.f(delegateProxy.e(), 5);

        } catch (RemoteException remoteException) {
            throw new s_2(remoteException);
        }
    }

    @Override
    public final void onEnterAmbient() {
        try {
            e_2 delegateProxy = this.delegate;
            delegateProxy.f(delegateProxy.e(), 16);
        } catch (RemoteException remoteException) {
            throw new s_2(remoteException);
        }
    }

    @Override
    public final void onPause() {
        try {
            e_2 delegateProxy = this.delegate;
            delegateProxy.f(delegateProxy.e(), 6);

        } catch (RemoteException remoteException) {
            throw new s_2(remoteException);
        }
    }

    @Override
    public final void onResume() {
        try {
            e_2 delegateProxy = this.delegate;
            delegateProxy.f(delegateProxy.e(), 7);

        } catch (RemoteException remoteException) {
            throw new s_2(remoteException);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            // The caller's bundle is never sent directly. A copy goes out, and its contents are
            // copied back only after the reply has been read.
            Bundle arguments = new Bundle();
            BundleUtils.copy(bundle, arguments);

            e_2 delegateProxy = this.delegate;
            Parcel parcel = delegateProxy.e();
            ParcelWriter.b(parcel, arguments);
            parcel = delegateProxy.d(parcel, 10);
            // A nonzero int in the reply means a bundle follows. With zero, the copy stays as it
            // was sent and is copied back unchanged.
            if (parcel.readInt() != 0) {
                arguments.readFromParcel(parcel);
            }
            // The reply parcel is recycled here, so it must not be read after this line.
            parcel.recycle();

            BundleUtils.copy(arguments, bundle);
        } catch (RemoteException remoteException) {
            throw new s_2(remoteException);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            e_2 delegateProxy = this.delegate;
            delegateProxy.f(delegateProxy.e(), 15);
        } catch (RemoteException remoteException) {
            throw new s_2(remoteException);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        // The bundle must be non-null. A missing "MapOptions" entry gives null options, which are
        // still written.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            Bundle bundle3 = new Bundle();
            BundleUtils.copy(bundle2, bundle3);

            e_2 delegateProxy = this.delegate;
            // The write order is activity, options, then state. Reordering these writes changes
            // the request layout.
            Parcel parcel = delegateProxy.e();
            ParcelWriter.c(parcel, new ObjectWrapper(activity));
            ParcelWriter.b(parcel, googleMapOptions);
            ParcelWriter.b(parcel, bundle3);
            delegateProxy.f(parcel, 2);

            BundleUtils.copy(bundle3, bundle2);
        } catch (RemoteException remoteException) {
            throw new s_2(remoteException);
        }
    }

    @Override
    public final void onStop() {
        try {
            e_2 delegateProxy = this.delegate;
            delegateProxy.f(delegateProxy.e(), 8);
        } catch (RemoteException remoteException) {
            throw new s_2(remoteException);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle arguments = new Bundle();
            BundleUtils.copy(bundle, arguments);
            // pass the fragment's map options on to the remote delegate
            Bundle savedState = fragment.h;
            // A "MapOptions" entry is forwarded only when fragment.h holds one. Otherwise any such
            // entry copied from the bundle is left as is.
            if (savedState != null && savedState.containsKey("MapOptions")) {
                BundleUtils.putParcelable(arguments, "MapOptions", savedState.getParcelable("MapOptions"));
            }

            e_2 delegateProxy = this.delegate;
            Parcel parcel = delegateProxy.e();
            ParcelWriter.b(parcel, arguments);
            delegateProxy.f(parcel, 3);

            BundleUtils.copy(arguments, bundle);
        } catch (RemoteException remoteException) {
            throw new s_2(remoteException);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            Bundle arguments = new Bundle();
            BundleUtils.copy(bundle, arguments);

            ViewDelegate wrap;
            // The old policy is restored in finally, so a failed remote call cannot leave
            // StrictMode relaxed on this thread.
            StrictMode.ThreadPolicy old = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(old).permitAll().build());// relax StrictMode during the remote call
            try {
                e_2 delegateProxy = this.delegate;
                Parcel parcel = delegateProxy.e();
                ParcelWriter.c(parcel, new ObjectWrapper(layoutInflater));
                ParcelWriter.c(parcel, new ObjectWrapper(viewGroup));
                ParcelWriter.b(parcel, arguments);
                // The reply holds a binder wrapping the created view, which is unwrapped at the
                // end of this method.
                parcel = delegateProxy.d(parcel, 4);
                wrap = ObjectWrapper.asInterface(parcel.readStrongBinder());
                parcel.recycle();
            } finally {
                StrictMode.setThreadPolicy(old);
            }

            // State is copied back only after the policy has been restored, outside the relaxed
            // window.
            BundleUtils.copy(arguments, bundle);

            return (View) ObjectWrapper.unwrap(wrap);
        } catch (RemoteException remoteException) {
            throw new s_2(remoteException);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            e_2 delegateProxy = this.delegate;
            delegateProxy.f(delegateProxy.e(), 9);

        } catch (RemoteException remoteException) {
            throw new s_2(remoteException);
        }
    }

    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        try {
            e_2 delegateProxy = this.delegate;
            MapReadyTask mapReadyTask = new MapReadyTask(onMapReadyCallback, 1);
            Parcel parcel = delegateProxy.e();
            ParcelWriter.c(parcel, mapReadyTask);
            delegateProxy.f(parcel, 12);

        } catch (RemoteException remoteException) {
            throw new s_2(remoteException);
        }
    }

}
