/*
 * Public mutable fields carrying the user's profile values, all held as strings.
 */
package com.welsanex.lepucare.ble.bean.data;

public class UpdateUserInfoBean {
    public String DateBirth;
    public String Avatar;
    public String NickName;
    public String Gender;
    public String defaultStatus;
    public String Height;
    public String Weight;
}
