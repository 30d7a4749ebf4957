package com.example.android_oa.Info;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The answer codes of the OA server and the session of the logged-in user.
 */
public class Infos {
    public static final String Success = "200";
    public static final String tokenFail = "401";

    public static String token = "";
    public static String userId = "";
    public static String staffId = "";
    public static String storeName = "";
    public static String userName = "";
    public static String zwName = "";
    public static String readList = "";
    public static int dateLimit;

    public static List<Map<String, String>> menuListALL = new ArrayList<>();
    /* 集团菜单: menuCode 10 and 11 */
    public static List<Map<String, String>> menuListJT = new ArrayList<>();
    /* 门店菜单: the other codes */
    public static List<Map<String, String>> menuListMD = new ArrayList<>();
    /* 我的菜单 */
    public static List<Map<String, String>> menuListMY = new ArrayList<>();

    /** Empties the menus that a new login fills again. */
    public static void CleanData() {
        menuListALL = new ArrayList<>();
        menuListJT.clear();
        menuListMD.clear();
        menuListMY.clear();
    }
}
