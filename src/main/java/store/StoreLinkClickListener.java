/*
 * Maps linkType to a package name and passes it to the activity's openStorePage. Any value other
 * than 0, 1 or 2, not only 3, falls to the default branch.
 */
package store;

import android.view.View;

import com.fendatix.timerec.xlsxgen.P2XlsxFullDecomActivity;

/**
 * Store button of P2XlsxFullDecomActivity. Type 0 is the free app, 1 the pro app, 2 the caller's
 * own package (the activity's CALLED_BY_PKG extra), 3 the support plug-in.
 */
public final class StoreLinkClickListener implements View.OnClickListener {

    public final P2XlsxFullDecomActivity activity;
    public final int linkType;

    public StoreLinkClickListener(P2XlsxFullDecomActivity p2XlsxFullDecomActivity, int type) {
        this.linkType = type;
        this.activity = p2XlsxFullDecomActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.linkType) {
            case 0:
                this.activity.openStorePage("com.fendatix.timerecording");
                return;
            case 1:
                this.activity.openStorePage("com.fendatix.timerecording.pro");
                return;
            case 2:
                // The extra is read at click time from the activity's current intent. If it is
                // absent, getStringExtra gives null and openStorePage receives that null.
                this.activity.openStorePage(this.activity.getIntent().getStringExtra("com.fendatix.timerecording.CALLED_BY_PKG"));
                return;
            default:
                this.activity.openStorePage("com.fendatix.timerecording.support");
                return;
        }
    }

}
