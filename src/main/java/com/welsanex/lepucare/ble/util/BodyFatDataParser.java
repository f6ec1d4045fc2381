/*
 * Keeps the logged-in account's body-fat members and measurement records in the LitePal database,
 * and builds the label, color and icon tables that describe a measured value. The static methods
 * read and write BodyFatUserBean rows keyed by UserID and FamilyID, and BodyFatItem rows keyed by
 * masterUserId and fatLable. The selected member's family id is kept in shared preferences under
 * currentFamilyId and defaults to "-1", the FamilyID the self row is saved under. Every
 * BodyFatItem query reads that value, so setCurrentFamilyId must run first to switch member. The
 * instance methods return new arrays of string, color and mipmap resources on each call;
 * comma-separated boundaries from joinJsonArray can be read back by parseDoubleArray and given,
 * with a label table, to getLabelByRange or getRangeIndex to pick a band.
 */
package com.welsanex.lepucare.ble.util;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.LoginUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonservice.user.bean.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 对应于脂肪数据，需要访问本地数据库的逻辑
 */
public class BodyFatDataParser {


    /**
     * Loads every member row of the logged-in user through listUserBeans and scans them in memory,
     * returning the first whose FamilyID equals familyId, or null when none does. familyId must
     * not be null, since equals is called on it; "-1" finds the self row written by
     * saveSelfUserBean or saveUserBean. Unlike loadUserBeanByFamilyId, the matching is done in
     * Java and not in the SQL query.
     */
    public static BodyFatUserBean findUserBeanByFamilyId(String familyId) {
        List<BodyFatUserBean> list = listUserBeans();
        for (int i = 0, size = list.size(); i < size; i++) {
            BodyFatUserBean ub = list.get(i);
            if (familyId.equals(ub.FamilyID)) {
                return ub;
            }
        }
        return null;
    }


