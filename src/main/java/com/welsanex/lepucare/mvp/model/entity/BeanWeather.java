/*
 * Maps a weather response into nested static classes. The top level holds an int code, a msg, an
 * RcBean and a DataBean, and DataBean in turn holds a CityBean and a ConditionBean. Every value is
 * private with a getter and setter. Apart from code, c and cityId, the values are strings,
 * including temperature, humidity and wind. Any null nested object prints as "null" in the
 * toString output.
 */
package com.welsanex.lepucare.mvp.model.entity;

/**
 * 天气对象
 */
public class BeanWeather {

    /**
     * An int rather than a String, so it reads 0 when never set.
     */
    private int code;
    private String msg;
    private RcBean rc;
    /**
     * The field is named data, but its accessors are getDataBean and setDataBean. A field-based
     * mapper such as Gson matches on the field name data, not on the accessor names.
     */
    private DataBean data;

    public int getCode()
    {
        return code;
    }

    /**
     * Returns the data field and may be null when the response carried no data section.
     */
    public DataBean getDataBean()
    {
        return data;
    }

    public String getMsg()
    {
        return msg;
    }

    public RcBean getRc()
    {
        return rc;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setDataBean(DataBean data)
    {
        this.data = data;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setRc(RcBean rc)
    {
        this.rc = rc;
    }

    /**
     * Nests the toString text of rc and data into this output, so a full response prints as one
     * line.
     */
    @Override
    public String toString()
    {

        return "BeanWeather{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", rc=" + rc +
                ", DataBean=" + data +
                '}';
    }

    /**
     * A pair of an int c, which defaults to 0, and a String p, with direct accessors.
     */
    public static class RcBean
    {
        // field names match the JSON keys
        private int c;
        private String p;

        public int getC()
        {
            return c;
        }

        public String getP()
        {
            return p;
        }

        public void setC(int c)
        {
            this.c = c;
        }

        public void setP(String p)
        {
            this.p = p;
        }

        @Override
        public String toString()
        {
            return "RcBean{" +
                    "c=" + c +
                    ", p='" + p + '\'' +
                    '}';
        }
    }

    /**
     * Couples a CityBean and a ConditionBean; either one stays null until it is set.
     */
    public static class DataBean
    {
        private CityBean city;
        private ConditionBean condition;

        public CityBean getCity()
        {
            return city;
        }

        public ConditionBean getCondition()
        {
            return condition;
        }

        public void setCity(CityBean city)
        {
            this.city = city;
        }

        public void setCondition(ConditionBean condition)
        {
            this.condition = condition;
        }


        /**
         * Prints the city text first and the condition text second, each through its own toString.
         */
        @Override
        public String toString()
        {
            return "DataBean{" +
                    "condition=" + city +
                    ", condition=" + condition +
                    '}';
        }

        /**
         * Ten string values describing the current conditions. Numbers such as temp, humidity,
         * vis, windDegrees and windLevel are kept as raw text, so any arithmetic needs parsing
         * that copes with null or non-numeric values.
         */
        public static class ConditionBean
        {
            private String condition;
            private String conditionId;
            private String humidity;
            private String icon;
            private String temp;
            private String updateTime;
            private String vis;
            private String windDegrees;
            private String windDir;
            private String windLevel;

            public String getCondition()
            {
                return condition;
            }

            public String getConditionId()
            {
                return conditionId;
            }

            public String getHumidity()
            {
                return humidity;
            }

            public String getIcon()
            {
                return icon;
            }

            /**
             * Returns the temperature exactly as stored, with no unit conversion or parsing.
             */
            public String getTemp()
            {
                return temp;
            }

            /**
             * Returns the update time as raw text; no date parsing happens here.
             */
            public String getUpdateTime()
            {
                return updateTime;
            }

            public String getVis()
            {
                return vis;
            }

            public String getWindDegrees()
            {
                return windDegrees;
            }

            public String getWindDir()
            {
                return windDir;
            }

            public String getWindLevel()
            {
                return windLevel;
            }

            public void setCondition(String condition)
            {
                this.condition = condition;
            }

            public void setConditionId(String conditionId)
            {
                this.conditionId = conditionId;
            }

            public void setHumidity(String humidity)
            {
                this.humidity = humidity;
            }

            public void setIcon(String icon)
            {
                this.icon = icon;
            }

            public void setTemp(String temp)
            {
                this.temp = temp;
            }

            public void setUpdateTime(String updateTime)
            {
                this.updateTime = updateTime;
            }

            public void setVis(String vis)
            {
                this.vis = vis;
            }

            public void setWindDegrees(String windDegrees)
            {
                this.windDegrees = windDegrees;
            }

            public void setWindDir(String windDir)
            {
                this.windDir = windDir;
            }

            public void setWindLevel(String windLevel)
            {
                this.windLevel = windLevel;
            }

            /**
             * The printed order differs from the declaration order: icon and temp come before
             * humidity. The order is fixed by this method alone.
             */
            @Override
            public String toString()
            {
                return "ConditionBean{" +
                        "condition='" + condition + '\'' +
                        ", conditionId='" + conditionId + '\'' +
                        ", icon='" + icon + '\'' +
                        ", temp='" + temp + '\'' +
                        ", humidity='" + humidity + '\'' +
                        ", windDir='" + windDir + '\'' +
                        ", windLevel='" + windLevel + '\'' +
                        ", vis='" + vis + '\'' +
                        ", windDegrees='" + windDegrees + '\'' +
                        ", updateTime='" + updateTime + '\'' +
                        '}';
            }

        }

        /**
         * Holds the location names and two timezone strings. cityId is the only numeric field, and
         * it defaults to 0 when unset.
         */
        public static class CityBean
        {
            private String pname;
            private String name;
            private String secondaryname;
            private int cityId;
            private String timezone;
            private String counName;
            private String ianaTimezone;

            public int getCityId()
            {
                return cityId;
            }

            public String getCounName()
            {
                return counName;
            }

            public String getIanaTimezone()
            {
                return ianaTimezone;
            }

            public String getName()
            {
                return name;
            }

            public String getPname()
            {
                return pname;
            }

            public String getSecondaryname()
            {
                return secondaryname;
            }

            public String getTimezone()
            {
                return timezone;
            }

            public void setCityId(int cityId)
            {
                this.cityId = cityId;
            }

            public void setCounName(String counName)
            {
                this.counName = counName;
            }

            public void setIanaTimezone(String ianaTimezone)
            {
                this.ianaTimezone = ianaTimezone;
            }

            public void setName(String name)
            {
                this.name = name;
            }

            public void setPname(String pname)
            {
                this.pname = pname;
            }

            public void setSecondaryname(String secondaryname)
            {
                this.secondaryname = secondaryname;
            }

            public void setTimezone(String timezone)
            {
                this.timezone = timezone;
            }

            /**
             * Prints all seven fields in declaration order, with cityId unquoted because it is an
             * int.
             */
            @Override
            public String toString()
            {
                return "CityBean{" +
                        "pname='" + pname + '\'' +
                        ", name='" + name + '\'' +
                        ", secondaryname='" + secondaryname + '\'' +
                        ", cityId=" + cityId +
                        ", timezone='" + timezone + '\'' +
                        ", counName='" + counName + '\'' +
                        ", ianaTimezone='" + ianaTimezone + '\'' +
                        '}';
            }
        }
    }


}
