/*
 * Exercises the payment screens in Robolectric: the PayActivity chooser, the ZhiFuBaoActivity
 * wallet screen, ShenZhouFuActivity for three card kinds, UnionPayActivity for bank cards, and the
 * game's own com.garvivik.pay.PayActivity. Most screens are built from an order intent carrying
 * payType, ids, role and money. The tests check the input rules through toasts, then submit and
 * wait on the dialog that reports the outcome. The server keeps the amounts it received in
 * walletAmounts and cardAmounts, which are read after a submit to see how typed money was
 * converted. WalletApp's static paid flag decides the wallet's answer and is reset after every
 * test.
 */
package com.elmefen.pay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.hjsanguo15.R;
import com.unionpay.UPPayAssistEx;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.wallet.WalletApp;
import testsupport.Host;

/** The payment chooser, its three payment screens, and the game's own pay screen. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The result is not kept; the tests call Host.server() again wherever they read the
        // recorded amounts.
        Host.server();
        app = RuntimeEnvironment.getApplication();
        // as the chooser does before any payment screen opens
        ResourceHelper.setContext(app);
    }

    @After
    public void tearDown() {
        // The paid flag is static, so it is cleared here to stop one test's true from reaching the
        // next test.
        WalletApp.setPaid(false);
    }

    /**
     * Builds an intent for screen with the same fixed order extras each time; payType picks the
     * option or card kind, and money sets the order amount.
     */
    private Intent order(Class<? extends Activity> screen, int payType, double money) {
        return new Intent(app, screen).putExtra("payType", payType).putExtra("fromId", "250").putExtra("uid", "10001")
                .putExtra("areaId", "12").putExtra("areaName", "S12").putExtra("roleId", "42")
                .putExtra("callbackInfo", "12_42").putExtra("cpRechargeText", "").putExtra("money", money);
    }

    /**
     * Adds a package named WalletApp.PACKAGE_NAME to the shadow package manager, so the wallet
     * screen finds it installed.
     */
    private void installWallet() {
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = WalletApp.PACKAGE_NAME;
        shadowOf(app.getPackageManager()).installPackage(wallet);
    }

    @Test
    public void chooserOpensEachOptionWithItsPayTypeAndOrder() {
        PayActivity chooser = Robolectric.buildActivity(PayActivity.class, order(PayActivity.class, 0, 50)).setup().get();
        // At an order of 50, every option is visible, including dianXin.
        assertEquals(View.VISIBLE, chooser.findViewById(ViewIds.dianXinPayOption).getVisibility());
        int[] options = { ViewIds.zfbPayOption, ViewIds.shenZhouPayOption, ViewIds.lianTongPayOption,
                ViewIds.dianXinPayOption, ViewIds.unionPayOption };
        Class<?>[] screens = { ZhiFuBaoActivity.class, ShenZhouFuActivity.class, ShenZhouFuActivity.class,
                ShenZhouFuActivity.class, UnionPayActivity.class };
        // The chooser forwards its order with a payType set per option: zfb gets 3, the three card
        // options get 0, 1 and 2, and the bank card gets 4.
        int[] payTypes = { 3, 0, 1, 2, 4 };
        for (int i = 0; i < options.length; i++) {
            chooser.findViewById(options[i]).performClick();
            // Each click's intent is popped, so the next loop step sees only its own intent.
            Intent next = shadowOf(chooser).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(payTypes[i], next.getIntExtra("payType", -1));
            assertEquals("42", next.getStringExtra("roleId"));
            assertEquals(50d, next.getDoubleExtra("money", 0), 0);
        }
        chooser.findViewById(ViewIds.okButton).performClick();
        assertTrue(chooser.isFinishing());

        // At an order of 30, the shenZhou option is gone while zfb stays visible.
        PayActivity odd = Robolectric.buildActivity(PayActivity.class, order(PayActivity.class, 0, 30)).setup().get();
        assertEquals(View.GONE, odd.findViewById(ViewIds.shenZhouPayOption).getVisibility());
        assertEquals(View.VISIBLE, odd.findViewById(ViewIds.zfbPayOption).getVisibility());
    }

    @Test
    public void walletRechargeEndsUnpaidAndAPaidAnswerFailsTheSignCheck() throws Exception {
        installWallet();
        // The wallet is installed before the screen is built, so no install offer appears.
        ZhiFuBaoActivity zfb = Robolectric.buildActivity(ZhiFuBaoActivity.class, order(ZhiFuBaoActivity.class, 3, 0)).setup().get();
        assertEquals(app.getString(R.string.yeah_zhi_fu_bao_name), ((TextView) zfb.findViewById(ViewIds.zfbNameView)).getText().toString());
        zfb.findViewById(ViewIds.zfbOkButton2).performClick();
        assertEquals("充值金额不能为空！", ShadowToast.getTextOfLatestToast());
        // 1.234 has three decimals, which fails the two-decimal rule.
        Host.type(zfb, ViewIds.zfbMoneyEditText, "1.234");
        zfb.findViewById(ViewIds.zfbOkButton2).performClick();
        assertEquals("充值金额不能多于2为小数！", ShadowToast.getTextOfLatestToast());

        // The amount button opens a popup of preset sums; picking popupItem10 closes the popup and
        // writes 100 into the amount field.
        zfb.findViewById(ViewIds.zfbMoneyButton).performClick();
        assertTrue(zfb.popupWindow.isShowing());
        zfb.popupItem10.performClick();
        assertFalse(zfb.popupWindow.isShowing());
        assertEquals("100", zfb.amountInput.getText().toString());
        Host.type(zfb, ViewIds.zfbMoneyEditText, "1.05");
        // With the paid flag false, the wallet recharge ends in the failure dialog.
        zfb.findViewById(ViewIds.zfbOkButton2).performClick();
        Host.waitFor(() -> "支付失败，如发现金额被扣，请联系客服!".equals(Host.latestDialogMessage()));
        List<Integer> amounts = Host.server().walletAmounts;
        // Amounts reach the server in hundredths: a typed 1.05 is recorded as 105.
        assertEquals(Integer.valueOf(105), amounts.get(amounts.size() - 1));

        // With the flag now true, the wallet reports paid, but the answer fails the sign check and
        // that dialog is shown; zfbOkButton submits like zfbOkButton2.
        WalletApp.setPaid(true);
        zfb.findViewById(ViewIds.zfbOkButton).performClick();
        Host.waitFor(() -> app.getString(R.string.yeah_check_sign_failed).equals(Host.latestDialogMessage()));
    }

    @Test
    public void walletMissingIsOfferedForInstall() {
        // Without the wallet installed, the screen offers to install it as soon as the screen is
        // built.
        ZhiFuBaoActivity zfb = Robolectric.buildActivity(ZhiFuBaoActivity.class, order(ZhiFuBaoActivity.class, 3, 0)).setup().get();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.yeah_pay_confirm_install), shadowOf(offer).getMessage().toString());
        // Accepting the offer leads to a market intent for the wallet package, read after
        // Host.idle.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals("market://details?id=" + WalletApp.PACKAGE_NAME, shadowOf(zfb).getNextStartedActivity().getDataString());
    }

    @Test
    public void cardKindsShowTheirTitleHintAndLogo() {
        // Parallel arrays indexed by payType 0 to 2; for example, kind 1 must show the lianTong
        // name and hint.
        int[] names = { R.string.yeah_shen_zhou_name, R.string.yeah_lian_tong_name, R.string.yeah_dian_xin_name };
        int[] hints = { R.string.yeah_shen_zhou_content, R.string.yeah_lian_tong_content, R.string.yeah_dian_xin_content };
        for (int kind = 0; kind < 3; kind++) {
            ShenZhouFuActivity card = Robolectric.buildActivity(ShenZhouFuActivity.class, order(ShenZhouFuActivity.class, kind, 0)).setup().get();
            assertEquals(app.getString(names[kind]), ((TextView) card.findViewById(ViewIds.szfNameView)).getText().toString());
            assertEquals(app.getString(hints[kind]), ((TextView) card.findViewById(ViewIds.szfContentView)).getText().toString());
            // The test checks only that some logo drawable is set.
            assertNotNull(((ImageView) card.findViewById(ViewIds.szfIconView)).getDrawable());
        }
    }

    @Test
    public void cardRechargeChecksTheCardThenSubmitsAndResets() throws Exception {
        ShenZhouFuActivity card = Robolectric.buildActivity(ShenZhouFuActivity.class, order(ShenZhouFuActivity.class, 0, 0)).setup().get();
        // Card numbers must have 17 digits and passwords 18; the number is checked first, then the
        // password with a valid number in place.
        Host.type(card, ViewIds.szfNumberView, "1234");
        card.findViewById(ViewIds.szfOkButton2).performClick();
        assertEquals("移动充值卡号为17位！", ShadowToast.getTextOfLatestToast());
        Host.type(card, ViewIds.szfNumberView, "12345678901234567");
        Host.type(card, ViewIds.szfPasswordView, "1234");
        card.findViewById(ViewIds.szfOkButton2).performClick();
        assertEquals("移动充值密码为18位！", ShadowToast.getTextOfLatestToast());
        Host.type(card, ViewIds.szfPasswordView, "123456789012345678");
        Host.type(card, ViewIds.szfMoneyEditText, "50");
        // A valid card submitted for 50 shows the order-submitted dialog and resets the form: both
        // card fields become empty and the amount goes back to 100.
        card.findViewById(ViewIds.szfOkButton).performClick();
        Host.waitFor(() -> "你的充值订单已提交，如果半小时内金币未到，请联系客服！".equals(Host.latestDialogMessage()));
        assertEquals("", card.cardNumberInput.getText().toString());
        assertEquals("", card.cardPasswordInput.getText().toString());
        assertEquals("100", card.amountInput.getText().toString());
        Host.type(card, ViewIds.szfNumberView, "12345678901234567");
        Host.type(card, ViewIds.szfPasswordView, "123456789012345678");
        Host.type(card, ViewIds.szfMoneyEditText, "1.05");
        card.findViewById(ViewIds.szfOkButton).performClick();
        // The test waits for the progress dialog to close after the second submit; the typed 1.05
        // then shows up as 105 in cardAmounts.
        Host.waitFor(() -> !card.progressDialog.isShowing());
        List<Integer> amounts = Host.server().cardAmounts;
        assertEquals(Integer.valueOf(105), amounts.get(amounts.size() - 1));
    }

    @Test
    public void bankCardRechargeOffersToInstallThePlugin() throws Exception {
        UnionPayActivity bank = Robolectric.buildActivity(UnionPayActivity.class, order(UnionPayActivity.class, 4, 0)).setup().get();
        // An empty amount gets its toast before anything else is checked.
        bank.findViewById(ViewIds.unionPayOkButton2).performClick();
        assertEquals("充值金额不能为空！", ShadowToast.getTextOfLatestToast());
        Host.type(bank, ViewIds.unionPayMoneyEditText, "20");
        bank.findViewById(ViewIds.unionPayOkButton2).performClick();
        // With the plugin not installed, a valid amount leads to the install question.
        Host.waitFor(() -> "完成购买需要安装银联支付控件，是否安装？".equals(Host.latestDialogMessage()));
        // In this dialog it is the negative button that leads to the market page for
        // UPPayAssistEx.PACKAGE_NAME.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.idle();
        assertEquals("market://details?id=" + UPPayAssistEx.PACKAGE_NAME, shadowOf(bank).getNextStartedActivity().getDataString());
    }

    @Test
    public void gamePayScreenFillsLocksAndChecksTheAmount() {
        // Built with no intent extras, so the amount stays editable and the money button stays
        // visible.
        com.garvivik.pay.PayActivity pay = Robolectric.buildActivity(com.garvivik.pay.PayActivity.class).setup().get();
        assertEquals(app.getString(R.string.yeah_zhi_fu_bao_content), ((TextView) pay.findViewById(R.id.yeah_zfb_content)).getText().toString());
        EditText amount = pay.findViewById(R.id.yeah_zfb_money_et);
        pay.findViewById(R.id.yeah_zfb_money_btn).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The popup's yeah_button_04_04 writes 1000 into the amount field.
        popup.getContentView().findViewById(R.id.yeah_button_04_04).performClick();
        assertEquals("1000", amount.getText().toString());
        amount.setText("");
        pay.findViewById(R.id.yeah_zfb_ok).performClick();
        assertEquals("充值金额不能为空！", ShadowToast.getTextOfLatestToast());
        // 0.5 is a well-formed amount but falls below the minimum of 1.
        amount.setText("0.5");
        pay.findViewById(R.id.yeah_zfb_ok2).performClick();
        assertEquals("充值金额至少1元！", ShadowToast.getTextOfLatestToast());
        // A lone dot is not a number and gets the format toast.
        amount.setText(".");
        pay.findViewById(R.id.yeah_zfb_ok).performClick();
        assertEquals("充值金额格式不正确！", ShadowToast.getTextOfLatestToast());

        // A money extra fixes the amount: the field shows the double as 30.0, its input type is
        // TYPE_NULL so it cannot be typed over, and the money button is gone.
        Intent preset = new Intent(app, com.garvivik.pay.PayActivity.class).putExtra("money", 30d);
        com.garvivik.pay.PayActivity locked = Robolectric.buildActivity(com.garvivik.pay.PayActivity.class, preset).setup().get();
        EditText lockedAmount = locked.findViewById(R.id.yeah_zfb_money_et);
        assertEquals("30.0", lockedAmount.getText().toString());
        assertEquals(InputType.TYPE_NULL, lockedAmount.getInputType());
        assertEquals(View.GONE, locked.findViewById(R.id.yeah_zfb_money_btn).getVisibility());
    }

    @Test
    public void gamePayScreenPaysThroughTheWalletOnlyWhenLoggedIn() throws Exception {
        com.garvivik.pay.PayActivity pay = Robolectric.buildActivity(com.garvivik.pay.PayActivity.class,
                order(com.garvivik.pay.PayActivity.class, 0, 12)).setup().get();
        // Two quick presses: the second press, made while the first is still running, shows the
        // in-progress toast, and the purchase ends in the failure toast.
        pay.findViewById(R.id.yeah_zfb_ok).performClick();
        pay.findViewById(R.id.yeah_zfb_ok).performClick();
        Host.waitFor(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("正在执行，不要重复操作"));
        List<Integer> amounts = Host.server().walletAmounts;
        // The order's 12 reaches the server as 1200 in hundredths.
        assertEquals(Integer.valueOf(1200), amounts.get(amounts.size() - 1));

        // Built without the order extras, this screen is treated as logged out: pressing ok gives
        // the not-logged-in toast instead of starting a payment.
        com.garvivik.pay.PayActivity loggedOut = Robolectric.buildActivity(com.garvivik.pay.PayActivity.class).setup().get();
        Host.type(loggedOut, R.id.yeah_zfb_money_et, "10");
        loggedOut.findViewById(R.id.yeah_zfb_ok).performClick();
        Host.idle();
        assertEquals("您还没有登陆，请先登陆", ShadowToast.getTextOfLatestToast());
    }
}
