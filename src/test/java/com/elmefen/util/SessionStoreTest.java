package com.elmefen.util;

import static org.junit.Assert.*;

import android.content.Context;

import com.elmefen.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored user and the recent-user slots that the login screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SessionStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static User user(String account, String password) {
        User params = new User();
        params.setName(account);
        params.setPassword(password);
        return params;
    }

    @Test
    public void saveUserMergesAndAnswersNullForWhatWasNeverStored() {
        assertNull(SessionStore.getInstance(context).getAccount());
        User first = user("player01", "secret01");
        first.setUid("10001");
        first.setPhone("13812345678");
        SessionStore.saveUser(context, first);
        SessionStore.saveUser(context, user(null, "secret02"));

        SessionStore store = SessionStore.getInstance(context);
        assertEquals("10001", store.getUid());
        assertEquals("player01", store.getAccount());
        assertEquals("secret02", store.getPassword());
        assertEquals("13812345678", store.getPhone());
        assertNull(store.getToken());
        assertEquals("", SessionStore.loadUser(context).getToken());
    }

    @Test
    public void recentUsersComeNewestFirstWithoutRepeats() {
        assertNull(SessionStore.loadNearestUser(context, 0).getName());
        assertEquals("-1", SessionStore.getNoRepeatCount(context));
        for (String account : new String[] { "playerA1", "playerB1", "playerA1", "playerC1" }) {
            SessionStore.saveNearestUser(context, user(account, account + "pw"));
        }
        assertEquals("playerC1", SessionStore.loadNearestUser(context, 0).getName());
        assertEquals("playerA1", SessionStore.loadNearestUser(context, 1).getName());
        assertEquals("playerB1", SessionStore.loadNearestUser(context, 2).getName());
        assertEquals("3", SessionStore.getNoRepeatCount(context));

        SessionStore.updateNearestUser(context, user("playerC1", "changed1"));
        assertEquals("changed1", SessionStore.loadNearestUser(context, 0).getPassword());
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
