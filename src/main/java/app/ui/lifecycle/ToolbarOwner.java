/*
 * Extends r_2 with a getter for the owner's w_2 toolbar.
 */
package app.ui.lifecycle;

import androidx.appcompat.widget.w_2;
import androidx.lifecycle.r_2;

public interface ToolbarOwner extends r_2 {

    w_2 getToolbar();
}
