/*
 * Clickable text span on the info screen. Link type 0 opens a knowledge-base web page in a
 * browser; any other type opens the system app-details settings for this package.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.fendatix.timerec.plugin2.InfoActivity;

public final class InfoLinkSpan extends ClickableSpan {

    public final InfoActivity activity;
    public final int linkType;

    public InfoLinkSpan(InfoActivity infoActivity, int type) {
        this.linkType = type;
        this.activity = infoActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.linkType) {
            case 0: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://vendor.example/timerecording/kb001_multi_instances/"));
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "Cannot open web browser", Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                // Only ActivityNotFoundException is caught here; other failures propagate.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                // The "package:" URI scheme makes the settings screen show this app.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Cannot open app details", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

}
