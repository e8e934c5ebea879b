/*
 * Drives the SDK's account centre through Robolectric against the server that Host.server()
 * returns. It opens each screen from its row and checks what the screen shows and what it sends.
 * setUp first makes the game's showLoginView call, so the SDK holds the login callback, and that
 * callback appends each UserInfo to logins. Accounts come from LoginJobsTest.register, which also
 * stores the account as the current user, so the account centre and its screens read that user.
 * The exit test reads the server's exits list to see that the SDK reported the exit.
 */
package com.elmefen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elmefen.entity.User;
import com.elmefen.entity.UserInfo;
import com.elmefen.util.AppConnect;
import com.elmefen.util.NetManager;
import com.elmefen.util.SessionStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import testsupport.Host;

/** The account centre and the screens it opens, and the SDK's exit. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Kept so that exitReportsToServerAndClosesScreens can compare the size of its exits list
     * before and after the exit call.
     */
    private StandInServer server;
    private Context context;
    /**
     * The bare Activity the tests hand to AppConnect as the game; the SDK starts its screens from
     * it.
     */
    private Activity game;
    /**
     * Filled by the login callback set in setUp, in the order the logins arrive; an empty list
     * means no login has reached the game yet.
     */
    private final List<UserInfo> logins = new ArrayList<UserInfo>();

    /** The game shows the SDK's login first, which gives the SDK its callback. */
    @Before
    public void setUp() throws Exception {
        server = Host.server();
        context = RuntimeEnvironment.getApplication();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        AppConnect.getInstance().showLoginView(game, "250", false, (type, info) -> logins.add(info));
        // Popping the LoginActivity intent off the game's started list leaves the account centre
        // as the next activity the game starts, which openAccountCentre relies on.
        shadowOf(game).getNextStartedActivity();
    }

    /**
     * AppConnect.accountManager starts the account centre from game, and Host.follow is handed
     * game and AccountActivity to return that screen.
     */
    private AccountActivity openAccountCentre() {
        AppConnect.getInstance().accountManager(game);
        return Host.follow(game, AccountActivity.class);
    }

    /**
     * Opens a fresh account centre, clicks the row with rowId and returns the screen of type
     * screen that the click started.
     */
    private <T extends Activity> T openFromAccountCentre(int rowId, Class<T> screen) {
        AccountActivity account = openAccountCentre();
        account.findViewById(rowId).performClick();
        return Host.follow(account, screen);
    }

    /**
     * Logs in through NetManager without any screen and returns only the server's result code,
     * which the tests compare with 101.
     */
    private String login(String account, String password) throws Exception {
        User params = new User();
        params.setName(account);
        params.setPassword(password);
        return NetManager.login(params, context).getResultCode();
    }

    @Test
    public void accountCentreShowsUserAndOpensEachScreen() throws Exception {
        LoginJobsTest.register(context, "center01", "secret01");
        AccountActivity account = openAccountCentre();
        assertEquals("center01", ((TextView) account.findViewById(ViewIdRegistry.accountCurrentUserId)).getText().toString());
        // rows and screens are parallel arrays, so clicking rows[i] must start screens[i]; for
        // example, the second row, accountModifyPwdId, must start ModifyPwdActivity.
        int[] rows = { ViewIdRegistry.accountChangeUserId, ViewIdRegistry.accountModifyPwdId, ViewIdRegistry.accountSecretId,
                ViewIdRegistry.accountContactId, ViewIdRegistry.accountAboutId };
        Class<?>[] screens = { ChangeUserActivity.class, ModifyPwdActivity.class, SecretActivity.class,
                ContactActivity.class, AboutActivity.class };
        for (int i = 0; i < rows.length; i++) {
            account.findViewById(rows[i]).performClick();
            // Each click starts one activity and getNextStartedActivity pops it, so each step of
            // the loop checks only the intent from its own row.
            assertEquals(screens[i].getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void changeUserListsRecentUsersOnceAndLogsInAsOne() throws Exception {
        LoginJobsTest.register(context, "userA001", "secretA1");
        String uidB = LoginJobsTest.register(context, "userB001", "secretB1");
        // Logging in as A after registering B makes A the current user, so the change-user screen
        // shows A on top and B as the only other recent user.
        assertEquals("101", login("userA001", "secretA1"));
        ChangeUserActivity change = openFromAccountCentre(ViewIdRegistry.accountChangeUserId, ChangeUserActivity.class);
        assertEquals("userA001", ((TextView) change.findViewById(ViewIdRegistry.changeUserCurrentUserId)).getText().toString());
        assertEquals("userB001", change.nameText2.getText().toString());
        // Both accounts were stored, yet only the first other slot is filled and the second stays
        // invisible, so each user appears in the list once.
        assertEquals(View.INVISIBLE, change.findViewById(ViewIdRegistry.changeUser02RlId).getVisibility());
        // Clicking the first slot logs in as B; the callback arrives asynchronously, which is why
        // the test waits before it reads logins.
        change.findViewById(ViewIdRegistry.changeUser01RlId).performClick();
        Host.waitFor(() -> !logins.isEmpty());
        assertEquals(uidB, logins.get(0).getUid());
        assertTrue(change.isFinishing());
    }

    @Test
    public void modifyPasswordIsCheckedByServer() throws Exception {
        LoginJobsTest.register(context, "modify01", "oldpass1");
        ModifyPwdActivity modify = openFromAccountCentre(ViewIdRegistry.accountModifyPwdId, ModifyPwdActivity.class);
        assertEquals("modify01", modify.accountText.getText().toString());
        // A wrong old password passes the screen's own checks, and the server turns it down; the
        // old-password toast shows that rejection.
        Host.type(modify, ViewIdRegistry.modifyPwdOldId, "notmine1");
        Host.type(modify, ViewIdRegistry.modifyPwdNewId, "newpass1");
        Host.type(modify, ViewIdRegistry.modifyPwdNewAgainId, "newpass1");
        // The ok2 and ok buttons both submit; this test uses ok2 and the next test uses ok.
        modify.findViewById(ViewIdRegistry.modifyPwdOk2Id).performClick();
        Host.waitFor(() -> "旧密码不对！".equals(ShadowToast.getTextOfLatestToast()));
        Host.type(modify, ViewIdRegistry.modifyPwdOldId, "oldpass1");
        modify.findViewById(ViewIdRegistry.modifyPwdOk2Id).performClick();
        Host.waitFor(modify::isFinishing);
        assertEquals("101", login("modify01", "newpass1"));
        // the recent-user slot it rewrites stays readable
        assertEquals("newpass1", SessionStore.loadNearestUser(context, 0).getPassword());
    }

    @Test
    public void modifyPasswordInputRulesGiveToasts() throws Exception {
        LoginJobsTest.register(context, "modify02", "oldpass2");
        ModifyPwdActivity modify = openFromAccountCentre(ViewIdRegistry.accountModifyPwdId, ModifyPwdActivity.class);
        // With every field empty, the first rule that fails is the empty old password.
        modify.findViewById(ViewIdRegistry.modifyPwdOkId).performClick();
        assertEquals("旧密码不能为空！", ShadowToast.getTextOfLatestToast());
        Host.type(modify, ViewIdRegistry.modifyPwdOldId, "oldpass2");
        Host.type(modify, ViewIdRegistry.modifyPwdNewId, "newpass1");
        Host.type(modify, ViewIdRegistry.modifyPwdNewAgainId, "newpass2");
        modify.findViewById(ViewIdRegistry.modifyPwdOkId).performClick();
        assertEquals("两次新密码输入不一致！", ShadowToast.getTextOfLatestToast());
        // Four matching characters pass the mismatch rule but fail the six-character minimum.
        Host.type(modify, ViewIdRegistry.modifyPwdNewId, "new1");
        Host.type(modify, ViewIdRegistry.modifyPwdNewAgainId, "new1");
        modify.findViewById(ViewIdRegistry.modifyPwdOkId).performClick();
        assertEquals("新密码不能小于6位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void securityBindsPhoneAndEmailThenShowsThemMaskedAndLocked() throws Exception {
        LoginJobsTest.register(context, "secret01", "secret01");
        SecretActivity secret = openFromAccountCentre(ViewIdRegistry.accountSecretId, SecretActivity.class);
        // The phone field starts enabled because nothing is bound yet.
        assertTrue(secret.phoneEdit.isEnabled());
        Host.type(secret, ViewIdRegistry.secretMobileNumberId, "13812345678");
        Host.type(secret, ViewIdRegistry.secretEmailAddressId, "me.too@mail-box.com");
        // Phone and email are bound in one submit, and the screen finishes once the server
        // answers.
        secret.findViewById(ViewIdRegistry.secretOk2Id).performClick();
        Host.waitFor(secret::isFinishing);

        SecretActivity again = openFromAccountCentre(ViewIdRegistry.accountSecretId, SecretActivity.class);
        // The phone mask keeps the first three and last four digits, so 13812345678 shows as
        // 138****5678. The email mask keeps only the first character of the local part and stars
        // the rest: me.too has six characters, so it becomes m plus five stars, and the domain
        // stays unchanged.
        assertEquals("138****5678", again.phoneEdit.getText().toString());
        assertEquals("m*****@mail-box.com", again.emailEdit.getText().toString());
        // Once a value is bound, both fields are disabled, so the bound values cannot be edited on
        // this screen.
        assertFalse(again.phoneEdit.isEnabled());
        assertFalse(again.emailEdit.isEnabled());
    }

    @Test
    public void contactDialsTypedNumberAndAboutCloses() throws Exception {
        ContactActivity contact = openFromAccountCentre(ViewIdRegistry.accountContactId, ContactActivity.class);
        ((EditText) contact.findViewById(ViewIdRegistry.contactTel1Id)).setText("4001234567");
        contact.findViewById(ViewIdRegistry.contactTel3Id).performClick();
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());

        AboutActivity about = openFromAccountCentre(ViewIdRegistry.accountAboutId, AboutActivity.class);
        about.findViewById(ViewIdRegistry.aboutReturnId).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void exitReportsToServerAndClosesScreens() throws Exception {
        AccountActivity account = openAccountCentre();
        // Counting before the call makes the check independent of whatever the exits list already
        // held.
        int before = server.exits.size();
        // exit both reports to the server and finishes the SDK's open screens, which here means
        // the account centre.
        AppConnect.getInstance().exit(game);
        assertEquals(before + 1, server.exits.size());
        assertTrue(account.isFinishing());
    }
}
