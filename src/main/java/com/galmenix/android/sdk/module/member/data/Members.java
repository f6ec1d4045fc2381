/*
 * Serializable answer of the member list: the signed-in user and the family members on the
 * account.
 */
package com.galmenix.android.sdk.module.member.data;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user and the family members on the account (/user/getMembers).
 */
public class Members implements Serializable {
    public HHUserPro user;
    public List<HHUserPro> memberList;

    public boolean haveList() {
        // False for a null or empty member list.
        return memberList != null && !memberList.isEmpty();
    }

    public boolean canAddMember() {
        // Reads the global HHConfig switch and does not depend on the list.
        return HHConfig.enableAddMember;
    }
}
