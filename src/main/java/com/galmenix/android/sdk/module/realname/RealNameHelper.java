/*
 * Static helpers for the real-name flow. toPreData copies a user profile into a RealNamePreData.
 * The form view uses nameOrDefault, relationOrDefault and appendSegment to build its summary line.
 * Before submitting, the dialog calls matchesRealName, which compares the profile's sex and
 * birthday-derived age with what IdCardUtils reads from the entered ID number.
 */
package com.galmenix.android.sdk.module.realname;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.drug.rx.IdCardUtils;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.realname.data.RealNamePreData;

import java.util.Calendar;

public class RealNameHelper {

    /**
     * A null user gives a null result; every other user gets its fields copied one to one.
     */
    public static RealNamePreData toPreData(HHUserPro userPro) {
        if(userPro == null){
            return null;
        }
        RealNamePreData data = new RealNamePreData()
                .setUuid(userPro.uuid)
                .setName(userPro.name)
                .setSex(userPro.sex)
                .setAccount(userPro.isAccount)
                .setBirthday(userPro.birthday)
                .setCleanVersion(userPro.cleanVersion)
                .setPhone(userPro.phoneNum)
                .setAge(userPro.age)
                .setPid(userPro.pid)
                .setRelation(userPro.relation);
        return data;
    }

    /**
     * Only a null name gets the placeholder string, and an empty string is returned as it is.
     * Without a context the name comes back unchanged, even when it is null.
     */
    public static String nameOrDefault(Context context, String name){
        if(context == null){
            return name;
        }
        if(name == null){
            return context.getResources().getString(R.string.hh_real_name_empty);
        }
        return name;
    }

    /**
     * An empty relation falls back by pid: no pid gives the self label and any pid gives the
     * other-person label. The context must be non-null whenever the relation is empty.
     */
    public static String relationOrDefault(Context context, String relation, String pid){
        if(TextUtils.isEmpty(relation)){
            relation = TextUtils.isEmpty(pid) ? context.getResources().getString(R.string.hh_relation_default_self)
                    : context.getResources().getString(R.string.hh_relation_default_other);
        }
        return relation;
    }

    public static boolean matchesRealName(RealNamePreData data, RealName realName){
        if(data == null || realName == null){
            return false;
        }
        // A profile with no sex skips the gender comparison.
        if(!TextUtils.isEmpty(data.sex) && !TextUtils.equals(data.sex, IdCardUtils.getGenderFromIdCard(realName.idCard))){
            return false;
        }
        // A birthday of zero or less counts as unknown, so the gender check alone decides the
        // result.
        if(data.birthday <= 0){
            return true;
        }
        int idCardAge = IdCardUtils.getAgeFromIdCard(realName.idCard);
        int calAge = calculateAge(data.birthday);
        // Example: an ID age of 40 and a profile age of 43 differ by 3 and match, while 44 would
        // not.
        return Math.abs(idCardAge - calAge)<=3;
    }

    /**
     * Counts whole years from today back to birthDay, given in epoch milliseconds, in the default
     * time zone. Example: with a year difference of 30 and a birth month later than the current
     * month, the result is 29. In the birth month itself it is 29 only while today's day is before
     * the birth day.
     */
    public static int calculateAge(long birthDay) {
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTimeInMillis(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;
        if (age <= 0) {
            age = 0;
        }

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }

        return age;
    }

    /**
     * Puts " | " between parts only when the builder already holds text and the new segment is
     * non-empty, so an empty segment adds no separator. Example: "A", then "", then "B" gives "A |
     * B". A null segment is appended as "null" by StringBuilder.
     */
    public static void appendSegment(StringBuilder builder, String segment){
        if(!TextUtils.isEmpty(builder)&&!TextUtils.isEmpty(segment)){
            builder.append(" | ");
        }
        builder.append(segment);
    }
}
