/*
 * Drives the SDK's login screen and the screens it opens (register, agreement, forgotten password
 * and new password) in Robolectric, against the server that Host.server() returns. openLogin makes
 * the game's showLoginView call and builds LoginActivity from the intent that call starts, and the
 * login callback adds each UserInfo to logins. The static register helper creates accounts through
 * NetManager and is also used by AccountJobsTest. Because register stores the account as the
 * current user, a login screen opened afterwards is prefilled with it. Asynchronous results are
 * awaited with Host.waitFor: on a toast's text, on a screen finishing, or on logins filling.
 */
package com.elmefen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import testsupport.Host;

/** The login screen and the screens it opens: login, register, forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Read only by the activation test, which counts the server's activations list.
     */
    private StandInServer server;
    private Context context;
    /**
     * Every successful login, through any screen, adds the callback's UserInfo here; an empty list
     * shows that no login happened.
     */
    private final List<UserInfo> logins = new ArrayList<UserInfo>();

    @Before
    public void setUp() throws Exception {
        server = Host.server();
        context = RuntimeEnvironment.getApplication();
    }

    /** The game's call: AppConnect opens the login screen. */
    private LoginActivity openLogin() {
        // Each call gets a fresh bare game activity, so each openLogin reads only the intent that
        // its own showLoginView started.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AppConnect.getInstance().showLoginView(game, "250", false, (type, info) -> logins.add(info));
        Intent next = shadowOf(game).getNextStartedActivity();
        // Fails early if showLoginView started anything other than the login screen.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built from the started intent rather than a new one, so whatever extras
        // showLoginView put in it reach the screen.
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    /** An account on the server, made through the SDK's own register request, and stored as the user. */
    static String register(Context context, String account, String password) throws Exception {
        User params = new User();
        params.setName(account);
        params.setPassword(password);
        // The test stops here unless the register request answers 101.
        assertEquals("101", NetManager.register(params, context).getResultCode());
        // The uid is read back from SessionStore, where the register request stores the new user;
        // callers compare it with the uid delivered by later logins.
        return SessionStore.getInstance(context).getUid();
    }

    @Test
    public void showLoginViewOpensLoginStoresDeviceAndActivates() throws Exception {
        int before = server.activations.size();
        LoginActivity login = openLogin();
        // With no stored account, the screen offers a generated one: k, then eight digits, then
        // one lowercase letter or digit (for example k12345678a), together with a six-digit
        // password.
        assertTrue(login.accountEdit.getText().toString().matches("k[0-9]{8}[a-z0-9]"));
        assertTrue(login.passwordEdit.getText().toString().matches("[0-9]{6}"));
        // showLoginView stores the fromId it was given and the screen string that the test
        // expects.
        assertEquals("250", SessionStore.getInstance(context).getInitFromId());
        assertEquals("320*470", SessionStore.loadUser(context).getScreen());
        // The test waits for the stored login state to read 1, and then expects exactly one new
        // activation on the server.
        Host.waitFor(() -> "1".equals(SessionStore.getInstance(context).getLoginState()));
        assertEquals(before + 1, server.activations.size());
    }

    @Test
    public void existingAccountLogsIn() throws Exception {
        String uid = register(context, "player01", "secret01");
        LoginActivity login = openLogin();
        // The account just registered is the stored user, so the screen is prefilled with it, and
        // pressing enter alone logs in.
        assertEquals("player01", login.accountEdit.getText().toString());
        login.findViewById(ViewIdRegistry.logginEnterId).performClick();
        Host.waitFor(() -> !logins.isEmpty());
        assertTrue(login.isFinishing());
        assertEquals(uid, logins.get(0).getUid());
        // The callback's UserInfo carries a positive timestamp and the same sign the SDK stored in
        // SessionStore.
        assertTrue(logins.get(0).getTimestamp() > 0);
        assertEquals(SessionStore.getInstance(context).getSign(), logins.get(0).getSign());
    }

    @Test
    public void wrongPasswordAndInputRulesGiveToasts() throws Exception {
        register(context, "player02", "secret02");
        LoginActivity login = openLogin();
        // The server rejects the wrong password, and no login callback runs.
        Host.type(login, ViewIdRegistry.logginPwdId, "wrong99");
        login.findViewById(ViewIdRegistry.logginEnterId).performClick();
        Host.waitFor(() -> "密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logins.isEmpty());

        // Three characters fail the six-character minimum on the screen itself, so the toast can
        // be read at once without waiting.
        Host.type(login, ViewIdRegistry.logginUserId, "abc");
        login.findViewById(ViewIdRegistry.logginEnterId).performClick();
        assertEquals("账号不能小于6位", ShadowToast.getTextOfLatestToast());
        // The name is long enough but contains a hyphen, so the letters-or-digits rule fails.
        Host.type(login, ViewIdRegistry.logginUserId, "player-02");
        login.findViewById(ViewIdRegistry.logginEnterId).performClick();
        assertEquals("账号需要是字母或者数字", ShadowToast.getTextOfLatestToast());
        // This is the fourth press. After three failures (wrong password, too short, bad
        // characters), the screen shows a dialog pointing to password recovery instead of a toast.
        login.findViewById(ViewIdRegistry.logginEnterId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("点击已超过3次,请进入回密码框里，联系客服！", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void shortNameAndPasswordStillReachTheServer() throws Exception {
        openLogin();
        User params = new User();
        params.setName("abc");
        params.setPassword("abcd");
        // The length rules live only in the screens: NetManager.register sends a three-character
        // name and a four-character password anyway, and the server answers 1002 instead of the
        // 101 given when registering succeeds.
        assertEquals("1002", NetManager.register(params, context).getResultCode());
    }

    @Test
    public void unknownAccountIsRegisteredAndLoggedIn() throws Exception {
        LoginActivity login = openLogin();
        // The account generated on a fresh start has no server record, so pressing enter registers
        // it first and then logs in.
        String account = login.accountEdit.getText().toString();
        login.findViewById(ViewIdRegistry.logginEnterId).performClick();
        Host.waitFor(() -> !logins.isEmpty());
        assertTrue(login.isFinishing());
        assertEquals(SessionStore.getInstance(context).getUid(), logins.get(0).getUid());
        // The generated name becomes the stored account.
        assertEquals(account, SessionStore.getInstance(context).getAccount());
    }

    @Test
    public void registerWithAgreementThenLogsIn() throws Exception {
        LoginActivity login = openLogin();
        // The register button starts RegisterActivity, and that screen's agreement link starts
        // AgreementActivity on top of it.
        login.findViewById(ViewIdRegistry.logginRegisterId).performClick();
        RegisterActivity register = Host.follow(login, RegisterActivity.class);
        register.findViewById(ViewIdRegistry.registerAgreementId).performClick();
        AgreementActivity agreement = Host.follow(register, AgreementActivity.class);
        TextView text = agreement.findViewById(ViewIdRegistry.agreementContentId);
        // Only the start of the agreement text is pinned: its heading, a blank line, then the
        // first clause.
        assertTrue(text.getText().toString().startsWith("用户服务协议\n\n1."));
        agreement.findViewById(ViewIdRegistry.agreementReturnId).performClick();
        assertTrue(agreement.isFinishing());

        // The agreement checkbox starts unchecked, so a valid name and password still get the
        // agree-first toast.
        Host.type(register, ViewIdRegistry.registerUserId, "newplayer1");
        Host.type(register, ViewIdRegistry.registerPwdId, "newpass1");
        register.findViewById(ViewIdRegistry.registerRegisterBtnId).performClick();
        assertEquals("请同意3K玩用户服务协议！", ShadowToast.getTextOfLatestToast());
        register.agreementCheckBox.setChecked(true);
        // Once the box is checked, the same button registers and logs in, and the callback
        // receives the uid now stored.
        register.findViewById(ViewIdRegistry.registerRegisterBtnId).performClick();
        Host.waitFor(() -> !logins.isEmpty());
        assertEquals(SessionStore.getInstance(context).getUid(), logins.get(0).getUid());
        assertTrue(register.isFinishing());
    }

    @Test
    public void registeringTakenAccountGivesItsToast() throws Exception {
        register(context, "taken001", "secret01");
        LoginActivity login = openLogin();
        login.findViewById(ViewIdRegistry.logginRegisterId).performClick();
        RegisterActivity register = Host.follow(login, RegisterActivity.class);
        Host.type(register, ViewIdRegistry.registerUserId, "taken001");
        Host.type(register, ViewIdRegistry.registerPwdId, "another1");
        register.agreementCheckBox.setChecked(true);
        // registerOkId submits just as registerRegisterBtnId does in the previous test.
        register.findViewById(ViewIdRegistry.registerOkId).performClick();
        Host.waitFor(() -> "已存在此账号".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forgottenPasswordIsResetThroughBoundPhone() throws Exception {
        String uid = register(context, "forgot01", "oldpass1");
        User bind = new User();
        bind.setUid(uid);
        bind.setPhone("13812345678");
        // The phone is bound through updateProfile, keyed by uid, without any screen.
        assertEquals("101", NetManager.updateProfile(bind, context).getResultCode());
        LoginActivity login = openLogin();
        login.findViewById(ViewIdRegistry.logginFoundPwdId).performClick();
        FoundPasswordActivity found = Host.follow(login, FoundPasswordActivity.class);
        // The recovery screen starts prefilled with the stored account.
        assertEquals("forgot01", found.accountInput.getText().toString());
        Host.type(found, ViewIdRegistry.foundPasswordMobileId, "13812345678");
        // A phone that matches the bound one is accepted; the screen finishes and opens
        // NewPwdActivity.
        found.findViewById(ViewIdRegistry.foundPasswordOk2Id).performClick();
        Host.waitFor(found::isFinishing);

        NewPwdActivity newPwd = Host.follow(found, NewPwdActivity.class);
        Host.type(newPwd, ViewIdRegistry.newPwdId, "newpass2");
        Host.type(newPwd, ViewIdRegistry.newPwdIsOkId, "newpass2");
        newPwd.findViewById(ViewIdRegistry.newPwdOk2Id).performClick();
        Host.waitFor(newPwd::isFinishing);
        LoginActivity again = Host.follow(newPwd, LoginActivity.class);
        // After the reset, the login screen opens with the new password filled in, and logging in
        // with it returns the original uid.
        assertEquals("newpass2", again.passwordEdit.getText().toString());
        again.findViewById(ViewIdRegistry.logginEnterId).performClick();
        Host.waitFor(() -> !logins.isEmpty());
        assertEquals(uid, logins.get(0).getUid());
    }

    @Test
    public void forgottenPasswordFailuresGiveToasts() throws Exception {
        String uid = register(context, "bound001", "secret01");
        User bind = new User();
        bind.setUid(uid);
        bind.setEmail("bound@example.com");
        // The result is not checked here; the mismatch toast below shows that the email was bound.
        NetManager.updateProfile(bind, context);
        LoginActivity bound = openLogin();
        bound.findViewById(ViewIdRegistry.logginFoundPwdId).performClick();
        FoundPasswordActivity mismatch = Host.follow(bound, FoundPasswordActivity.class);
        // Typing an email other than the bound one gives the mismatch toast.
        Host.type(mismatch, ViewIdRegistry.foundPasswordEmailId, "other@example.com");
        mismatch.findViewById(ViewIdRegistry.foundPasswordOkId).performClick();
        Host.waitFor(() -> "与绑定信息不符，请重新输入手机号或邮箱!".equals(ShadowToast.getTextOfLatestToast()));

        // register makes nobind01 the stored user, so the next recovery screen starts with that
        // account, which has nothing bound.
        register(context, "nobind01", "secret01");
        LoginActivity login = openLogin();
        login.findViewById(ViewIdRegistry.logginFoundPwdId).performClick();
        FoundPasswordActivity found = Host.follow(login, FoundPasswordActivity.class);
        Host.type(found, ViewIdRegistry.foundPasswordEmailId, "someone@example.com");
        found.findViewById(ViewIdRegistry.foundPasswordOkId).performClick();
        Host.waitFor(() -> "未设定密保，请联系客服!".equals(ShadowToast.getTextOfLatestToast()));
        // Typing an account name the server does not know gives the not-exists toast.
        Host.type(found, ViewIdRegistry.foundPasswordUserId, "nobody01");
        found.findViewById(ViewIdRegistry.foundPasswordOkId).performClick();
        Host.waitFor(() -> "账号不存在！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offlineLoginReportsNetworkFailure() throws Exception {
        LoginActivity login = openLogin();
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the active network removed, the login press shows the network-failure toast and no
        // login callback runs.
        shadowOf(network).setActiveNetworkInfo(null);
        login.findViewById(ViewIdRegistry.logginEnterId).performClick();
        Host.waitFor(() -> "网络连接失败，请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logins.isEmpty());
    }
}
