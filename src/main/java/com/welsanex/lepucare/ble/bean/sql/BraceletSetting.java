/*
 * Stores bracelet settings in a LitePal table, with one row per key holding an integer value plus
 * an integer start and end time. The key column is declared unique with a default of "unknown", so
 * the database keeps at most one row for each key.
 */
package com.welsanex.lepucare.ble.bean.sql;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class BraceletSetting extends LitePalSupport {
   @Column(unique = true,defaultValue = "unknown")
   private String key;
   private int value;
   private int startTime;
   private int endTime;


   public int getEndTime() {
      return endTime;
   }

   public String getKey() {
      return key;
   }

   public int getStartTime() {
      return startTime;
   }

   public int getValue() {
      return value;
   }

   public void setEndTime(int endTime) {
      this.endTime = endTime;
   }

   public void setKey(String key) {
      this.key = key;
   }

   public void setStartTime(int startTime) {
      this.startTime = startTime;
   }

   public void setValue(int value) {
      this.value = value;
   }
}
