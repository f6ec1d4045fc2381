package com.welsanex.lepucare.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.message.PushAgent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push after consent (J17): the registered device token is kept, and the alias follows the logged-in account. */
@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {
    private Application app;
    private SPUtils sp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sp = SPUtils.getInstance("umeng_push");
        sp.clear(true);
    }

    @Test
    public void initPushKeepsTheRegisteredToken() {
        Bundle meta = new Bundle();
        meta.putString("UMENG_APPKEY", "key");
        meta.putString("UMENG_CHANNEL", "test");
        meta.putString("UMENG_MESSAGE_SECRET", "secret");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        PushHelper.initPush(app);
        String token = sp.getString("device_token");
        assertFalse(token.isEmpty());
        assertEquals(PushAgent.getInstance(app).getRegistrationId(), token);
    }

    @Test
    public void aliasFollowsTheAccount() {
        PushHelper.saveToken(app, "");
        assertEquals("", sp.getString("alias"));
        PushHelper.saveToken(app, "tokenA");
        assertEquals("tokenA", sp.getString("alias"));
        PushHelper.saveToken(app, "tokenB");
        assertEquals("tokenB", sp.getString("alias"));
        PushHelper.deleteUmengAlias(app);
        assertEquals("", sp.getString("alias"));
    }
}
