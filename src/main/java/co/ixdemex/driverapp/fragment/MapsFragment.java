/*
 * Shows one point on a Google map. onCreateView reads the coordinates, builds a MapView in code
 * and asks for the map asynchronously. onMapReady adds the marker and centres the camera on it.
 * Each lifecycle call is passed on to the MapView: the starting calls after super, the stopping
 * calls before it. This keeps the map's state in step with the fragment.
 */
package co.ixdemex.driverapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Map with a marker at the "latitude"/"longitude" arguments. A MapView is used because the
 * play-services SupportMapFragment cannot be hosted by the support FragmentManager; its lifecycle
 * is forwarded from this fragment.
 */
public class MapsFragment extends Fragment implements OnMapReadyCallback {

    private MapView mapView;
    /**
     * Set before getMapAsync is called, so it is always filled by the time onMapReady runs.
     */
    private LatLng latLng;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null. A missing key gives 0.0 from getDouble, which places
        // the marker at 0,0.
        latLng = new LatLng(getArguments().getDouble("latitude"), getArguments().getDouble("longitude"));

        mapView = new MapView(getActivity());
        // The MapView must get onCreate, with the saved state, before it is used. The saved state
        // is what onSaveInstanceState stored.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        return mapView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.addMarker(new MarkerOptions().position(latLng));
        // newLatLngZoom centres on the marker at zoom 15 without animating. A higher number zooms
        // in closer.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Map");
        // The map starts after the fragment does.
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map pauses before the fragment does, which is the reverse of onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Releases the map's resources before the fragment is destroyed.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map save its own state into the same Bundle that onCreate reads back.
        mapView.onSaveInstanceState(outState);
    }
}
