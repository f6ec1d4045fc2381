/*
 * Tracks who is in an audio/video room: joined IDs, IDs that have left, invited doctors keyed by
 * ID, and a main member kept apart from the in-room list. join and leave move an ID between the
 * two lists, and leave also drops it from the doctors map and the main slot. getNextMain reports
 * the uuid of one invited doctor, or null when none is invited.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import android.text.TextUtils;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 这个针对音视频房间设计的实体类，负责成员管理
 * 1，区分房内成员与已离开成员
 * 2，医生成员管理
 */

public class RoomMembers implements Serializable {

    private final List<String> mInRoomList = new ArrayList<>();
    private final List<String> mLeavedList = new ArrayList<>();

    public Map<String, HHDoctorInfo> mInviteDoctors = new HashMap<>();

    private String mainMember = null;

    public void clear() {
        mInRoomList.clear();
        mLeavedList.clear();
        mInviteDoctors.clear();
        mainMember = null;
    }

    public boolean find(String memberID) {
        return mInRoomList.contains(memberID);
    }

    public List<String> getInRoomList() {
        return mInRoomList;
    }

    public String getMainMember() {
        return mainMember;
    }

    public String getNextMain() {
        HHDoctorInfo doctor = nextDoctor();
        return doctor == null ? null : String.valueOf(doctor.login.uuid);
    }

    public boolean isDoctor(String memberID) {
        return mInviteDoctors.keySet().contains(memberID);
    }

    public boolean isEmpty() {
        return mInRoomList.isEmpty();
    }

    public boolean isLeaved(String memberID) {
        return mLeavedList.contains(memberID);
    }

    /**
     * This both tests and resets: a match clears the main member. TextUtils.equals treats two
     * nulls as equal, so null returns true while no main member is set.
     */
    public boolean isMainLeave(String memberID) {
        if (TextUtils.equals(memberID, mainMember)) {
            mainMember = null;
            return true;
        }
        return false;
    }

    public void join(String memberID) {
        mInRoomList.add(memberID);
        mLeavedList.remove(memberID);
    }

    public void leave(String memberID) {
        mInRoomList.remove(memberID);
        mLeavedList.add(memberID);
        mInviteDoctors.remove(memberID);
        if (TextUtils.equals(memberID, mainMember)) mainMember = null;
    }

    /**
     * HashMap iteration order is unspecified, so this returns some invited doctor, not necessarily
     * the earliest invited.
     */
    public HHDoctorInfo nextDoctor() {
        Set<String> ids = mInviteDoctors.keySet();
        if (ids.iterator().hasNext())
            return mInviteDoctors.get(ids.iterator().next());
        return null;
    }

    public int roomMemberSize() {
        return mInRoomList.size();
    }

    /**
     * The main member is removed from the in-room list and the doctors map, so find, isEmpty and
     * roomMemberSize count only the other members.
     */
    public void setMainMember(String mainMember) {
        Logger.d("setMainMember - " + mainMember);
        mInRoomList.remove(mainMember);
        mInviteDoctors.remove(mainMember);
        this.mainMember = mainMember;
    }

}
