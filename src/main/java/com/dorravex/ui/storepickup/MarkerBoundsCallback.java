package com.dorravex.ui.storepickup;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import df.OnMapReadyCallback;

import ff.MarkerOptions;

import java.util.List;

import ru.Intrinsics;

import w1.GoogleMap;

import app.collections.CameraUpdate;

import ye.RuntimeRemoteException;

/**
 * Adds the given markers to the map, fits the camera to all of them, then centres on the middle
 * marker in list order.
 */
public final class MarkerBoundsCallback implements OnMapReadyCallback {
    public final List $markers;

    public MarkerBoundsCallback(final List $markers) {
        this.$markers = $markers;
    }

    @Override
    public final void onMapReady(final GoogleMap googleMap) {
        final List markers = this.$markers;
        Intrinsics.g(markers, "$markers");
        dj.b uiSettings;
        try {
            // The UI settings wrapper is created once and cached in googleMap.b, so later calls
            // reuse the same delegate.
            if (googleMap.b == null) {
                ef.e_2 settingsDelegate = ((ef.b) googleMap.a).p0();
                googleMap.b = new dj.b(settingsDelegate, 7);
            }
            uiSettings = (dj.b) googleMap.b;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            ((ef.e_2) uiSettings.b_3).B();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // The map is cleared before the markers are added, so only the markers from this list stay
        // on it.
        try {
            ((ef.b) googleMap.a).clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        for (final MarkerOptions option : (List<MarkerOptions>) markers) {
            try {
                ce.o_2.i(option, "MarkerOptions must not be null.");
                ((ef.b) googleMap.a).A(option);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            final LatLng point = option.a;
            ce.o_2.i(point, "point must not be null");
            // Latitude is a plain min/max. Longitude needs wrap handling below.
            boundsBuilder.a = Math.min(boundsBuilder.a, point.latitude);
            boundsBuilder.b = Math.max(boundsBuilder.b, point.latitude);
            final double longitude = point.longitude;
            // A NaN west edge means no point has been seen yet, so the first point sets both
            // longitude edges.
            if (Double.isNaN(boundsBuilder.c)) {
                boundsBuilder.c = longitude;
                boundsBuilder.d = longitude;
                continue;
            }
            final double c = boundsBuilder.c;
            final double d = boundsBuilder.d;
            // Widen the longitude range towards the nearer side, wrapping around 360 degrees
            if (c <= d ? !(c <= longitude) || !(longitude <= d) : !(c <= longitude) && !(longitude <= d)) {
                // The edge that is fewer degrees away moves. Example: a range of 170..175 with a
                // point at -175 gives 345 degrees west against 10 degrees east. The east edge
                // becomes -175, and the range now crosses 180.
                if ((c - longitude + 360.0) % 360.0 < (longitude - d + 360.0) % 360.0) {
                    boundsBuilder.c = longitude;
                    continue;
                }
                boundsBuilder.d = longitude;
            }
        }
        // An empty list leaves the camera where it was.
        if (!markers.isEmpty()) {
            ce.o_2.k(!Double.isNaN(boundsBuilder.c), "no included points");
            LatLng southwest = new LatLng(boundsBuilder.a, boundsBuilder.c);
            LatLng northeast = new LatLng(boundsBuilder.b, boundsBuilder.d);
            LatLngBounds bounds = new LatLngBounds(southwest, northeast);
            CameraUpdate boundsUpdate;
            try {
                ef.a_2 factory = br.g_2.d;
                ce.o_2.i(factory, "CameraUpdateFactory is not initialized");
                ke.b wrapper = factory.K(bounds);
                boundsUpdate = new CameraUpdate(wrapper);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            googleMap.l(boundsUpdate);
            // The second update overrides the bounds centre with the middle list element, e.g.
            // index 2 of 5 markers. This is not the geographic centre.
            LatLng center = ((MarkerOptions) markers.get(markers.size() / 2)).a;
            ce.o_2.i(center, "latLng must not be null");
            CameraUpdate centerUpdate;
            try {
                ef.a_2 factory = br.g_2.d;
                ce.o_2.i(factory, "CameraUpdateFactory is not initialized");
                ke.b wrapper = factory.z(center);
                centerUpdate = new CameraUpdate(wrapper);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            googleMap.l(centerUpdate);
        }
    }
}
