/*
 * Account record extending BeanLoginInfo with public name, id, email, permissions and picture
 * fields. getEmail is overridden, so code holding the object as a BeanLoginInfo reads this class's
 * own email field.
 */
package com.welsanex.lepucare.facebook.entities;

import android.net.Uri;

import com.welsanex.lepucare.wxapi.mvp.model.BeanLoginInfo;

public class User extends BeanLoginInfo {
    /**
     * The fields are public and are assigned directly, without setters.
     */
    public String name;
    public String id;
    public String email;
    public String permissions;
    /**
     * May be null; toString checks for null before each use.
     */
    public Uri picture;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getPicture() {
        return picture;
    }

    @Override
    public String getEmail() {
        return email;
    }

    /**
     * Prints the picture Uri six ways under the same "picture" label: whole Uri, path, encoded
     * path, authority, host and path segments, in that order. A null picture prints "null" for
     * each one instead of throwing.
     */
    @Override
    public String toString() {
        return "User{" +
                "picture=" + picture +
                ", picture='" + (picture == null ? null : picture.getPath()) + '\'' +
                ", picture='" + (picture == null ? null : picture.getEncodedPath()) + '\'' +
                ", picture='" + (picture == null ? null : picture.getAuthority()) + '\'' +
                ", picture='" + (picture == null ? null : picture.getHost()) + '\'' +
                ", picture='" + (picture == null ? null : picture.getPathSegments()) + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", email='" + email + '\'' +
                ", permissions='" + permissions + '\'' +
                '}';
    }
}