    /**
     * Builds an object with age, height and gender, taken from the current member's row through
     * the bean's own getters. It returns null when getCurrentUserBean finds no row or when a put
     * fails, so callers must check for null before using it. The object is logged as JSON before
     * it is returned.
     */
    public static JSONObject buildFatScaleJson() {
        BodyFatUserBean ub = getCurrentUserBean();
        if (ub == null) {
            return null;
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("age", ub.getFatScaleAge());
            jo.put("height", ub.getFatScaleHeight());
            jo.put("gender", ub.getFatScaleGenger());

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        LogUtils.json(new Gson().toJson(jo));
        return jo;
    }


    /**
     * The current member is the row for the logged-in user id and the family id stored in
     * preferences; when nothing is stored, this is the self row under "-1". It returns null when
     * no row matches, for instance before saveSelfUserBean has run.
     */
    public static BodyFatUserBean getCurrentUserBean() {
        return LitePal.where("UserID = ? and FamilyID = ? ", LoginUtil.getUserId(), getCurrentFamilyId()).findFirst(BodyFatUserBean.class);
    }

    /**
     * Falls back to "-1" when no member was ever selected, which is the FamilyID given to the
     * logged-in user's own row, so the self record is the default member.
     */
    public static String getCurrentFamilyId() {
        return SPUtils.getInstance(Const.SP_NAME).getString("currentFamilyId", "-1");
    }

    /**
     * Same query as getCurrentUserBean, but with a given family id instead of the stored one; the
     * database does the matching, so there is no in-memory scan as in findUserBeanByFamilyId.
     */
    public static BodyFatUserBean loadUserBeanByFamilyId(String familyId) {
        return LitePal.where("UserID = ? and FamilyID = ? ", LoginUtil.getUserId(), familyId).findFirst(BodyFatUserBean.class);
    }

    /**
     * Maps the user's Gender text to the code stored in BodyFatUserBean.Sex: null or empty gives
     * 0, "0" becomes 1, and any other number is kept, so "2" stays 2. A non-empty Gender must be
     * numeric, otherwise Integer.parseInt throws NumberFormatException.
     */
    public static int getSexCode(User user) {
        if (StringUtils.isEmpty(user.Gender)) {
            return 0;
        }
        int sex = Integer.parseInt(user.Gender);
        return sex == 0 ? 1 : sex;
    }

    /**
     * Removes every member row of the logged-in user, the self row included; BodyFatItem records
     * are not touched by this call.
     */
    public static void deleteUserBeans() {
        LitePal.deleteAll(BodyFatUserBean.class, "UserID = ?   ", LoginUtil.getUserId());
    }

    /**
     * 当前成员最早一条记录的日期，无记录时为今天
     */
    public static String getEarliestRecordDate() {
        // Takes the oldest record by timeStamp for the logged-in user and the current member; the
        // member's family id is matched against the fatLable column.
        BodyFatItem item = LitePal.where("masterUserId = ?  and fatLable  = ?   ", LoginUtil.getUserId(), getCurrentFamilyId())
                .order("timeStamp asc").limit(1).findFirst(BodyFatItem.class);
        if (item != null) {
            // timeStamp is read as epoch milliseconds and formatted as yyyy-MM-dd in the default
            // time zone and locale; countRecordsOnDate expects this same date shape, so the result
            // can be passed to it.
            return TimeUtils.date2String(new Date(item.timeStamp), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        }
        // With no record, today's date in the same format is returned, so the result is never
        // null.
        return TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    /**
     * 当前成员的资料是否完整；本人需有生日、性别和身高
     */
    public static boolean isCurrentMemberInfoComplete() {
        // Without a row for the current member, the info counts as incomplete.
        BodyFatUserBean ub = getCurrentUserBean();
        if (ub == null) {
            return false;
        }
        // Only the self row ("-1") is checked field by field, and the check uses the logged-in
        // User object, not the saved row; any other member that has a row counts as complete.
        if ("-1".equals(ub.FamilyID)) {
            User currentUser = LoginUtil.getUser();
            // Birth date, gender and height must be non-empty, gender must not be "0", and height
            // must parse to a non-zero integer; a height such as "170.5" makes Integer.parseInt
            // throw NumberFormatException instead of returning false.
            return !StringUtils.isEmpty(currentUser.DateBirth) && !StringUtils.isEmpty(currentUser.Gender) && !StringUtils.isEmpty(currentUser.Height)
                    && !"0".equals(currentUser.Gender) && Integer.parseInt(currentUser.Height) != 0;
        }
        return true;
    }

    /**
     * 将当前登录用户保存为本地成员
     */
    public static void saveSelfUserBean() {
        // Copies the logged-in user into a member row whose fatUserID and FamilyID are both "-1";
        // when no user is logged in, nothing is written.
        String currentUserId = LoginUtil.getUserId();
        BodyFatUserBean ub = new BodyFatUserBean();
        User currentUser = LoginUtil.getUser();
        if (currentUser == null) {
            return;
        }
        ub.fatUserID = "-1";
        ub.FileUrl = currentUser.Avatar;
        ub.defaultStatus = currentUser.defaultStatus;

        ub.FamilyID = "-1";
        ub.UserID = currentUserId;
        ub.memberName = currentUser.NickName;
        ub.DateBirth = currentUser.DateBirth;
        // Sex is stored as text from getSexCode: a Gender of "0" is stored as "1", and an empty
        // Gender as "0".
        ub.Sex = getSexCode(currentUser) + "";

        ub.Height = currentUser.Height;
        ub.Weight = currentUser.Weight;

        // saveOrUpdate updates the row that matches the user id and family id "-1" if one exists
        // and inserts one otherwise, so repeated calls keep a single self row.
        ub.saveOrUpdate("UserID = ? and FamilyID =  ? ", LoginUtil.getUserId(), "-1");

    }

    /**
     * Same mapping as saveSelfUserBean, but from the User passed in; UserID still comes from
     * LoginUtil, so the row is always filed under the login id. A null user writes nothing.
     */
    public static void saveUserBean(User currentUser) {
        if (currentUser == null) {
            return;
        }
        BodyFatUserBean ub = new BodyFatUserBean();
        ub.fatUserID = "-1";
        ub.FileUrl = currentUser.Avatar;
        ub.defaultStatus = currentUser.defaultStatus;

        ub.FamilyID = "-1";
        ub.UserID = LoginUtil.getUserId();
        ub.memberName = currentUser.NickName;
        ub.DateBirth = currentUser.DateBirth;
        ub.Sex = getSexCode(currentUser) + "";

        ub.Height = currentUser.Height;
        ub.Weight = currentUser.Weight;

        ub.saveOrUpdate("UserID = ? and FamilyID =  ? ", LoginUtil.getUserId(), "-1");
    }

    /**
     * getCurrentUserBean and every BodyFatItem query read this value, so calling this switches the
     * member they work on; no check is made that a row with this family id exists.
     */
    public static void setCurrentFamilyId(String familyId) {
        SPUtils.getInstance(Const.SP_NAME).put("currentFamilyId", familyId);
    }


    /**
     * Rewrites defaultStatus on the logged-in user's member rows. With status "1", the matching
     * family becomes the only default: it gets "1" and every other row gets "0". Any other status
     * is set only on the matching row and leaves the rest unchanged. Example: with rows A(1) and
     * B(0), the call (B, "1") gives A(0), B(1), while (B, "0") leaves A(1), B(0). Both the map
     * step and the subscriber are scheduled on the main thread, so the database work runs there.
     */
    public static void setDefaultStatus(String familyId, String status) {
        Observable.just(0).map(new Function<Integer, List<BodyFatUserBean>>() {
            @Override
            public List<BodyFatUserBean> apply(Integer integer) throws Exception {
                List<BodyFatUserBean> list = listUserBeans();

                List<BodyFatUserBean> ub2List = new ArrayList<>();

                for (int i = 0, size = list.size(); i < size; i++) {
                    BodyFatUserBean ub = list.get(i);
                    if ("1".equals(status)) {
                        if (familyId.equals(ub.FamilyID)) {
                            ub.defaultStatus = "1";
                        } else {
                            ub.defaultStatus = "0";
                        }
                    } else {
                        if (familyId.equals(ub.FamilyID)) {
                            ub.defaultStatus = status;
                        }
                    }
                    // Each updated row is copied with the BodyFatUserBean copy constructor; the
                    // subscriber saves these copies, not the loaded objects.
                    ub2List.add(new BodyFatUserBean(ub));
                }
                return ub2List;
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BodyFatUserBean>>() {
                    @Override
                    public void accept(List<BodyFatUserBean> bodyFatUserBeans) throws Exception {
                        // The user's rows are replaced wholesale: all of them are deleted and the
                        // copies saved again, so afterwards the row set is exactly the list built
                        // in the map step.
                        LitePal.deleteAll(BodyFatUserBean.class, "UserID = ?   ", LoginUtil.getUserId());
                        LitePal.saveAll(bodyFatUserBeans);
                    }
                });
    }


    /**
     * Exact match on timeStamp for the logged-in user and the current member; the long is passed
     * as text because the where arguments are strings. A timestamp of 0 is matched literally here,
     * unlike in getFatItemByTimestamp.
     */
    public static BodyFatItem findFatItemByTimestamp(long timestamp) {
        return LitePal.where("masterUserId = ? and fatLable  = ? and timeStamp = ?   ", LoginUtil.getUserId(), getCurrentFamilyId(), timestamp + "").findFirst(BodyFatItem.class);
    }

    /**
     * timestamp 为 0 时返回当前成员最新的一条记录
     */
    public static BodyFatItem getFatItemByTimestamp(long timestamp) {
        // 0 means "latest": the newest record by timeStamp is returned instead of an exact match,
        // or null if the member has no records.
        if (timestamp == 0) {
            return LitePal.where("masterUserId = ? and fatLable = ?   ", LoginUtil.getUserId(), getCurrentFamilyId()).order("timeStamp desc").findFirst(BodyFatItem.class);
        }
        // For any other value, this is the same exact-match query as findFatItemByTimestamp.
        return LitePal.where("masterUserId = ? and fatLable = ? and timeStamp = ?   ", LoginUtil.getUserId(), getCurrentFamilyId(), timestamp + "").findFirst(BodyFatItem.class);
    }


    /**
     * 统计当前成员在指定日期的记录数
     */
    public static int countRecordsOnDate(String dateStr) {

        // The day becomes a closed range from its first to its last second: a day string D gives D
        // + " 00:00:00" and D + " 23:59:59".
        String startStr = dateStr + " 00:00:00";
        String endStr = dateStr + " 23:59:59";
        try {
            // Both bounds are parsed with CustomUtils.dateTimeFormat, so dateStr must match that
            // format's date part, as the yyyy-MM-dd text from getEarliestRecordDate does; getTime
            // gives epoch milliseconds that can be compared with timeStamp.
            long startTime = CustomUtils.dateTimeFormat.parse(startStr).getTime();
            long endTime = CustomUtils.dateTimeFormat.parse(endStr).getTime();
            // Counts the current member's rows with startTime <= timeStamp <= endTime; the bounds
            // are passed as text.
            return LitePal
                    .where("masterUserId = ? and fatLable = ? and timeStamp  <= ? and timeStamp >= ?   ", LoginUtil.getUserId(), getCurrentFamilyId(), endTime + "", startTime + "")
                    .order("timeStamp asc")
                    .count(BodyFatItem.class);
        } catch (Exception e) {
            // Any failure, such as text the format cannot parse, yields 0, so 0 means either no
            // records or unreadable input.
            return 0;
        }
    }


    /**
     * All member rows of the logged-in user, in the database's default order;
     * findUserBeanByFamilyId and setDefaultStatus both start from this list.
     */
    public static List<BodyFatUserBean> listUserBeans() {
        return LitePal.where("UserID  = ?", LoginUtil.getUserId()).find(BodyFatUserBean.class);
    }


    /**
     * 按序号 1..9 取对应的标签文字，其他序号返回占位文字
     */
    public String getLabelByIndex(int index) {

        // Slot 0 is a filler, so an index maps straight to its slot: index 1 reads labels[1] and
        // index 9 reads labels[9]. getLabelIdsIndexed returns the same nine ids in the same order,
        // where position k belongs to index k + 1.
        final int[] labels = {
                0,
                R.string.str_0170,
                R.string.str_016f,
                R.string.str_0174,
                R.string.str_0171,
                R.string.str_0175,
                R.string.str_0176,
                R.string.str_0172,
                R.string.str_0173,
                R.string.str_016e
        };

        // The range check keeps the filler 0 away from getString; an index of 0, 10 or below zero
        // falls through to str_074a, the text isPlaceholder tests for.
        if (index >= 1 && index <= 9) {
            return Utils.getApp().getResources().getString(labels[index]);
        }

        return Utils.getApp().getResources().getString(R.string.str_074a);
    }



    /**
     * Resolves five colorStateIndicator colors (02, 03, 05, 06, 07) to color ints; getColorsR
     * holds the same five as unresolved ids.
     */
    public int[] getColorPalette5() {
        return new int[]{
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_02),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_03),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_05),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_06),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_07)
        };
    }


