/*
 * Robolectric tests that call the game activity's static entry points the way the native game
 * would, then check the started activities and services, dialogs, toasts, wake locks and the text
 * that Host.gameOutput captures while a block runs. Every test except
 * sdkLauncherStartsTheGameAfterLogin starts at the welcome screen through startGame, which also
 * fills the welcome, controller and game fields. Host supplies the server, whose exits list counts
 * exit reports.
 */
package com.android.garvivik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.hjsanguo15.R;
import com.elmefen.AccountActivity;
import com.elmefen.ChangeUserActivity;
import com.elmefen.LoginActivity;
import com.elmefen.util.AppConnect;
import com.elmefen.util.SessionStore;
import com.garvivik.pay.ChanelConfig;
import com.garvivik.pay.input_dbg;
import com.garvivik.web.WebBaseActivity;
import com.zalneno.common.YeahLoginActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import standin.push.PushService;
import standin.server.StandInServer;
import testsupport.Host;

/** The game activity's entry points, as the native game calls them, and its launchers. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private StandInServer server;
    private Application app;
    private hjsgwelcom welcome;
    private ActivityController<garvivik> controller;
    private garvivik game;

    @Before
    public void setUp() throws Exception {
        // The server comes from Host so that teardown tests can count its exit records before and
        // after.
        server = Host.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** The launcher: the welcome screen opens the game. */
    private garvivik startGame() {
        // setup() runs create, start and resume, so by the time it returns the welcome screen has
        // already asked for the game activity.
        welcome = Robolectric.buildActivity(hjsgwelcom.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(garvivik.class.getName(), next.getComponent().getClassName());
        // The game is built from the very intent the welcome screen sent, so its extras reach the
        // game's onCreate.
        controller = Robolectric.buildActivity(garvivik.class, next).setup();
        game = controller.get();
        return game;
    }

    private static ViewGroup content(Activity activity) {
        // android.R.id.content is the frame that setContentView fills, so its children are the
        // views the activity set itself.
        return activity.findViewById(android.R.id.content);
    }

    /** Logs in on the SDK's login screen with the account it generates. */
    private static String logIn(LoginActivity login) throws Exception {
        login.findViewById(com.elmefen.ViewIdRegistry.logginEnterId).performClick();
        // Waiting for the login screen to finish makes sure the session is stored before its uid
        // is read.
        Host.waitFor(login::isFinishing);
        return SessionStore.getInstance(login).getUid();
    }

    @Test
    public void welcomeOpensGameThatKeepsScreenLitAndStartsPush() {
        startGame();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        garvivik.garvivikSetUnLight();
        // Host.idle runs the work posted to the main looper, so each effect is checked only after
        // it has run.
        Host.idle();
        assertFalse(lock.isHeld());
        garvivik.garvivikSetLight();
        Host.idle();
        // The latest wake lock is fetched again because turning the light back on may hold a new
        // lock rather than the released one.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void showLoginReportsTheLoginToTheGame() throws Exception {
        startGame();
        garvivik.garvivikShowLogin(0, 0, 0);
        Host.idle();
        LoginActivity login = Host.follow(game, LoginActivity.class);
        assertEquals("250", SessionStore.getInstance(app).getInitFromId());
        String[] uid = new String[1];
        // uid is a one-slot array because the lambda can only change the contents of an
        // effectively final local, not reassign it.
        String output = Host.gameOutput(() -> {
            uid[0] = logIn(login);
            Host.idle();
        });
        assertEquals(uid[0], ChanelConfig.getOpenID());
        assertTrue(output, output.contains("game: login result 0 openId=" + uid[0] + " chanelId=3K subChanelId=250"));
        String failed = Host.gameOutput(() -> {
            // A failed result code must not be reported to the game, so the captured output must
            // hold no login line at all.
            AppConnect.getInstance().notifyLoginResult(1006, null);
            Host.idle();
        });
        assertFalse(failed, failed.contains("game: login result"));

        // With isNeedHideLogin at 1, asking for the login again must start no activity.
        garvivik.isNeedHideLogin = 1;
        garvivik.garvivikShowLoginAgain();
        Host.idle();
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void accountManagerAndSwitchOpenTheirScreens() {
        startGame();
        garvivik.garvivikAccountManger();
        Host.idle();
        assertEquals(AccountActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        garvivik.showAccoutSwitch();
        Host.idle();
        assertEquals(ChangeUserActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thirdPayStoresRoleAndOpensChooserNamingMissingData() {
        startGame();
        // With an empty open id, server id and server name, gotoThirdPay still opens the chooser
        // but shows a toast naming the three empty values.
        ChanelConfig.setOpenID("");
        ChanelConfig.setServerID("");
        ChanelConfig.setServerName("");
        garvivik.gotoThirdPay(42, 600, 60);
        Host.idle();
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(com.elmefen.pay.PayActivity.class.getName(), chooser.getComponent().getClassName());
        // The first argument of gotoThirdPay becomes the roleId extra as text, 42 giving "42".
        assertEquals("42", chooser.getStringExtra("roleId"));
        assertEquals("250", chooser.getStringExtra("fromId"));
        assertEquals("", chooser.getStringExtra("cpRechargeText"));
        assertEquals("openid serverid serverName empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hjPayOpensTheGamePayScreenWithTheOrder() {
        startGame();
        ChanelConfig.setOpenID("10001");
        ChanelConfig.setServerID("12");
        garvivik.gotoHjPay(42, 600, 60);
        Host.idle();
        Intent pay = shadowOf(game).getNextStartedActivity();
        // This call opens the game's own PayActivity in com.garvivik.pay, not the chooser of
        // com.elmefen.pay, and carries the player fields set just before.
        assertEquals(com.garvivik.pay.PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("10001", pay.getStringExtra("uid"));
        assertEquals("12", pay.getStringExtra("areaId"));
        assertEquals("42", pay.getStringExtra("roleId"));
    }

    @Test
    public void inputDialogHandsTextToTheGame() throws Exception {
        startGame();
        // With a limit of 5 characters and single line on, the default "hello world" is cut to
        // "hello" and the field keeps to one line.
        garvivik.garvivikInput(7, 0, 0, 5, 1, "hello world");
        Host.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals("hello", input.getText().toString());
        assertEquals(1, input.getMaxLines());
        // The text is changed before OK, so the check proves the dialog sends what is typed and
        // not the default.
        input.setText("hi");
        String output = Host.gameOutput(() -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Host.idle();
        });
        assertTrue(output, output.contains("game: input 7 text=hi"));
    }

    @Test
    public void bugReportReachesTheGame() throws Exception {
        startGame();
        garvivik.garvivikInputBug();
        Host.idle();
        input_dbg report = Host.follow(game, input_dbg.class);
        // The form is the first child of the content frame; its text field is child 0 and the
        // submit button child 1.
        ViewGroup form = (ViewGroup) content(report).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("crash at login");
        String output = Host.gameOutput(() -> {
            form.getChildAt(1).performClick();
            Host.idle();
        });
        assertTrue(output, output.contains("game: bug info crash at login"));
        assertTrue(report.isFinishing());
    }

    @Test
    public void jumpUrlOpensTheWebPage() {
        startGame();
        garvivik.jumpUrl("http://127.0.0.1/news");
        Host.idle();
        WebBaseActivity web = Host.follow(game, WebBaseActivity.class);
        // The WebView is the only child of the content frame, and its shadow reports the last URL
        // given to loadUrl.
        assertEquals("http://127.0.0.1/news", shadowOf((WebView) content(web).getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void gameViewShowsAfterItsDelayOrOnGameMode() {
        startGame();
        garvivik.garvivikShowGameViewDelay(500);
        Host.idle();
        // Right after the call nothing is shown; only moving the main looper clock on by the full
        // 500 ms adds the game view.
        assertEquals(0, content(game).getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("game view (engine stand-in)", ((TextView) content(game).getChildAt(0)).getText().toString());

        // After resetMainView, mode code 1000 leaves the content empty while 1001 adds one view.
        game.resetMainView();
        garvivik.entryGameModeNotify(1000);
        Host.idle();
        assertEquals(0, content(game).getChildCount());
        garvivik.entryGameModeNotify(1001);
        Host.idle();
        assertEquals(1, content(game).getChildCount());
    }

    @Test
    public void backAsksThenExitTearsDown() throws Exception {
        startGame();
        garvivik.garvivikShowLogin(0, 0, 0);
        Host.idle();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // onKeyUp is called directly with a back-key release, which opens the exit question.
        game.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.exittip), shadowOf(dialog).getMessage().toString());
        // The negative button only dismisses the question, and the game keeps running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertFalse(game.isFinishing());

        game.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertTrue(game.isFinishing());
        // The exit count is read before teardown so that exactly one new exit record can be
        // required after stopping.
        int exits = server.exits.size();
        // Pausing and stopping the finishing game must release the wake lock, report the exit to
        // the server, close the welcome screen and clear the static game reference.
        controller.pause().stop();
        assertFalse(lock.isHeld());
        assertEquals(exits + 1, server.exits.size());
        assertTrue(welcome.isFinishing());
        assertNull(garvivik.getGarvivikActivity());
    }

    @Test
    public void sdkLauncherStartsTheGameAfterLogin() throws Exception {
        ActivityController<YeahLoginActivity> launcher = Robolectric.buildActivity(YeahLoginActivity.class).setup();
        LoginActivity login = Host.follow(launcher.get(), LoginActivity.class);
        // A failed login result while the login screen is open must not start the game.
        AppConnect.getInstance().notifyLoginResult(1006, null);
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());
        String uid = logIn(login);
        // After a real login the launcher starts the game with the uid and from-id as extras, then
        // finishes itself.
        Intent start = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(garvivik.class.getName(), start.getComponent().getClassName());
        assertEquals(uid, start.getStringExtra("YEAH_UID"));
        assertEquals("250", start.getStringExtra("YEAH_FROMID"));
        assertTrue(launcher.get().isFinishing());
    }

    @Test
    public void sdkLauncherClosesRunningGameAndExitsOnBack() throws Exception {
        startGame();
        // A CLOSE_HJ extra of "1" makes the launcher close the running game as it starts; pressing
        // back on the launcher then reports one exit and finishes it.
        Intent intent = new Intent(app, YeahLoginActivity.class).putExtra("CLOSE_HJ", "1");
        YeahLoginActivity launcher = Robolectric.buildActivity(YeahLoginActivity.class, intent).setup().get();
        assertTrue(game.isFinishing());
        int exits = server.exits.size();
        launcher.onBackPressed();
        assertEquals(exits + 1, server.exits.size());
        assertTrue(launcher.isFinishing());
    }
}
