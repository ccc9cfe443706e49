/*
 * Path and file-name helpers that split on the last '/' or '.'. Each prints the stack trace and
 * returns null if an exception is thrown.
 */
package com.ixrolix.beehive.utils;

import java.net.URLEncoder;

/**
 * 字符串tool
 */
public class StringUtils {

    public static String getUrlEncodePath(String path) {
        try {
            // With no '/', lastIndexOf returns -1, so header is empty and the whole path is
            // encoded. For example, "img/a b.png" becomes "img/a+b.png".
            String header = path.substring(0, path.lastIndexOf("/") + 1);
            String last = path.substring(path.lastIndexOf("/") + 1);
            String encode = URLEncoder.encode(last, "utf-8");
            return header + encode;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getFileType(String path) {
        try {
            // The result keeps the dot, so "a.jpg" gives ".jpg". With no dot, substring(-1) throws
            // and null is returned.
            return path.substring(path.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getDislodgeSuffix(String name) {
        try {
            if (name.lastIndexOf(".") != -1) {
                return name.substring(0, name.lastIndexOf("."));
            } else {
                return name;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
