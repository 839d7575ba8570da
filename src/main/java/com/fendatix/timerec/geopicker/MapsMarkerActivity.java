/*
 * Activity that shows a map with a marker at a start position and returns a position to its
 * caller. onCreate reads the start coordinates from the intent, sets the layout and starts map
 * initialization with this activity as the callback. Given a map, addMarker makes raw Binder
 * transactions on the map's delegates to add the marker, move the camera and register a listener.
 * The marker field links addMarker to onOptionsItemSelected, which reads the marker's position
 * back when done is chosen. Remote failures surface as unchecked RuntimeRemoteException.
 */
package com.fendatix.timerec.geopicker;

import actionbar.DecorActionBar;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.workflow.CameraFactory;

import binder.BinderProxy;
import binder.MarkerDelegate;
import parcels.ParcelWriter;

import host.ActivityHolder;

import com.fendatix.timerec.plugin2.R;
import com.google.android.gms.internal.maps.BaseProxy;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapapi.MapWrapper;

import maps.MapClickListenerStub;
import maps.MapFragmentDelegate;
import maps.MapFragmentLifecycle;
import maps.OnMapReadyCallback;

import mapsinternal.MapDelegateProxy;

import markers.AdvancedMarkerController;
import markers.MarkerController;

import util.Preconditions;

import dynamic.MapLifecycleDelegate;
import dynamic.ObjectWrapper;
import wrapper.ObjectWrapperStub;

public class MapsMarkerActivity extends AppCompatActivity implements OnMapReadyCallback {

	/**
	 * Set by addMarker. It is null before that, or when the delegate returned no marker binder; in
	 * either case the done action falls back to lat and lng.
	 */
	public MarkerController marker;

	/**
	 * Start coordinates from the intent extras, or fixed fallbacks. They are used for the marker,
	 * the camera, and the done result when there is no marker.
	 */
	public double lat;
	public double lng;

	/**
	 * Adds an always-shown action whose caption is padded with three spaces on each side and made
	 * bold across its whole length. For a caption of Done, the text is "   Done   " and the span
	 * covers indices 0 to 10.
	 */
	public final void addMenuItem(Menu theMenu, int id, int menuCaptionRef) {
		SpannableString s = new SpannableString("   "+getString(menuCaptionRef)+"   ");
		s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
		theMenu.add(0, id, 0, s).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	}

	/**
	 * Runs four remote steps in order: create the marker, build a camera update from the factory
	 * delegate, apply it to the map, then register a listener. A failure in a later step leaves
	 * the earlier steps in place.
	 */
	public final void addMarker(MapWrapper googleMap) {
		final LatLng newPos = new LatLng(lat, lng);
		MarkerOptions marker = new MarkerOptions();
		// An anchor of (0.5, 1) puts the bottom center of the icon on the position. The info
		// window anchor (0.5, 0) is the icon's top center.
		marker.anchorU = 0.5f;
		marker.anchorV = 1.0f;
		marker.visible = true;
		marker.flat = false;
		marker.rotation = 0f;
		marker.infoWindowAnchorU = 0.5f;
		marker.infoWindowAnchorV = 0f;
		marker.alpha = 1f;
		marker.collisionBehavior = 0;
		marker.position = newPos;

		// create the marker through the map delegate
		MapDelegateProxy mapDelegate = googleMap.delegate;
		MarkerController added;
		try {
			Parcel data = mapDelegate.obtainAndWriteInterfaceToken();
			ParcelWriter.writeParcelable(data, marker);
			Parcel reply = mapDelegate.transactAndReadException(data, 11);
			IBinder binder = reply.readStrongBinder();
			MarkerDelegate markerDelegate;
			if (binder == null) {
				markerDelegate = null;
			} else {
				// A binder from this process is used directly as its local interface. Any other
				// binder is wrapped in a BinderProxy.
				IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
				if (local instanceof MarkerDelegate) {
					markerDelegate = (MarkerDelegate) local;
				} else {
					markerDelegate = new BinderProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 3);
				}
			}
			reply.recycle();
			// A markerType of 1 selects the advanced controller, and any other value selects the
			// plain one. A null delegate leaves the field null.
			added = markerDelegate != null ? marker.markerType == 1 ? new AdvancedMarkerController(markerDelegate) : new MarkerController(markerDelegate) : null;
		} catch (RemoteException e) {
			// A transport failure is rethrown unchecked and ends the method before the marker
			// field is assigned.
			throw new RuntimeRemoteException(e);
		}
		this.marker = added;

