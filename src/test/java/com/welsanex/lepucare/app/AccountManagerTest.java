package com.welsanex.lepucare.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.welsanex.lepucare.constant.Const;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The saved signed-in flag that login sets and logout clears; a fresh install must not count as signed in. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @Test
    public void signedFlagStartsOffAndOutlivesAUserPrefsClear() {
        SPUtils.getInstance(Const.signPrefsName).clear(true);
        assertFalse(AccountManager.isSigned());
        AccountManager.setSigned(true);
        assertTrue(AccountManager.isSigned());
        // Logout clears the user file before it saves the empty user; the flag lives in its own file.
        SPUtils.getInstance(Const.configUserPrefsName).clear(true);
        assertTrue(AccountManager.isSigned());
        AccountManager.setSigned(false);
        assertFalse(AccountManager.isSigned());
    }
}
