package com.elmefen.util;

import static org.junit.Assert.*;

import android.content.Context;

import com.elmefen.entity.OrderParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored user and the recent-user slots that the login screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static OrderParams user(String account, String password) {
        OrderParams params = new OrderParams();
        params.setParamK(account);
        params.setParamL(password);
        return params;
    }

    @Test
    public void saveUserMergesAndAnswersNullForWhatWasNeverStored() {
        assertNull(SessionStore.getInstance(context).getAccount());
        OrderParams first = user("player01", "secret01");
        first.setParamJ("10001");
        first.setParamO("13812345678");
        SessionStore.saveUser(context, first);
        SessionStore.saveUser(context, user(null, "secret02"));

        SessionStore store = SessionStore.getInstance(context);
        assertEquals("10001", store.getUid());
        assertEquals("player01", store.getAccount());
        assertEquals("secret02", store.getPassword());
        assertEquals("13812345678", store.getPhone());
        assertNull(store.getToken());
        assertEquals("", SessionStore.loadUser(context).getParamU());
    }

    @Test
    public void recentUsersComeNewestFirstWithoutRepeats() {
        assertNull(SessionStore.loadNearestUser(context, 0).getParamK());
        assertEquals("-1", SessionStore.getNoRepeatCount(context));
        for (String account : new String[] { "playerA1", "playerB1", "playerA1", "playerC1" }) {
            SessionStore.saveNearestUser(context, user(account, account + "pw"));
        }
        assertEquals("playerC1", SessionStore.loadNearestUser(context, 0).getParamK());
        assertEquals("playerA1", SessionStore.loadNearestUser(context, 1).getParamK());
        assertEquals("playerB1", SessionStore.loadNearestUser(context, 2).getParamK());
        assertEquals("3", SessionStore.getNoRepeatCount(context));

        SessionStore.updateNearestUser(context, user("playerC1", "changed1"));
        assertEquals("changed1", SessionStore.loadNearestUser(context, 0).getParamL());
        assertEquals("3", SessionStore.getNoRepeatCount(context));
    }

    @Test
    public void encryptionRoundTripsOnlyWithItsKey() {
        AesUtil aes = new AesUtil();
        String hex = aes.encryptToHex("player01" + "1700000000000", "CHANGE_ME_16CHAR");
        assertTrue(hex.matches("[0-9A-F]+"));
        assertEquals("player011700000000000", aes.decryptHex(hex, "CHANGE_ME_16CHAR"));
        assertNull(aes.decryptHex(hex, SessionStore.encryptKey));
    }
}