    /**
     * The same nine string ids as getLabelByIndex without its filler slot, so position 0
     * corresponds to index 1.
     */
    public int[] getLabelIdsIndexed() {
        return new int[]{
                R.string.str_0170,
                R.string.str_016f,
                R.string.str_0174,
                R.string.str_0171,
                R.string.str_0175,
                R.string.str_0176,
                R.string.str_0172,
                R.string.str_0173,
                R.string.str_016e
        };
    }

    /**
     * Five resolved label texts that getLabelForValueX1 passes to getLabelByRange; all five are
     * used only when the boundary array has six values.
     */
    public String[] getLabelsA() {
        return new String[]{
                Utils.getApp().getResources().getString(R.string.str_09bc),
                Utils.getApp().getResources().getString(R.string.str_09c5),
                Utils.getApp().getResources().getString(R.string.str_09c7),
                Utils.getApp().getResources().getString(R.string.str_09bf),
                Utils.getApp().getResources().getString(R.string.str_09c4)
        };

    }


    /**
     * Delegates to getColorsJ, so the result is colorStateIndicator 02, 03 and 04 resolved.
     */
    public int[] getDefaultColorPalette() {
        return getColorsJ();
    }


    /**
     * Resolved labels for getLabelForValueX2; they are the same three ids as getLabelsJ and
     * getLabelsB1, and as the id table getColorIdsK.
     */
    public String[] getLabelsThree() {
        return new String[]{
                Utils.getApp().getResources().getString(R.string.str_09c1),
                Utils.getApp().getResources().getString(R.string.str_09c5),
                Utils.getApp().getResources().getString(R.string.str_09bd)
        };
    }

