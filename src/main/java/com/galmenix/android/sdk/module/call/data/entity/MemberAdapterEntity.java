/*
 * Turns a Members object into the flat row list for the member picker: the login user first, then
 * each dependent in list order, then an optional add-member row. Each row's text is the name, or a
 * fixed fallback when the name is empty, followed by a relation label in parentheses. auth copies
 * the user's flag. CallDialog and DialogCallback read position 0 as the user and position n as
 * memberList entry n-1, so this order must not change.
 */
package com.galmenix.android.sdk.module.call.data.entity;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.module.realname.RealNameHelper;
import com.galmenix.android.sdk.uikit.adapter.AdapterEntity;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapterEntity implements AdapterEntity {
    public int itemType;
    public String text;
    public boolean auth;

    public MemberAdapterEntity(int type, String text) {
        this.itemType = type;
        this.text = text;
    }

    public static void addEntity(List<MemberAdapterEntity> container, int itemType, String text) {
        if (container != null) {
            container.add(new MemberAdapterEntity(itemType, text));
        }
    }

    public static List<MemberAdapterEntity> buildList(Context ctx, Members memberList, boolean selectMode) {
        // Every member row gets type 1000, and the add-member row below uses 1001.
        return buildListWithType(ctx, memberList, selectMode,1000);
    }

    public static List<MemberAdapterEntity> buildListWithType(Context ctx, Members memberList, boolean selectMode, int itemType) {
        List<MemberAdapterEntity> list = new ArrayList<>();
        // Without a user no self row is added, so the following rows shift up by one.
        if (memberList != null && memberList.user != null) {
            String self = memberList.user.name;
            if (TextUtils.isEmpty(self)) {
                self = "本人";
            }
            MemberAdapterEntity iStem = new MemberAdapterEntity(itemType, formatMemberTitle(ctx, memberList.user, self))
                    .setAuth(memberList.user.auth);
            list.add(iStem);
        }
        if (memberList != null && memberList.haveList()) {
            for (HHUserPro u : memberList.memberList) {
                String name = u.name;
                if (TextUtils.isEmpty(name)) {
                    name = "未知";
                }
                MemberAdapterEntity item = new MemberAdapterEntity(itemType, formatMemberTitle(ctx, u, name))
                        .setAuth(u.auth);
                list.add(item);
            }
        }
        // Entry for adding a new member
        if (!selectMode && HHConfig.enableAddMember) {
            MemberAdapterEntity item = new MemberAdapterEntity(1001, "添加成员");
            list.add(item);
        }
        return list;
    }

    public static String formatMemberTitle(Context ctx, HHUserPro u, String name) {
        // Example: name "A" with relation label "Spouse" gives "A (Spouse)". The label comes from
        // RealNameHelper, which uses relation and pid.
        return String.format("%s (%s)", name, RealNameHelper.relationOrDefault(ctx, u.relation, u.pid));
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns this so the call can be chained onto the constructor, as buildListWithType does.
     */
    public MemberAdapterEntity setAuth(boolean auth) {
        this.auth = auth;
        return this;
    }
}
