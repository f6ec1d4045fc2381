/*
 * Mutable holder for the profile values that pre-fill the form and feed matchesRealName. Each
 * setter assigns one field and returns this, so toPreData can chain the setters.
 */
package com.galmenix.android.sdk.module.realname.data;

public class RealNamePreData {

    public String name;
    public String sex;
    /**
     * Display text rather than a number; the view shows it as given.
     */
    public String age;
    /**
     * Epoch milliseconds, as read by calculateAge. The default 0 means unknown and makes
     * matchesRealName skip the age check.
     */
    public long birthday = 0L;
    public boolean account = false;
    public long uuid;
    public int cleanVersion;
    public String phone;
    /**
     * An empty pid makes relationOrDefault choose the self label.
     */
    public String pid;
    public String relation;

    public RealNamePreData setAccount(boolean account) {
        this.account = account;
        return this;
    }

    public RealNamePreData setAge(String age) {
        this.age = age;
        return this;
    }

    public RealNamePreData setBirthday(long birthday) {
        this.birthday = birthday;
        return this;
    }

    public RealNamePreData setCleanVersion(int cleanVersion) {
        this.cleanVersion = cleanVersion;
        return this;
    }

    public RealNamePreData setName(String name) {
        this.name = name;
        return this;
    }

    public RealNamePreData setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public RealNamePreData setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public RealNamePreData setRelation(String relation) {
        this.relation = relation;
        return this;
    }

    public RealNamePreData setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public RealNamePreData setUuid(long uuid) {
        this.uuid = uuid;
        return this;
    }
}
