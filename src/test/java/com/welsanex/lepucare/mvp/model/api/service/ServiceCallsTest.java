/*
 * Runs the app's own model classes against StandInServer under Robolectric, so requests built by
 * the running Application's repository manager reach the server and their replies come back
 * parsed. The server starts once for the class. Before each test a new account is created in its
 * Store, and a token issued for it is saved through LoginUtil, so every model call goes out as
 * that user. Each test writes local Realm records and raw files, then drives uploads, syncs and
 * deletes through the models and asserts on the server's answers. After each test the O2 Realm and
 * the ZxRecord table are emptied, so no record carries over into the next test.
 */
package com.welsanex.lepucare.mvp.model.api.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.FileIOUtils;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.db.realm.RealmManager;
import com.welsanex.lepucare.ble.bean.data.FatMemberAllListBean;
import com.welsanex.lepucare.mvp.model.BeanO2RingRecordSyncedResult;
import com.welsanex.lepucare.mvp.model.MyModel;
import com.welsanex.lepucare.mvp.model.ZxEcgRecordModel;
import com.welsanex.lepucare.mvp.model.ZxHealthModel;
import com.welsanex.lepucare.constant.Const;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.lib.duoek.utils.Constant;
import com.welsanex.lepucare.mvp.model.O2RingRecordModel;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import io.realm.Realm;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.core.Constants;
import me.jessyan.armscomponent.commonservice.user.bean.User;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Calls through the Retrofit setup the running Application builds (MVPArms AppComponent's repository manager):
 * the signed JSON API of CommonService, and the old form API of O2Service that RetrofitUrlManager sends to the
 * host of the "in" domain.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCallsTest {

    private Application app;
    private IRepositoryManager repository;
    /**
     * The account created for the current test; its id is saved as the local UserID and set as the
     * owner of the records the upload tests write.
     */
    private Store.Account account;

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class; stopServer stops it after the last test.
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // The repository manager comes from the AppComponent the running Application built, so the
        // services use the same Retrofit setup as the app.
        repository = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager();
        Store store = StandInServer.store();
        account = store.createAccount("13800001111", "secret1", null);
        account.profile.nickName = "Lin";
        User user = new User();
        user.UserID = String.valueOf(account.id);
        // The token is issued by the server's Store, so the server recognises it; saving it with
        // the account id through LoginUtil makes the models send their requests as this user.
        user.LoginToken = store.issueToken(account);
        LoginUtil.saveUser(app, user);
    }

    @After
    public void clearRealm() {
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        // Everything in the O2 Realm is deleted, including the O2RingRecord saved by the upload
        // test, so a record written in one test is never seen in the next.
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
        realm = Constant.getRealm();
        // Only the ZxRecord table is cleared in the realm from Constant; its other tables are left
        // as they are.
        realm.executeTransaction(r -> r.delete(ZxRecord.class));
        realm.close();
    }

    @Test
    public void signedCommonServiceCallGetsTheUsersProfile() {
        // blockingFirst waits for the first emission of the Rx chain, so the assertions run only
        // after the HTTP reply has been parsed.
        NewBaseResponse<FatMemberAllListBean> reply = new MyModel(repository).getUserInfo().blockingFirst();

        // The server's message is the assertion text, so a refusal shows why; the nickname set on
        // the profile in signIn must come back, showing the profile was read for the token's
        // account.
        assertTrue(reply.getMessage(), reply.isSuccess(false));
        assertEquals("Lin", reply.getData().getNickName());
        assertEquals("13800001111", reply.getData().getPhone());
    }

    @Test
    public void oldO2UploadSyncAndDeleteGoToTheInDomain() throws Exception {
        String name = "O2Ring_20261212223000.dat";
        byte[] data = {1, 2, 3, 4, 5, 6, 7, 8};
        // The file is written under o2ringOxyPath with the record's original file name, and these
        // same eight bytes are later read back from the server's file URL; the assertion guards
        // the write itself.
        assertTrue(FileIOUtils.writeFileFromBytesByStream(Constants.PATH.o2ringOxyPath + name, data));
        O2RingRecord record = new O2RingRecord();
        record.setOriginalFileName(name);
        record.setSerialNumber("2011A0001");
        record.setFamilyID("-1");
        record.setUserID(String.valueOf(account.id));
        record.setStartTime(1765578600000L);
        record.setRecordDuration(28800);
        record.setFileDownloaded(true);
        // saveOrUpdate stores the record in the O2 Realm, which clearRealm empties after the test.
        O2RingRecord.saveOrUpdate(record);
        O2RingRecordModel model = new O2RingRecordModel(repository);

        // The answer's Result holds both a list and a DetailInfo record; on a first upload the
        // stored record is read from DetailInfo, and its FileUrl must serve the exact local bytes.
        BaseResponse<List<BeanO2RingRecordSyncedResult>, O2RingRecord> created = model.upload(1, "Lin").blockingFirst();
        assertEquals(200, created.getStatus());
        O2RingRecord onServer = created.getResult().getDetailInfo();
        assertEquals(name, onServer.getOriginalFileName());
        // The URL is opened directly rather than through Retrofit, to prove the server kept the
        // file content unchanged.
        try (InputStream in = new URL(onServer.getFileUrl()).openStream()) {
            assertArrayEquals(data, in.readAllBytes());
        }

        // The sync asks for family "-1", the record's FamilyID; exactly one record must come back,
        // carrying the server's id and the uploaded 28800 duration.
        List<O2RingRecord> synced = model.syncHttpRecord("-1", 1, null, 1).blockingFirst().getResult().getListInfo();
        assertEquals(1, synced.size());
        assertEquals(onServer.getOximeterID(), synced.get(0).getOximeterID());
        assertEquals(28800, synced.get(0).getRecordDuration());

        // The same file again is known: the server answers the stored record in ListInfo.
        O2RingRecord.saveOrUpdate(record);
        BaseResponse<List<BeanO2RingRecordSyncedResult>, O2RingRecord> again = model.upload(1, "Lin").blockingFirst();
        // The list entry's OximeterID is compared in string form to the first answer's id; the
        // sync that follows still lists one record, so no duplicate was stored.
        assertEquals(onServer.getOximeterID(), String.valueOf(again.getResult().getListInfo().get(0).getOximeterID()));
        assertEquals(1, model.syncHttpRecord("-1", 1, null, 1).blockingFirst().getResult().getListInfo().size());

        // Delete is given the id the server assigned, not a local one.
        assertEquals(200, model.deleteRecord(onServer.getOximeterID()).blockingFirst().getStatus());
        // The app asks with getDeleteData=1, so the record comes back marked deleted.
        assertEquals(1, model.syncHttpRecord("-1", 1, null, 1).blockingFirst().getResult().getListInfo().get(0).getRecordIsDeleted());
    }

    @Test
    public void oldZxUploadIsListedBack() {
        // The serial number and raw name set here also make up the file path written below, and
        // the server lists them back as SerialNumber and OriginalFileName.
        ZxRecord record = new ZxRecord();
        record.setId(7);
        record.setSerialNumber("ZX2001");
        record.setFileName("20261212223000");
        record.setRawZxFilename("20261212223000.zx");
        record.setUserID(String.valueOf(account.id));
        record.setStartTime(1765578600000L);
        record.setFileDownloaded(true);
        ZxRecord.saveOrUpdate(record);
        byte[] data = {9, 8, 7, 6};
        assertTrue(FileIOUtils.writeFileFromBytesByStream(Const.PATH.ZX_RAW + "ZX2001/20261212223000.zx", data));

        // uploadEcg takes no arguments, so it works from the ZxRecord saved in Realm; the 200
        // status is the only check on the upload itself.
        assertEquals(200, new ZxHealthModel(repository).uploadEcg().blockingFirst().getStatus());

        // Listing through a different model shows the upload was stored under this account.
        List<ZxRecord> listed = new ZxEcgRecordModel(repository).syncZxEcgList(null, 1).blockingFirst().getResult().getListInfo();
        assertEquals(1, listed.size());
        assertEquals("20261212223000.zx", listed.get(0).getOriginalFileName());
        assertEquals("ZX2001", listed.get(0).getSerialNumber());
    }
}
