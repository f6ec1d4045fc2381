/*
 * Set-style operations on String arrays that drop null and empty entries. intersect returns the
 * distinct strings found in both arrays, in HashSet order; for example, {"a","b","a"} and
 * {"b","",""} give {"b"}. difference keeps a1's first-seen order and removes every string that is
 * present in a2.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ArrayUtils {
    public static String[] intersect(String[] a1, String[] a2) {
        List<String> l1 = new LinkedList<>();
        Set<String> rv = new HashSet<>();
        for (String el : a1)
            if (l1.contains(el) != true) l1.add(el);
        for (String el : a2) {
            if (l1.contains(el) && !TextUtils.isEmpty(el)) {
                rv.add(el);
            }
        }
        return rv.toArray(new String[0]);
    }

    public static String[] difference(String[] a1, String[] a2) {
        List<String> l1 = new LinkedList<>();
        for (String el : a1)
            if (l1.contains(el) != true && !TextUtils.isEmpty(el)) l1.add(el);
        for (String el : a2) {
            l1.remove(el);
        }
        return l1.toArray(new String[0]);
    }
}
