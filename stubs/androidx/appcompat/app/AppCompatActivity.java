// Stand-in for AndroidX's AppCompatActivity: a platform Activity with the members the app calls.
package androidx.appcompat.app;

import actionbar.DecorActionBar;

import android.app.ActionBar;
import android.app.Activity;

import androidx.fragment.app.v_2;

public class AppCompatActivity extends Activity {

    /** The activity's fragments: `c` is their host. */
    public final FragmentController v_3 = new FragmentController(new v_2(this));

    /** The action bar, or null when the window has none. */
    public DecorActionBar l() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new DecorActionBar(bar);
    }

    public static final class FragmentController {
        public final Object c;

        FragmentController(Object host) {
            c = host;
        }
    }
}
