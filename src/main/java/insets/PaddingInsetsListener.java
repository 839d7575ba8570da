package insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import com.android.billingclient.api.a0_2;

/**
 * Insets listener of PluginCommonActivityDialogstyle: pads the decor view (field b of the holder)
 * by the system bars on top of its saved padding (left, top, right, bottom).
 */
public final class PaddingInsetsListener implements View.OnApplyWindowInsetsListener {

    public final a0_2 holder;
    public final int[] padding;

    public PaddingInsetsListener(a0_2 win, int[] savedPadding) {
        this.holder = win;
        this.padding = savedPadding;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        ((View) this.holder.b).setPadding(this.padding[0] + bars.left, this.padding[1] + bars.top,
                this.padding[2] + bars.right, this.padding[3] + bars.bottom);
        return WindowInsets.CONSUMED;
    }

}