    /**
     * Looks value up in the three getLabelsE texts; with numbers {a, b, c}, a value below b gets
     * the first, one in [b, c) the second, and one at c or above the third.
     */
    public String getLabelForValue(double[] numbers, double value) {
        return getLabelByRange(numbers, getLabelsE(), value);
    }


    /**
     * Like getLabelsThree, but with str_09c0 in the middle; getLabelIdsThree holds its ids in the
     * same order.
     */
    public String[] getLabelsThreeAlt() {
        return new String[]{
                Utils.getApp().getResources().getString(R.string.str_09c1),
                Utils.getApp().getResources().getString(R.string.str_09c0),
                Utils.getApp().getResources().getString(R.string.str_09bd)
        };
    }

    /**
     * Resolved form of getLabelIdsF, used by getLabelForValue.
     */
    public String[] getLabelsE() {
        return new String[]{
                Utils.getApp().getResources().getString(R.string.str_0681),
                Utils.getApp().getResources().getString(R.string.str_09c0),
                Utils.getApp().getResources().getString(R.string.str_09bd)
        };
    }


    public int[] getLabelIdsThree() {
        return new int[]{
                R.string.str_09c1, R.string.str_09c0, R.string.str_09bd
        };
    }


    /**
     * These numbers equal the suffixes of colorStateIndicator_02 to 04 in getColorIdsG and
     * ic_value_p2 to p4 in getColorIdsH, so position k lines up across the three tables.
     */
    public int[] getLevelCodes234() {
        return new int[]{
                2,
                3,
                4
        };
    }


    public int[] getLabelIdsF() {
        return new int[]{
                R.string.str_0681,
                R.string.str_09c0,
                R.string.str_09bd
        };
    }


    /**
     * 返回 value 所在区间的序号
     */
    public int getRangeIndex(double[] numbers, double value) {
        // 0 is returned for a null or empty array, and whenever value fits no band and stays below
        // maxNum.
        int index = 0;
        if (numbers == null || numbers.length == 0) {
            return index;
        }
        // maxNum starts at 0 and is raised to numbers[i] only while it is below numbers[i - 1];
        // for an ascending array with a positive first entry, this leaves it at numbers[1].
        double maxNum = 0;
        for (int i = 0; i < numbers.length; i++) {
            if (i >= 1) {
                if (maxNum < numbers[i - 1]) {
                    maxNum = numbers[i];
                }
                // Bands are half-open, [numbers[i - 1], numbers[i]), and the first band that holds
                // value wins. With {10, 20, 30}, 15 gives 0 and 20 gives 1.
                if (value >= numbers[i - 1] && value < numbers[i]) {
                    return i - 1;
                }
            }
        }
        // 大于最后一个数值，匹配最后一个区间
        if (value >= maxNum) {
            // With {10, 20, 30}, 35 fits no band but is at least maxNum 20, so it gets 1, the last
            // band; 5 is below 20 and stays at 0.
            index = numbers.length - 2;
        }
        return index;
    }


    /**
     * Color resource ids, not resolved colors; getColorsJ resolves the same three.
     */
    public int[] getColorIdsG() {
        return new int[]{
                R.color.colorStateIndicator_02,
                R.color.colorStateIndicator_03,
                R.color.colorStateIndicator_04
        };
    }


    /**
     * Mipmap ids p2 to p4, matching getColorIdsG position by position.
     */
    public int[] getColorIdsH() {
        return new int[]{
                R.mipmap.ic_value_p2,
                R.mipmap.ic_value_p3,
                R.mipmap.ic_value_p4,
        };
    }

    public int[] getDefaultColorPalette2() {
        return getColorsJ();
    }


    /**
     * String ids that differ from getLabelIdsF only in the third entry, str_03e9 instead of
     * str_09bd.
     */
    public int[] getLabelIdsI() {
        return new int[]{
                R.string.str_0681,
                R.string.str_09c0,
                R.string.str_03e9
        };
    }

    /**
     * Picks one of the three getLabelsJ texts through getLabelByRange.
     */
    public String getLabelForValueI(double[] numbers, double value) {
        return getLabelByRange(numbers, getLabelsJ(), value);
    }

    public String[] getLabelsJ() {
        return new String[]{
                Utils.getApp().getResources().getString(R.string.str_09c1),
                Utils.getApp().getResources().getString(R.string.str_09c5),
                Utils.getApp().getResources().getString(R.string.str_09bd)
        };
    }

    /**
     * These are string ids, not colors: the unresolved form of getLabelsJ, in the same order.
     */
    public int[] getColorIdsK() {
        return new int[]{
                R.string.str_09c1,
                R.string.str_09c5,
                R.string.str_09bd
        };
    }


