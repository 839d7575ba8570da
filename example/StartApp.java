/*
 * Runs as a single Robolectric test that loads the Activity subclass named by the system property
 * activity and builds it with an explicit Intent. It prints the class name and title, then walks
 * the decor view depth first, printing each button label in brackets and each non-empty text.
 */
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts one activity of the app in Robolectric, its host here, and prints what its screen shows.
 * The class comes from the property "activity" (the launcher, InfoActivity, by default).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // asSubclass makes a class that is not an Activity fail here with ClassCastException,
        // before anything is built.
        Class<? extends Activity> type = Class.forName(System.getProperty("activity")).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so its views exist before
        // printing.
        Activity activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        System.out.println("== " + type.getName() + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Button is tested before TextView because Button extends TextView. A hidden button is
        // still printed, marked (hidden).
        if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]" + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Empty text views fall through and print nothing.
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Only ViewGroups are descended into. Any other view prints nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
