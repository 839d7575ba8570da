/*
 * Sets the toolbar's e flag to true on ON_START and to false on ON_STOP; every other lifecycle
 * event leaves it unchanged.
 */
package app.ui.lifecycle;

import androidx.appcompat.widget.w_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.r_2;

public final class ToolbarVisibilityObserver implements p_2 {

    public final w_2 toolbar;

    public ToolbarVisibilityObserver(w_2 toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void b(r_2 owner, l_2 event) {
        w_2 toolbar = this.toolbar;
        if (event == l_2.ON_START) {
            toolbar.e = true;
        } else if (event == l_2.ON_STOP) {
            toolbar.e = false;
        }
    }

}
