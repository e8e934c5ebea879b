package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.garvivik.garvivik;
import com.android.garvivik.hjsgwelcom;
import com.android.hjsanguo15.R;
import com.elmefen.LoginActivity;
import com.elmefen.ViewIdRegistry;
import com.garvivik.pay.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Host;

/**
 * The host's part, run by stubs/start.sh against the stand-in server: opens the launcher, lets it
 * open the game screen, then calls the game's static entry points as the native game does (login,
 * game view, input, both pay entries). It prints what each screen shows; the native game stand-in
 * prints what reaches the game.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {

    @Test
    public void openLauncher() throws Exception {
        hjsgwelcom welcome = Robolectric.buildActivity(hjsgwelcom.class).setup().get();
        print(welcome);
        garvivik game = Robolectric.buildActivity(garvivik.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        print(game);

        garvivik.garvivikShowLogin(0, 0, 0);
        Host.idle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        System.out.println("login screen shows account " + ((TextView) login.findViewById(ViewIdRegistry.logginUserId)).getText());
        login.findViewById(ViewIdRegistry.logginEnterId).performClick();
        Host.waitFor(login::isFinishing);
        Host.idle();

        garvivik.entryGameModeNotify(1001);
        Host.idle();
        print(game);

        garvivik.garvivikInput(1, 0, 0, 12, 1, "player name");
        Host.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();

        garvivik.gotoHjPay(42, 600, 60);
        Host.idle();
        Intent hjPay = shadowOf(game).getNextStartedActivity();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, hjPay).setup().get();
        print(pay);
        ((TextView) pay.findViewById(R.id.yeah_zfb_money_et)).setText("10");
        pay.findViewById(R.id.yeah_zfb_ok).performClick();
        Host.waitFor(() -> ShadowToast.getLatestToast() != null);
        System.out.println("game pay of 10 for uid " + hjPay.getStringExtra("uid") + ", toast: " + ShadowToast.getTextOfLatestToast());

        garvivik.gotoThirdPay(42, 600, 60);
        Host.idle();
        System.out.println("third pay opens " + shadowOf(game).getNextStartedActivity().getComponent().getClassName()
                + ", toast: " + ShadowToast.getTextOfLatestToast());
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
