/*
 * Holds one body-fat scale member as a LitePal-persisted row whose fields are all strings. It is
 * built by copying another instance, or by converting a FatMemberRequestBean or a
 * MemberListBean.Record. The getFatScale methods turn those strings back into the numbers a scale
 * works with: a whole-year age from DateBirth, a zero-based gender, a truncated height and a float
 * weight. The selection flag lives only in memory.
 */
package com.welsanex.lepucare.ble.bean.sql;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welsanex.lepucare.ble.bean.data.FatMemberRequestBean;
import com.welsanex.lepucare.mvp.model.entity.MemberListBean;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.LoginUtil;

import java.util.Calendar;
import java.util.Date;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class BodyFatUserBean extends LitePalSupport {

   /**
    * Both converting constructors fill this from the same source id as FamilyID.
    */
   public String fatUserID;
   public String headImg;
   public String FamilyID;
   public String UserID;

   public String FileUrl;
   public String OriginalFileName;
   public String memberName;
   public String Sex;
   public String DateBirth;
   public String Height;
   public String Weight;
   public String isVerified;
   public String mobilePhone;
   public String RecordCreateTime;
   public String RecordUpdateTime;
   public String defaultStatus; //1默认


   @Column(ignore = true)  //不存入数据库
   private boolean isSelected;


   /**
    * Copies each persisted field one by one; isSelected is not copied, so the copy starts
    * unselected.
    */
   public BodyFatUserBean(BodyFatUserBean bean){
      this.fatUserID = bean.fatUserID;
      this.headImg = bean.headImg;
      this.isVerified = bean.isVerified;
      this.FamilyID = bean.FamilyID;
      this.UserID = bean.UserID;
      this.FileUrl = bean.FileUrl;
      this.OriginalFileName = bean.OriginalFileName;
      this.memberName = bean.memberName;
      this.Sex = bean.Sex;
      this.mobilePhone = bean.mobilePhone;
      this.DateBirth = bean.DateBirth;
      this.Height = bean.Height;
      this.Weight = bean.Weight;
      this.RecordCreateTime = bean.RecordCreateTime;
      this.RecordUpdateTime = bean.RecordUpdateTime;
      this.defaultStatus = bean.defaultStatus;
   }



   /**
    * The "" + prefix turns each value into text, so if a getter returns a null object the stored
    * value is the text "null" rather than null. OriginalFileName, memberName, DateBirth and both
    * record times are kept as returned, and headImg is left unset.
    */
   public BodyFatUserBean(FatMemberRequestBean bean){
      this.fatUserID =  "" + bean.getFamilyID();
      this.FamilyID = "" + bean.getFamilyID();
      this.UserID = "" + bean.getUserID();
      this.FileUrl = "" + bean.getAvatar();
      this.OriginalFileName = bean.getMemberOriginalFileName();
      this.memberName = bean.getNickName();
      // The verification flag is stored as "1" or "0" so it fits the all-string columns.
      if(bean.getIs_verified()){
         this.isVerified = "1";
      }else{
         this.isVerified = "0";
      }
      this.Sex = "" + bean.getGender();
      this.mobilePhone =  "" + bean.getMemberMobilePhone();
      this.DateBirth = bean.getBirth();
      this.Height = "" + bean.getHeight();
      this.Weight = "" + bean.getWeight();
      this.RecordCreateTime = bean.getCreateTime();
      this.RecordUpdateTime = bean.getRecordUpdateTime();
      this.defaultStatus = "" + bean.getDefaultStatus();
   }



   /**
    * Uses the member id for both fatUserID and FamilyID, and takes UserID from the current login
    * rather than from the record. OriginalFileName is set to empty text, and headImg stays unset.
    */
   public BodyFatUserBean(MemberListBean.Record bean){
      this.fatUserID =  "" + bean.getMemberId();
      this.FamilyID = "" + bean.getMemberId();
      String userID = LoginUtil.getUserId();
      this.UserID = userID;
      this.FileUrl = bean.getAvatar();
      this.OriginalFileName = "";
      this.memberName = bean.getNickName();
      this.Sex = "" + bean.getGender();
      if(bean.isVerified()){
         this.isVerified = "1";
      }else{
         this.isVerified = "0";
      }
      this.mobilePhone = bean.getPhone();
      this.DateBirth = bean.getBirth();
      this.Height =  bean.getHeight();
      this.Weight =  bean.getWeight();
      this.RecordCreateTime = bean.getCreateTime();
      this.RecordUpdateTime = bean.getUpdateTime();
      this.defaultStatus = bean.getDefaultStatus();
   }


   public BodyFatUserBean(){

   }


   /**
    * Computes age in whole years. It subtracts the birth year from the current year, then
    * subtracts one more if this year's birthday has not come yet. For example, someone born on day
    * 15 of month 8 of year Y is checked on day 14 of month 8 of year Y+24: the year difference is
    * 24, the months match and 14 < 15, so the result is 23.
    */
   public int getFatScaleAge(){
      Calendar calendarBirthday = Calendar.getInstance();
      String birthdayString;
      // With no birth date, today's date is formatted and parsed instead, so the age comes out as
      // 0.
      if(!TextUtils.isEmpty(this.DateBirth)){
         birthdayString = this.DateBirth;
      }else{
         birthdayString = TimeUtils.date2String(new Date(), CustomUtils.getDateFormat("yyyy-MM-dd"));
      }
      // Formatting and parsing use the same yyyy-MM-dd pattern, so the fallback string round-trips
      // to today.
      calendarBirthday.setTime(TimeUtils.string2Date(birthdayString, CustomUtils.getDateFormat("yyyy-MM-dd")));

      Calendar calendarCurrent = Calendar.getInstance();
      int year = calendarBirthday.get(Calendar.YEAR);
      int month = calendarBirthday.get(Calendar.MONTH) +1;
      int monthOfDay =  calendarBirthday.get(Calendar.DAY_OF_MONTH);
      int currentYear = calendarCurrent.get(Calendar.YEAR);
      int currentMonth = calendarCurrent.get(Calendar.MONTH) + 1;
      int currentMonthOfDay = calendarCurrent.get(Calendar.DAY_OF_MONTH);
      int yearDValue = currentYear - year;
      // Only an earlier month, or the same month with an earlier day, means the birthday is still
      // ahead this year.
      if(currentMonth == month){
         if(currentMonthOfDay < monthOfDay){
            yearDValue --;
         }
      }else if(currentMonth < month){
         yearDValue -- ;
      }
      LogUtils.d("year:" + year + " month:" + month + " monthOfDay:" + monthOfDay);
      LogUtils.d("currentYear:" + currentYear + " currentMonth:" + currentMonth + " currentMonthOfDay:" + currentMonthOfDay);
      LogUtils.d("yearDValue:" + yearDValue);
      return yearDValue;
   }


   /**
    * Shifts the stored Sex code down by one, so "1" gives 0 and "2" gives 1. An empty value also
    * gives 0, and non-numeric text makes Integer.parseInt throw NumberFormatException.
    */
   public int getFatScaleGenger(){
      if(StringUtils.isEmpty(this.Sex)){
         return 0;
      }else{
         return Integer.parseInt(this.Sex)-1;
      }
   }


   /**
    * Parses Height as a float and truncates toward zero, so "170.9" gives 170. Empty gives 0.
    */
   public int getFatScaleHeight(){
      if(StringUtils.isEmpty(this.Height)){
         return 0;
      }else{
         float tempHeightFloat = Float.parseFloat(this.Height);
         int tempHeight = (int) tempHeightFloat;
         return tempHeight;
      }
   }

   /**
    * Unlike height, weight keeps its fraction, so "65.4" gives 65.4f. Empty gives 0.0f.
    */
   public float getFatScaleWeight(){
      if(StringUtils.isEmpty(this.Weight)){
         return 0.0f;
      }else{
         float tempWeightFloat = Float.parseFloat(this.Weight);
         return tempWeightFloat;
      }
   }


   /**
    * Returns the stored code unchanged, and -1 when empty. Callers can therefore tell a missing
    * value from code 1, which getFatScaleGenger maps to 0 for both.
    */
   public int getOriginSex(){
      if(StringUtils.isEmpty(this.Sex)){
         return -1;
      }else{
         int tempSex = Integer.parseInt(this.Sex);
         return tempSex;
      }
   }



   /**
    * Only the exact text "1" counts as default; null or any other value gives false.
    */
   public boolean isDefaultMember(){
      if("1".equals(this.defaultStatus)){
         return true;
      }else{
         return false;
      }
   }


   public boolean isSelected() {
      return isSelected;
   }

   public void setSelected(boolean selected) {
      isSelected = selected;
   }

   /**
    * Includes the in-memory selection flag as well as every persisted field.
    */
   @Override
   public String toString() {
      return "BodyFatUserBean{" +
         "fatUserID='" + fatUserID + '\'' +
         ", headImg='" + headImg + '\'' +
         ", FamilyID='" + FamilyID + '\'' +
         ", UserID='" + UserID + '\'' +
         ", FileUrl='" + FileUrl + '\'' +
         ", OriginalFileName='" + OriginalFileName + '\'' +
         ", memberName='" + memberName + '\'' +
         ", Sex='" + Sex + '\'' +
         ", DateBirth='" + DateBirth + '\'' +
         ", Height='" + Height + '\'' +
         ", Weight='" + Weight + '\'' +
         ", isVerified='" + isVerified + '\'' +
         ", mobilePhone='" + mobilePhone + '\'' +
         ", RecordCreateTime='" + RecordCreateTime + '\'' +
         ", RecordUpdateTime='" + RecordUpdateTime + '\'' +
         ", defaultStatus='" + defaultStatus + '\'' +
         ", isSelected=" + isSelected +
         '}';
   }
}
