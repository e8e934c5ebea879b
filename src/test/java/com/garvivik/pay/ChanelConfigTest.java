package com.garvivik.pay;

import static org.junit.Assert.*;

import android.content.Context;

import com.android.garvivik.garvivik;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The channel settings and player data the game's entry points rest on. */
@RunWith(RobolectricTestRunner.class)
public class ChanelConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedUrlsKeepOnlyValidOnes() {
        ChanelConfig.setLoginCheckBakUrl(context, "http://127.0.0.1/QiHu.s", "http://192.168.1.2/QiHu.s", "https://x/QiHu.s");
        assertEquals("http://127.0.0.1/QiHu.s", ChanelConfig.getLoginCheckBakUrlA(context));
        assertEquals("", ChanelConfig.getLoginCheckBakUrlB(context));
        assertEquals("", ChanelConfig.getLoginCheckBakUrlC(context));
        ChanelConfig.setVerUpdataBakUrl(context, "", null, "http://127.0.0.1/u.s");
        assertEquals("", ChanelConfig.getVerUpdataBakUrlA(context));
        assertEquals("http://127.0.0.1/u.s", ChanelConfig.getVerUpdataBakUrlC(context));
    }

    @Test
    public void tradeNumbersAndCpInfoAreBuiltFromServerAndRole() {
        String first = ChanelConfig.getTradeNoByLen("12", "34567", 32);
        String second = ChanelConfig.getTradeNoByLen("12", "34567", 32);
        assertTrue(first.matches("[0-9]{13}_12_34567_[0-9]+"));
        assertNotEquals(first, second);
        assertEquals(16, ChanelConfig.getTradeNoByLen("12", "34567", 16).length());
        ChanelConfig.setServerID("12");
        ChanelConfig.setRolerId(42);
        assertEquals("12_42", ChanelConfig.getCpInfo());
    }

    @Test
    public void payCheckNamesEachMissingFieldAndLogoffClearsPlayer() {
        GetClientInfo.setContext(context);
        ChanelConfig.setOpenID(10001);
        ChanelConfig.setRolerId("42");
        ChanelConfig.setServerID("12");
        ChanelConfig.setServerName("S12");
        assertTrue(ChanelConfig.checkConfigDataForPay());
        assertEquals("success", ChanelConfig.getCheckConfigDataMsg());
        garvivik.hjsanguologoff(0);
        assertFalse(ChanelConfig.checkConfigDataForPay());
        assertEquals("openid rolerid empty", ChanelConfig.getCheckConfigDataMsg());
    }
}
