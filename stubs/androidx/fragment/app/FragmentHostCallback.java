// Stand-in for AndroidX's fragment host: finds the activity's fragments.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;

public final class FragmentHostCallback {

    public final FragmentManager fragmentManager;

    public FragmentHostCallback(Activity activity) {
        fragmentManager = new FragmentManager(activity);
    }

    /** The host's fragment manager: the activity's platform one. */
    public static final class FragmentManager {
        private final Activity activity;

        FragmentManager(Activity activity) {
            this.activity = activity;
        }

        /** The fragment with the given id, or null. */
        public Fragment findFragmentById(int id) {
            return activity.getFragmentManager().findFragmentById(id);
        }
    }
}
