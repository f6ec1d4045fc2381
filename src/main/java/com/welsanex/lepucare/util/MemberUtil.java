/*
 * Family-member helpers. listMembers reads members from BodyFatDataParser and stores the default
 * member's FamilyID in Constant.deviceName, or "" when there is none. The current ids are kept
 * through SPTool, and a family's Realm records can be deleted.
 */
package com.welsanex.lepucare.util;

import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Realm;

import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.xutils.common.util.LogUtil;

public class MemberUtil {




    /**
     * The delete runs in an async transaction, so this returns before the rows are gone.
     */
    public static void deleteFamilyRecords(String currentFamilyId) {

        Constant.getRealm().executeTransactionAsync(realm -> {
            deleteRecordsByFamily(currentFamilyId, realm);

        });
        Constant.closeRealm();

    }

    public static String getSavedUserId() {
        return SPTool.getCurrentFamilyId();
    }

    public static String getSavedFamilyId() {
        return SPTool.getCurrentMemberName();
    }

    public static BodyFatUserBean getDefaultMember() {
        return findMemberById(getSavedUserId());
    }

    public static String getDefaultFamilyId() {
        // set defaultMember
        listMembers();
        return Constant.deviceName;
    }


    public static BodyFatUserBean findMemberById(String familyId) {
        for (BodyFatUserBean m : listMembers()) {
            // A null familyId never matches. A member with a null FamilyID throws here.
            if (m.FamilyID.equals(familyId)) {
                return m;
            }
        }
        return null;
    }

    public static List<BodyFatUserBean> listMembers() {
        List<BodyFatUserBean> list = BodyFatDataParser.listUserBeans();
        boolean find = false;
        // The loop does not break, so when several members are flagged default, the last one wins.
        for (BodyFatUserBean m : list) {
            if (m.isDefaultMember()) {
                Constant.deviceName = m.FamilyID;
                find = true;
            }
        }

        if (!find) {
            Constant.deviceName = "";
        }
        return list;
    }

    public static void deleteRecordsByFamily(String familyId, Realm realm) {
        // Matching on the logged-in UserID too leaves other accounts' rows alone.
        realm.where(Record.class)
                .equalTo("UserID", LoginUtil.getUserId())
                .equalTo("FamilyID", familyId)
                .findAll().deleteAllFromRealm();
    }


    public static void setCurrentFamilyId(String familyId) {

        LogUtil.d("currentFamilyId==" + familyId);
        BodyFatDataParser.setCurrentFamilyId(familyId);
        // The same id goes to three places: the parser, Constant.serialNumber and SPTool.
        // getSavedUserId reads the SPTool copy.
        Constant.serialNumber = familyId;
        SPTool.setCurrentFamilyId(familyId);
    }



    public static void saveCurrentMemberId(String memberId) {
        SPTool.setCurrentMemberName(memberId);
    }
}
