// Stand-in for AndroidX's AppCompatActivity: a platform Activity with the members the app calls.
package androidx.appcompat.app;

import actionbar.DecorActionBar;

import android.app.ActionBar;
import android.app.Activity;

import androidx.fragment.app.FragmentHostCallback;

public class AppCompatActivity extends Activity {

    /** The activity's fragments and their host. */
    public final FragmentController fragments = new FragmentController(new FragmentHostCallback(this));

    /** The action bar, or null when the window has none. */
    public DecorActionBar getSupportActionBar() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new DecorActionBar(bar);
    }

    public static final class FragmentController {
        public final FragmentHostCallback host;

        FragmentController(FragmentHostCallback host) {
            this.host = host;
        }
    }
}
