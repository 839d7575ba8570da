package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.fendatix.timerec.plugin2.InfoActivity;

/**
 * Clickable text span for InfoActivity. Type 0 opens a web page; any other type opens this app's
 * system details screen.
 */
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
                InfoActivity infoActivity = this.activity;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://vendor.example/timerecording/kb001_multi_instances/"));
                // Any exception from starting the browser ends in a toast rather than a crash.
                try {
                    infoActivity.activity.startActivity(intent);
                } catch (Exception e) {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(infoActivity.activity, "Cannot open web browser", 1).show();
                }
                return;
            }
            default: {
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.addCategory("android.intent.category.DEFAULT");
                InfoActivity infoActivity2 = this.activity;
                Context context = infoActivity2.activity;
                Context context2 = infoActivity2.activity;
                // The "package:" URI names this app, so Settings shows its own details page.
                intent2.setData(Uri.parse("package:" + context.getPackageName()));
                try {
                    context2.startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context2, "Cannot open app details", 1).show();
                }
                return;
            }
        }
    }

}