    /**
     * Resolved colors 02, 03 and 06; getColorIdsM holds the same three as ids.
     */
    public int[] getColorPaletteL() {
        return new int[]{
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_02),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_03),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_06)
        };
    }


    public int[] getColorIdsM() {
        return new int[]{
                R.color.colorStateIndicator_02,
                R.color.colorStateIndicator_03,
                R.color.colorStateIndicator_06
        };
    }

    /**
     * Mipmaps p2, p3 and p6, with the same suffixes as getColorIdsM and getLevelCodes236.
     */
    public int[] getColorIdsN() {
        return new int[]{
                R.mipmap.ic_value_p2,
                R.mipmap.ic_value_p3,
                R.mipmap.ic_value_p6,
        };
    }


    /**
     * Four color ids, 02, 03, 06 and 07: the id form of getColorsP and getColorsD, with the same
     * suffixes as getLevelCodes2367.
     */
    public int[] getColorIdsO() {
        return new int[]{
                R.color.colorStateIndicator_02,
                R.color.colorStateIndicator_03,
                R.color.colorStateIndicator_06,
                R.color.colorStateIndicator_07
        };
    }

    /**
     * Picks one of the three getLabelsP texts through getLabelByRange.
     */
    public String getLabelForValueO(double[] numbers, double value) {
        return getLabelByRange(numbers, getLabelsP(), value);
    }

    /**
     * Resolves through the application context's getColor, not through Resources.getColor as the
     * other palettes do; the four indicator colors are the same as in getColorsD.
     */
    public int[] getColorsP() {
        return new int[]{
                Utils.getApp().getColor(R.color.colorStateIndicator_02),
                Utils.getApp().getColor(R.color.colorStateIndicator_03),
                Utils.getApp().getColor(R.color.colorStateIndicator_06),
                Utils.getApp().getColor(R.color.colorStateIndicator_07)
        };
    }

    public String[] getLabelsP() {
        return new String[]{
                Utils.getApp().getResources().getString(R.string.str_09ba),
                Utils.getApp().getResources().getString(R.string.str_09c5),
                Utils.getApp().getResources().getString(R.string.str_09b8)
        };
    }


    /**
     * Mipmaps for the four levels of getLevelCodes2367; same contents as getColorIdsF.
     */
    public int[] getColorIdsQ() {
        return new int[]{
                R.mipmap.ic_value_p2,
                R.mipmap.ic_value_p3,
                R.mipmap.ic_value_p6,
                R.mipmap.ic_value_p7
        };
    }

    /**
     * String ids that differ from getLabelIdsF only in the last entry, str_0b71.
     */
    public int[] getLabelIdsQ() {
        return new int[]{
                R.string.str_0681,
                R.string.str_09c0,
                R.string.str_0b71
        };
    }


    /**
     * Ids of the four texts getLabelsA1 resolves, in the same order.
     */
    public int[] getLabelIdsR() {
        return new int[]{
                R.string.str_09bc,
                R.string.str_0aa1,
                R.string.str_09bf,
                R.string.str_09c4
        };
    }


    /**
     * Level numbers matching the suffixes in getColorIdsM and getColorIdsN.
     */
    public int[] getLevelCodes236() {
        return new int[]{
                2,
                3,
                6
        };
    }


    /**
     * Four levels matching the suffixes in getColorIdsO and getColorIdsQ.
     */
    public int[] getLevelCodes2367() {
        return new int[]{
                2,
                3,
                6,
                7
        };
    }


    /**
     * Picks from the five getLabelsU texts; all five are used only when numbers has six
     * boundaries.
     */
    public String getLabelForValueT(double[] numbers, double value) {
        return getLabelByRange(numbers, getLabelsU(), value);
    }


    /**
     * Color ids 03, 06 and 07, matching getLevelCodes367 and the mipmaps of getColorIdsU.
     */
    public int[] getColorIdsT() {
        return new int[]{
                R.color.colorStateIndicator_03,
                R.color.colorStateIndicator_06,
                R.color.colorStateIndicator_07
        };
    }

    public String[] getLabelsU() {
        return new String[]{
                Utils.getApp().getResources().getString(R.string.str_09c1),
                Utils.getApp().getResources().getString(R.string.str_09c6),
                Utils.getApp().getResources().getString(R.string.str_09c5),
                Utils.getApp().getResources().getString(R.string.str_09c3),
                Utils.getApp().getResources().getString(R.string.str_09c2)
        };
    }

    public int[] getColorIdsU() {
        return new int[]{
                R.mipmap.ic_value_p3,
                R.mipmap.ic_value_p6,
                R.mipmap.ic_value_p7
        };
    }

    /**
     * Five resolved colors; the last three are all colorStateIndicator_06, so bands 2 to 4 share
     * one color.
     */
    public int[] getColorsV() {
        return new int[]{
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_02),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_03),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_06),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_06),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_06)
        };
    }

    public int[] getLevelCodes367() {
        return new int[]{
                3,
                6,
                7
        };
    }

    /**
     * Resolved form of getColorIdsT, in the same order.
     */
    public int[] getColorsW() {
        return new int[]{
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_03),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_06),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_07)
        };
    }

    /**
     * Delegates to getColorsJ, the same as getDefaultColorPalette.
     */
    public int[] getDefaultColorPalette3() {
        return getColorsJ();
    }

    /**
     * Picks from getLabelsZ, whose ids are listed in getLabelIdsY.
     */
    public String getLabelForValueZ(double[] numbers, double value) {
        return getLabelByRange(numbers, getLabelsZ(), value);
    }

    /**
     * Picks from the three getLabelsThreeAlt texts.
     */
    public String getLabelForValueThreeAlt(double[] numbers, double value) {
        return getLabelByRange(numbers, getLabelsThreeAlt(), value);
    }

    public int[] getLabelIdsY() {
        return new int[]{
                R.string.str_09c5,
                R.string.str_0594,
                R.string.str_07ce
        };
    }

    public int[] getColorIdsY() {
        return new int[]{
                R.color.colorStateIndicator_02,
                R.color.colorStateIndicator_03,
                R.color.colorStateIndicator_06
        };
    }

    public String[] getLabelsZ() {
        return new String[]{
                Utils.getApp().getResources().getString(R.string.str_09c5),
                Utils.getApp().getResources().getString(R.string.str_0594),
                Utils.getApp().getResources().getString(R.string.str_07ce)
        };
    }

    /**
     * Picks from the four getLabelsA1 texts, whose ids are listed in getLabelIdsR.
     */
    public String getLabelForValueA1(double[] numbers, double value) {
        return getLabelByRange(numbers, getLabelsA1(), value);
    }

    public String[] getLabelsA1() {
        return new String[]{
                Utils.getApp().getResources().getString(R.string.str_09bc),
                Utils.getApp().getResources().getString(R.string.str_0aa1),
                Utils.getApp().getResources().getString(R.string.str_09bf),
                Utils.getApp().getResources().getString(R.string.str_09c4)
        };
    }

    /**
     * Joins the array under name with commas, using each element's string form: {"k": [1, 2.5, 3]}
     * gives "1,2.5,3", which parseDoubleArray turns back into {1.0, 2.5, 3.0}. A missing key, a
     * value that is not an array, or an empty array gives "". jo itself must not be null.
     */
    public String joinJsonArray(JSONObject jo, String name) {
        JSONArray ja = jo.optJSONArray(name);

        if (ja == null || ja.length() == 0) {
            return "";
        }

        int size = ja.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(",");
            }
            // opt returns the raw element, so string elements are appended without quotes, and a
            // JSON null is appended as its toString text.
            sb.append(ja.opt(i));
        }

        return sb.toString();
    }


    public int[] getColorIdsB() {
        return new int[]{
                R.color.colorStateIndicator_02,
                R.color.colorStateIndicator_03,
                R.color.colorStateIndicator_04
        };
    }

    /**
     * Same three texts as getLabelsJ; getLabelForValueL uses this table.
     */
    public String[] getLabelsB1() {
        return new String[]{
                Utils.getApp().getResources().getString(R.string.str_09c1),
                Utils.getApp().getResources().getString(R.string.str_09c5),
                Utils.getApp().getResources().getString(R.string.str_09bd)
        };
    }


    /**
     * 按 value 落在 numbers 的哪个区间返回对应标签；numbers 为空时返回占位文字
     */
    public String getLabelByRange(double[] numbers, String[] labels, double value) {

        // A null or empty boundary array yields str_074a, the text that isPlaceholder and
        // isNotPlaceholder test for.
        if (numbers == null || numbers.length == 0) {
            return Utils.getApp().getResources().getString(R.string.str_074a);
        }

        // numbers[0] is never compared, so any value below numbers[1] gets the first label, even
        // one below numbers[0]. With {10, 20, 30} and three labels, 5 and 15 give labels[0], 25
        // gives labels[1], and 30 or more gives labels[2].
        for (int i = 1, size = numbers.length; i < size; i++) {

            if (value < numbers[i]) {
                // When numbers has more bands than there are labels, a band past the end gets the
                // last label: with five boundaries and three labels, i = 4 returns labels[2].
                if (i > labels.length) {
                    return labels[labels.length - 1];
                }
                return labels[i - 1];
            }
        }

        // A value at or above the last boundary, or any value with a one-element array, ends on
        // the last label.
        return labels[labels.length - 1];
    }


    public int[] getColorIdsC() {
        return new int[]{
                R.mipmap.ic_value_p2,
                R.mipmap.ic_value_p3,
                R.mipmap.ic_value_p4
        };
    }

    public int[] getColorIdsC1() {
        return new int[]{
                R.mipmap.ic_value_p2,
                R.mipmap.ic_value_p3,
                R.mipmap.ic_value_p6
        };
    }

    /**
     * Resolved colors 02, 03, 06 and 07, like getColorsP but through Resources.
     */
    public int[] getColorsD() {
        return new int[]{
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_02),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_03),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_06),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_07)
        };
    }


    /**
     * These are string ids despite the name; getIdsH0, getIdsO0 and getIdsY0 return the same
     * three.
     */
    public int[] getColorIdsD0() {
        return new int[]{
                R.string.str_061f, R.string.str_09c0, R.string.str_03e9
        };

    }


    /**
     * These are string ids despite the name.
     */
    public int[] getColorIdsD1() {
        return new int[]{
                R.string.str_09c6, R.string.str_09c0, R.string.str_09c3
        };
    }

    /**
     * Unresolved color resource ids, not color ints, despite the name.
     */
    public int[] getColorsE() {
        return new int[]{
                R.color.colorStateIndicator_02,
                R.color.colorStateIndicator_03,
                R.color.colorStateIndicator_06,
                R.color.colorStateIndicator_07
        };
    }


    public int[] getLevelCodes234B() {
        return new int[]{
                2,
                3,
                4
        };
    }


    public int[] getLevelCodes236B() {
        return new int[]{
                2,
                3,
                6
        };
    }


    public int[] getColorIdsF() {
        return new int[]{
                R.mipmap.ic_value_p2,
                R.mipmap.ic_value_p3,
                R.mipmap.ic_value_p6,
                R.mipmap.ic_value_p7
        };
    }


    public int[] getColorIdsF0() {
        return new int[]{
                R.color.colorStateIndicator_02,
                R.color.colorStateIndicator_03,
                R.color.colorStateIndicator_04
        };
    }


    /**
     * Picks from the four getLabelsH texts.
     */
    public String getLabelForValueG(double[] numbers, double value) {
        return getLabelByRange(numbers, getLabelsH(), value);
    }

    public int[] getColorIdsG0() {
        return new int[]{
                R.mipmap.ic_value_p2,
                R.mipmap.ic_value_p3,
                R.mipmap.ic_value_p4
        };
    }


    /**
     * Compares against the text that getLabelByRange, getLabelByIndex and getLabelByLevel return
     * when they have nothing to show; a null label gives false.
     */
    public boolean isPlaceholder(String label) {
        String placeholder = Utils.getApp().getResources().getString(R.string.str_074a);
        return placeholder.equals(label);
    }

    public String[] getLabelsH() {
        return new String[]{
                Utils.getApp().getResources().getString(R.string.str_09bc),
                Utils.getApp().getResources().getString(R.string.str_09c5),
                Utils.getApp().getResources().getString(R.string.str_09bb),
                Utils.getApp().getResources().getString(R.string.str_09c2)
        };
    }


    public int[] getIdsH0() {
        return new int[]{
                R.string.str_061f, R.string.str_09c0, R.string.str_03e9
        };
    }


    /**
     * Negation of isPlaceholder, so a null label counts as a real label.
     */
    public boolean isNotPlaceholder(String label) {
        return !isPlaceholder(label);
    }


    public int[] getLabelIdsI2() {
        return new int[]{
                R.string.str_0681,
                R.string.str_0aa1,
                R.string.str_0594,
                R.string.str_07ce
        };
    }


    public int[] getLevelCodes234C() {
        return new int[]{
                2,
                3,
                4
        };
    }


    public int[] getLevelCodes2367B() {
        return new int[]{
                2,
                3,
                6,
                7
        };
    }


    /**
     * Shared palette of colors 02, 03 and 04, behind getDefaultColorPalette,
     * getDefaultColorPalette2, getDefaultColorPalette3 and getColorsU0; each call resolves them
     * again into a new array.
     */
    public int[] getColorsJ() {
        return new int[]{
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_02),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_03),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_04)
        };
    }


    /**
     * Two resolved colors, the same length as the two-entry getLabelsL.
     */
    public int[] getColorsK() {
        return new int[]{
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_02),
                Utils.getApp().getResources().getColor(R.color.colorStateIndicator_03)
        };
    }


    /**
     * getColorIdsV0 returns this table as it stands.
     */
    public int[] getColorIdsK0() {
        return new int[]{
                R.color.colorStateIndicator_02,
                R.color.colorStateIndicator_03,
                R.color.colorStateIndicator_04
        };
    }


    /**
     * Two labels; in getLabelForValueM only two bands differ, because values above the second
     * boundary also fall back to the second label.
     */
    public String[] getLabelsL() {
        return new String[]{
                Utils.getApp().getResources().getString(R.string.str_09c1),
                Utils.getApp().getResources().getString(R.string.str_09c5)
        };
    }


    /**
     * Picks from the three getLabelsB1 texts.
     */
    public String getLabelForValueL(double[] numbers, double value) {
        return getLabelByRange(numbers, getLabelsB1(), value);
    }

    public String getLabelForValueM(double[] numbers, double value) {
        return getLabelByRange(numbers, getLabelsL(), value);
    }


    public int[] getColorIdsM0() {
        return new int[]{
                R.color.colorStateIndicator_02,
                R.color.colorStateIndicator_03,
                R.color.colorStateIndicator_04
        };
    }


    /**
     * 将逗号分隔的字符串解析为数值数组，空字符串返回空数组
     */
    public double[] parseDoubleArray(String text) {
        // StringUtils.isEmpty decides emptiness. An empty or blank text gives an empty array, which the
        // range methods treat as "no boundaries".
        boolean empty = StringUtils.isEmpty(text);
        int i = 0;
        if (empty) {
            return new double[0];
        }
        // split drops trailing empty parts, so "1,2," gives {1.0, 2.0} and ",," gives an empty
        // array. An empty part in the middle, as in "1,,2", makes Double.parseDouble throw
        // NumberFormatException; spaces around a number are accepted.
        String[] parts = text.split(",");
        double[] values = new double[parts.length];
        for (; i < parts.length; i++) {
            values[i] = Double.parseDouble(parts[i]);
        }
        return values;
    }


    /**
     * Unresolved color ids, two entries, the id form of getColorsK.
     */
    public int[] getColorsN() {
        return new int[]{
                R.color.colorStateIndicator_02,
                R.color.colorStateIndicator_03
        };
    }


    public int[] getColorIdsN0() {
        return new int[]{
                R.mipmap.ic_value_p2,
                R.mipmap.ic_value_p3,
                R.mipmap.ic_value_p4
        };
    }


    /**
     * Two mipmaps matching getLevelCodes23.
     */
    public int[] getColorIdsO2() {
        return new int[]{
                R.mipmap.ic_value_p2,
                R.mipmap.ic_value_p3
        };
    }


    public int[] getIdsO0() {
        return new int[]{
                R.string.str_061f, R.string.str_09c0, R.string.str_03e9
        };

    }


    /**
     * String ids of the getLabelsL texts, in the same order.
     */
    public int[] getLabelIdsP() {
        return new int[]{
                R.string.str_09c1, R.string.str_09c5
        };
    }


    public int[] getLevelCodes234D() {
        return new int[]{
                2,
                3,
                4
        };
    }

    /**
     * Two levels matching getColorsN and getColorIdsO2.
     */
    public int[] getLevelCodes23() {
        return new int[]{
                2,
                3
        };
    }


    /**
     * Six color ids, 01 to 04, 06 and 07; the mipmaps of getColorIdsR0 use the same six suffixes
     * in the same order.
     */
    public int[] getColorIdsQ0() {
        return new int[]{
                R.color.colorStateIndicator_01,
                R.color.colorStateIndicator_02,
                R.color.colorStateIndicator_03,
                R.color.colorStateIndicator_04,
                R.color.colorStateIndicator_06,
                R.color.colorStateIndicator_07
        };
    }

    /**
     * Unresolved ids of the five colors that getColorPalette5 resolves.
     */
    public int[] getColorsR() {
        return new int[]{
                R.color.colorStateIndicator_02,
                R.color.colorStateIndicator_03,
                R.color.colorStateIndicator_05,
                R.color.colorStateIndicator_06,
                R.color.colorStateIndicator_07
        };
    }

    public int[] getColorIdsR0() {
        return new int[]{
                R.mipmap.ic_value_p1, R.mipmap.ic_value_p2, R.mipmap.ic_value_p3, R.mipmap.ic_value_p4, R.mipmap.ic_value_p6, R.mipmap.ic_value_p7
        };
    }



    public String getLabelByLevel(int level) {

        // Slot 0 is a filler, so level n reads labels[n]; getLabelIdsT0 holds the six ids without
        // it, with position k belonging to level k + 1.
        final int[] labels = {
                0, R.string.str_079e, R.string.str_079c, R.string.str_079b, R.string.str_09c5, R.string.str_079d, R.string.str_079f
        };


        // A level outside 1 to 6, 0 included, gives the str_074a text.
        if (level >= 1 && level <= 6) {
            return Utils.getApp().getResources().getString(labels[level]);
        }

        return Utils.getApp().getResources().getString(R.string.str_074a);
    }

    public int[] getLabelIdsT0() {
        return new int[]{
                R.string.str_079e,
                R.string.str_079c,
                R.string.str_079b,
                R.string.str_09c5,
                R.string.str_079d,
                R.string.str_079f
        };
    }




    /**
     * Delegates to getColorsJ, the same as getDefaultColorPalette.
     */
    public int[] getColorsU0() {
        return getColorsJ();
    }

    /**
     * Mipmaps p2, p3, p5, p6 and p7, with the same suffixes as getLevelCodes23567 and the colors
     * in getColorsR.
     */
    public int[] getColorIdsV() {
        return new int[]{
                R.mipmap.ic_value_p2,
                R.mipmap.ic_value_p3,
                R.mipmap.ic_value_p5,
                R.mipmap.ic_value_p6,
                R.mipmap.ic_value_p7
        };
    }



    /**
     * Returns getColorIdsK0's table: colors 02 to 04.
     */
    public int[] getColorIdsV0() {
        return getColorIdsK0();
    }

    public int[] getColorIdsW0() {
        return new int[]{
                R.mipmap.ic_value_p2,
                R.mipmap.ic_value_p3,
                R.mipmap.ic_value_p4
        };
    }


    /**
     * Picks from the five getLabelsA texts.
     */
    public String getLabelForValueX1(double[] numbers, double value) {
        return getLabelByRange(numbers, getLabelsA(), value);
    }


    /**
     * Picks from the three getLabelsThree texts.
     */
    public String getLabelForValueX2(double[] numbers, double value) {
        return getLabelByRange(numbers, getLabelsThree(), value);
    }

    /**
     * The ids of getLabelsA except the second, which is str_0aa1 here and str_09c5 there.
     */
    public int[] getLabelIdsY2() {
        return new int[]{
                R.string.str_09bc,
                R.string.str_0aa1,
                R.string.str_09c7,
                R.string.str_09bf,
                R.string.str_09c4
        };
    }

    public int[] getIdsY0() {

        return new int[]{
                R.string.str_061f, R.string.str_09c0, R.string.str_03e9
        };
    }

    public int[] getLevelCodes23567() {
        return new int[]{
                2,
                3,
                5,
                6,
                7
        };
    }

    /**
     * Same values as getLevelCodes234 and its B, C and D forms.
     */
    public int[] getLevelCodes234E() {
        return new int[]{
                2,
                3,
                4
        };
    }

}
