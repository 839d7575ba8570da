// Stand-in for the Play services lifecycle delegate interface of a map fragment.
package dynamic;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface MapLifecycleDelegate {

    void onInflate(Activity activity, Bundle options, Bundle savedInstanceState);

    void onCreate(Bundle savedInstanceState);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    /**
     * Unlike Play services' LifecycleDelegate, this interface has no onDestroyView.
     */
    void onDestroy();

    void onLowMemory();

    void onEnterAmbient();
}
