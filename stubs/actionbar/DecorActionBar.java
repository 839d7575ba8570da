// Stand-in for AndroidX's window decor action bar, over the platform action bar.
package actionbar;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;

public final class DecorActionBar {

    public final Container container;

    public DecorActionBar(ActionBar bar) {
        container = new Container(bar);
    }

    /** The bar's container: its primary background is the bar's background. */
    public static final class Container {
        private final ActionBar bar;

        Container(ActionBar bar) {
            this.bar = bar;
        }

        public void setPrimaryBackground(Drawable background) {
            bar.setBackgroundDrawable(background);
        }
    }
}
