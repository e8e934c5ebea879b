package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.garvivik.garvivik;
import com.android.garvivik.hjsgwelcom;
import com.elmefen.LoginActivity;
import com.elmefen.ViewIdRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

/**
 * The native game's part, run by "stubs/start.sh GameExample" against the stand-in server: it
 * calls the game activity's static entry points as the native game does; the native game stand-in
 * prints what reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void playTheGame() throws Exception {
        hjsgwelcom welcome = Robolectric.buildActivity(hjsgwelcom.class).setup().get();
        garvivik game = Robolectric.buildActivity(garvivik.class, shadowOf(welcome).getNextStartedActivity()).setup().get();

        garvivik.garvivikShowLogin(0, 0, 0);
        Host.idle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        System.out.println("login screen shows account " + ((TextView) login.findViewById(ViewIdRegistry.logginUserId)).getText());
        login.findViewById(ViewIdRegistry.logginEnterId).performClick();
        Host.waitFor(login::isFinishing);
        Host.idle();

        garvivik.entryGameModeNotify(1001);
        Host.idle();
        System.out.println("game screen shows " + ((TextView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0)).getText());

        garvivik.garvivikInput(1, 0, 0, 12, 1, "player name");
        Host.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();

        garvivik.gotoThirdPay(42, 600, 60);
        Host.idle();
        System.out.println("pay opens " + shadowOf(game).getNextStartedActivity().getComponent().getClassName()
                + ", toast: " + ShadowToast.getTextOfLatestToast());
    }
}
