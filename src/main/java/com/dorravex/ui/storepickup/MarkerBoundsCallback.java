/*
 * When the map is ready, clears it, adds every given marker, and fits the camera to all marker
 * positions with no padding. It then recentres on the middle marker of the list. An empty list
 * leaves a cleared map with the camera unmoved.
 */
package com.dorravex.ui.storepickup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public final class MarkerBoundsCallback implements OnMapReadyCallback {
    public final List<MarkerOptions> markers;

    public MarkerBoundsCallback(final List<MarkerOptions> markers) {
        this.markers = markers;
    }

    @Override
    public final void onMapReady(final GoogleMap googleMap) {
        final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        googleMap.clear();
        for (final MarkerOptions option : markers) {
            googleMap.addMarker(option);
            // The bounds widen towards the nearer side in longitude, wrapping around 360 degrees.
            boundsBuilder.include(option.getPosition());
        }
        if (!markers.isEmpty()) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 0));
            // The second move keeps the zoom from the bounds fit and centres on the element at
            // index size / 2, which is index 2 for both 5 and 4 markers.
            LatLng center = markers.get(markers.size() / 2).getPosition();
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(center));
        }
    }
}
