// Stand-in for AndroidX's fragment host: finds the activity's fragments.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;

public final class v_2 {

    public final Manager h;

    public v_2(Activity activity) {
        h = new Manager(activity);
    }

    /** The host's fragment manager: the activity's platform one. */
    public static final class Manager {
        private final Activity activity;

        Manager(Activity activity) {
            this.activity = activity;
        }

        /** The fragment with the given id, or null. */
        public Fragment A(int id) {
            return activity.getFragmentManager().findFragmentById(id);
        }
    }
}
