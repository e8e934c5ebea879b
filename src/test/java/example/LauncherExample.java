package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.garvivik.garvivik;
import com.android.garvivik.hjsgwelcom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, run by stubs/start.sh: opens the launcher, lets it open the game screen and
 * prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {

    @Test
    public void openLauncher() {
        hjsgwelcom welcome = Robolectric.buildActivity(hjsgwelcom.class).setup().get();
        print(welcome);
        garvivik game = Robolectric.buildActivity(garvivik.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        print(game);
    }

    private static void print(Activity screen) {
        System.out.println("screen " + screen.getClass().getName() + " \"" + screen.getTitle() + "\"");
        print((ViewGroup) screen.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