		// build the camera update through the factory delegate
		CameraPosition position = new CameraPosition(newPos, 17f, 0f, 0f);
		ObjectWrapper cam;
		try {
			BaseProxy factory = CameraFactory.delegate;
			// Throws with this message if the factory delegate has not been set. By then the
			// marker has already been added.
			Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
			Parcel data = factory.obtainAndWriteInterfaceToken();
			ParcelWriter.writeParcelable(data, position);
			Parcel reply = factory.transactAndReadException(data, 7);
			cam = ObjectWrapperStub.asInterface(reply.readStrongBinder());
			reply.recycle();
			// Rejects a null wrapper only after the reply has been recycled.
			Preconditions.requireNonNull(cam);
		} catch (RemoteException e) {
			throw new RuntimeRemoteException(e);
		}

		// apply the camera update to the map
		try {
			Parcel data = mapDelegate.obtainAndWriteInterfaceToken();
			ParcelWriter.writeStrongInterface(data, cam);
			mapDelegate.transactAndReadExceptionReturnVoid(data, 5);
		} catch (RemoteException e) {
			throw new RuntimeRemoteException(e);
		}

		// register the listener with the map
		ActivityHolder callback = new ActivityHolder(22, this);
		try {
			MapClickListenerStub stub = new MapClickListenerStub(callback);
			Parcel data = mapDelegate.obtainAndWriteInterfaceToken();
			ParcelWriter.writeStrongInterface(data, stub);
			mapDelegate.transactAndReadExceptionReturnVoid(data, 28);
		} catch (RemoteException e) {
			throw new RuntimeRemoteException(e);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// Each extra falls back to a fixed coordinate when it is absent.
		lat = intent.getDoubleExtra("com.fendatix.timerecordig.plugin2.DEFAULT_LAT", -33.852);
		lng = intent.getDoubleExtra("com.fendatix.timerecordig.plugin2.DEFAULT_LNG", 151.211);

		// loadMap looks up the map fragment by R.id.map, which this layout must supply.
		setContentView(R.layout.activity_maps);

		if (Build.VERSION.SDK_INT >= 35) {
			DecorActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				int colorPrimary = getColor(R.color.mapMarkerColorPrimary);
				// Keeps the RGB of the primary color and sets alpha to 0x66, which is 102 of 255
				// or about 40% opaque. For 0xFF3366CC the result is 0x663366CC.
				int drawablecolor = (colorPrimary & 0x00FFFFFF) | 0x66000000;
				ColorDrawable d = new ColorDrawable(drawablecolor);
				actionBar.container.setPrimaryBackground(d);
			}
		}

		// Started last, once the coordinates and the layout are ready.
		MapsInitializer.initialize(getApplicationContext(), 2, this);

	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Cancel gets id 2 and done gets id 1; onOptionsItemSelected matches on these ids.
		addMenuItem(menu, 2, R.string.menuOverflowCancel);
		addMenuItem(menu, 1, R.string.menuOverflowDone);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 1) {
			LatLng target;
			if (this.marker == null) {
				// No marker yet (the map is not ready): the start position is returned.
				target = new LatLng(lat, lng);
			} else {
				try {
					BinderProxy delegate = (BinderProxy) this.marker.delegate;
					// The reply holds a presence flag, then the LatLng. A zero flag yields null.
					Parcel reply = delegate.transactAndReadException(delegate.obtainAndWriteInterfaceToken(), 4);
					Parcelable.Creator<LatLng> creator = LatLng.CREATOR;
					target = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
					reply.recycle();
				} catch (RemoteException e) {
					throw new RuntimeRemoteException(e);
				}
			}
			Intent intent = new Intent();
			// The result uses the same extra keys as the input, so the returned position can be
			// passed back as the next start position.
			intent.putExtra("com.fendatix.timerecordig.plugin2.DEFAULT_LAT", target.latitude);
			intent.putExtra("com.fendatix.timerecordig.plugin2.DEFAULT_LNG", target.longitude);
			setResult(RESULT_OK, intent);
			finish();
		}
		// Cancel finishes without setResult, so the caller receives the default canceled result.
		if (item.getItemId() == 2) {
			finish();
		}
		// True is returned for every item, including ids other than 1 and 2.
		return true;
	}

	/**
	 * Asks the fragment with id R.id.map for its map. It must run on the main thread or it throws
	 * IllegalStateException. If the fragment's delegate exists, the request goes straight to it;
	 * otherwise this activity joins pendingCallbacks.
	 */
	public final void loadMap() {
		SupportMapFragment fragment = (SupportMapFragment) fragments.host
				.fragmentManager.findFragmentById(R.id.map);
		if (Looper.getMainLooper() != Looper.myLooper()) {
			throw new IllegalStateException("getMapAsync must be called on the main thread.");
		}
		MapFragmentLifecycle lifecycle = fragment.lifecycle;
		MapLifecycleDelegate delegate = lifecycle.delegate;
		if (delegate != null) {
			((MapFragmentDelegate) delegate).getMapAsync(this);
		} else {
			// map not created yet: run the callback once it is
			lifecycle.pendingCallbacks.add(this);
		}
	}

}
