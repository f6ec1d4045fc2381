/*
 * Holds a three-level history index: a year, the months in that year, and for each month a list of
 * week entries with a start date, end date and weekly id. Dates stay as strings. Every level is
 * Serializable, so the whole tree can be serialised together.
 */
package com.welsanex.lepucare.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class HistoryWeek implements Serializable {

  private int year;
  private List<YearDataBean> yearData;

  public int getYear() {
    return year;
  }

  public List<YearDataBean> getYearData() {
    return yearData;
  }

  public void setYear(int year) {
    this.year = year;
  }

  public void setYearData(List<YearDataBean> yearData) {
    this.yearData = yearData;
  }

  public static class YearDataBean implements Serializable {

    private int month;
    private List<MonthDataBean> monthData;

    public int getMonth() {
      return month;
    }

    public List<MonthDataBean> getMonthData() {
      return monthData;
    }

    public void setMonth(int month) {
      this.month = month;
    }

    public void setMonthData(List<MonthDataBean> monthData) {
      this.monthData = monthData;
    }

    /**
     * This is the innermost level. Each entry pairs a date range with a weeklyId, and nothing here
     * checks that startDate comes before endDate.
     */
    public static class MonthDataBean implements Serializable {

      private String startDate;
      private String endDate;
      private int weeklyId;

      public String getEndDate() {
        return endDate;
      }

      public String getStartDate() {
        return startDate;
      }

      public int getWeeklyId() {
        return weeklyId;
      }

      public void setEndDate(String endDate) {
        this.endDate = endDate;
      }

      public void setStartDate(String startDate) {
        this.startDate = startDate;
      }

      public void setWeeklyId(int weeklyId) {
        this.weeklyId = weeklyId;
      }
    }
  }
}
