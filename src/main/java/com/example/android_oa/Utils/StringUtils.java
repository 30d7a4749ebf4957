package com.example.android_oa.Utils;

public class StringUtils {
    /** True for null and for "". */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** The text of obj, "" for null. */
    public static String toString(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}
