package com.elmefen.pay;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Message;

import com.elmefen.pay.util.DialogHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Host;

/** The wallet result parsing and the payment handlers' other branches. */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

    /** The payment SDK's resource context, as its chooser sets it before any payment screen opens. */
    @Before
    public void setUp() {
        ResourceHelper.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void walletResultIsSplitAtTheFirstEquals() throws Exception {
        JSONObject result = DialogHelper.parseParams("resultStatus={9000};memo={};result={a=\"1\"&sign=\"x==\"}", ";");
        assertEquals("{9000}", result.getString("resultStatus"));
        assertEquals("{a=\"1\"&sign=\"x==\"}", result.getString("result"));
        assertEquals("\"x==\"", DialogHelper.parseParams("a=\"1\"&sign=\"x==\"", "&").getString("sign"));
    }

    @Test
    public void walletCancelShowsTheMemoAndOtherAnswersFail() {
        ZhiFuBaoActivity zfb = Robolectric.buildActivity(ZhiFuBaoActivity.class).setup().get();
        zfb.messageHandler.handleMessage(Message.obtain(null, 1, "resultStatus={6001};memo={用户取消};result={}"));
        assertEquals("用户取消如发现金额被扣，请联系客服!", Host.latestDialogMessage());
        zfb.messageHandler.handleMessage(Message.obtain(null, 1, "no status"));
        assertEquals("支付失败，如发现金额被扣，请联系客服!", Host.latestDialogMessage());
    }

    @Test
    public void refusedWalletOrderEndsInTheFailureAlert() throws Exception {
        Host.server();
        Intent order = new Intent(RuntimeEnvironment.getApplication(), ZhiFuBaoActivity.class).putExtra("uid", "");
        ZhiFuBaoActivity zfb = Robolectric.buildActivity(ZhiFuBaoActivity.class, order).setup().get();
        zfb.amountInput.setText("10");
        zfb.findViewById(ViewIds.zfbOkButton2).performClick();
        Host.waitFor(() -> "支付失败，如发现金额被扣，请联系客服！".equals(Host.latestDialogMessage()));
    }

    @Test
    public void cardNetworkFailureResetsTheFormAndEmptyBankNumberIsAnError() {
        ShenZhouFuActivity card = Robolectric.buildActivity(ShenZhouFuActivity.class).setup().get();
        card.progressDialog = new android.app.ProgressDialog(card);
        card.progressDialog.show();
        card.cardNumberInput.setText("12345678901234567");
        card.resultHandler.handleMessage(Message.obtain(null, 104));
        assertEquals("网络连接失败，请检查网络后再提交！", Host.latestDialogMessage());
        assertEquals("", card.cardNumberInput.getText().toString());

        UnionPayActivity bank = Robolectric.buildActivity(UnionPayActivity.class).setup().get();
        bank.loadingDialog = new android.app.ProgressDialog(bank);
        bank.messageHandler.handleMessage(Message.obtain(null, 5009, ""));
        assertEquals("网络连接失败,请重试!", Host.latestDialogMessage());
    }
}
