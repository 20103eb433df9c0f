/*
 * Holds the app's shared settings as static fields: a base server address, endpoint URLs built
 * from it, paging limits, display switches and mutable flags. Every endpoint string is assembled
 * once, when the class initialises, by joining the base address with a path or an action name.
 * Fields not marked final, including the loaded flags, can be reassigned at run time by any code
 * that uses this class.
 */
package com.ixroto;

/**
 * Constants class
 */
public class Constants {
    /**
     * Read once from the admin_panel system property, falling back to the default. Static fields
     * initialise in textual order, so this must stay above url and api_url or they would be built
     * from null.
     */
    public static String admin_panel = System.getProperty("admin_panel", "https://lab.example"); /* make sure the admin url has no trailing slash */
    public static String app_name = "LabApp";
    public static final String pref_name = "QMARKSOFT_PATHO";
    public static final String token = "token";
    public static String versionname = "0.3";
    /* ------------change apis----------------*/
    public static String url = admin_panel + "/appdata";
    public static String api_url = admin_panel + "/api.v2/?";
    public static Integer memid = 2200;

    public static String qmarks_apiKey = "YOUR_API_KEY"; /* api verification */
    public static Integer home_page_style = 1;
    public static final boolean show_ad = false;
    /**
     * Static, so one value is shared across the whole process until something resets it.
     */
    public static Boolean banner_loaded = false; /* loaded home page banner flag */
    public static Boolean department_loaded = false;
    public static Boolean test_loaded = false;
    public static Boolean profile_loaded = false;
    public static Boolean package_loaded = false;

    public static String LOGIN_TYPE = "B";
    /**
     * Limits are kept as strings, ready to place into request text without conversion.
     */
    public static String BANNER_PAGE_LIMIT = "10";
    public static String PAGE_LIMIT = "50";
    public static final boolean ENABLE_DATE_DISPLAY = true;
    public static final boolean DATE_DISPLAY_AS_TIME_AGO = false;
    public static long DELAY_TIME  = 100;



    public static String GET_APP_USERDATA = url + "/get_userdata.php";

    public static  String ALL_DEPARTMENT = api_url + "get_department";
    public static String TESTLIST = api_url + "get_test";
    public static String USERDATA = api_url + "get_pat_info";


    public static  String CITYALL = api_url + "getcity";
    public static String CATEGORYALL = api_url + "getgender";
    public static String DELETEIMAGES = api_url + "delete_pat_image";
    public static  String UPLOADIMAGES = api_url + "set_pat_image";
    public static String EDITPROFILE = api_url + "update_reg";

    public static  String ADD_OR_EDIT_REG = api_url + "add_update_reg";
    public static  String PATIENTLIST = api_url + "get_patient";

    public static String TESTREQUEST = api_url + "add_test_request";
    public static String SAVEPAYMENT = api_url + "add_payment";

    public static String TESTLISTALL = api_url + "get_all_test";
}
