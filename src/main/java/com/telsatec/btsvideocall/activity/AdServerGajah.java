/*
 * Holds app-wide settings as public static fields. The values written here are only defaults:
 * SplashActivity overwrites most of them from the JSON at url on a background thread, and
 * MenuActivityGajah and PromoteActivity read them. A screen that opens before that fetch ends sees
 * these defaults.
 */
package com.telsatec.btsvideocall.activity;

public class AdServerGajah {

    /**
     * Fetched from SplashActivity only when a network is connected. The JSON must hold a
     * "redirect" array whose entries give a string for every field below except the final ones and
     * TESTMODE_FAN.
     */
    public static final String url = "https://ads.example/app/adsremot.json";
    public static String LINK = "https://play.google.com/store/apps/details?id=com.example.app";
    /**
     * MenuActivityGajah compares this with "1". "1" sends the user to LINK and closes that screen;
     * any other value, including this default, leaves the screen open.
     */
    public static String STATUS = "0";


    public static String INTER = "ca-app-pub-0000000000000000/0000000001", NATIV = "ca-app-pub-0000000000000000/0000000002", NATIV2 = "ca-app-pub-0000000000000000/0000000003", ADMOB_OPEN_ADS = "ca-app-pub-0000000000000000/0000000004";
    public static String INTER_RATE = "ca-app-pub-0000000000000000/0000000005";



    //Atur Fan Audience
    public static String PENGATURAN_IKLAN = "1";
    public static String FAN_NATIVE = "YOUR_FAN_NATIVE_PLACEMENT_ID";
    public static String FAN_BANNER_NATIVE = "YOUR_FAN_BANNER_NATIVE_PLACEMENT_ID";
    public static String FAN_INTER = "YOUR_FAN_INTER_PLACEMENT_ID";
    public static String FAN_INTER_RATE = "YOUR_FAN_INTER_PLACEMENT_ID";
    /**
     * The fetch never overwrites this. SplashActivity passes it to the ad SDK's test mode setting
     * before the fetch starts.
     */
    public static boolean TESTMODE_FAN = false;



    public static String ICON_PROMOTE = "https://icons-for-free.com/iconfiles/png/512/pattern+print+wallpaper+icon-1320184882389483151.png", JUDUL_PROMOTE = "No internet connection", DESKRIPSI_PROMOTE = "No internet connection", GAMBAR_PROMOTE = "https://images.unsplash.com/photo-1565624352806-6174c3453048?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&w=1000&q=80", LINK_PROMOTE = "https://www.google.com/";
    /**
     * Status values are strings compared with "1". MenuActivityGajah checks STATUS_PROMOTE2 to
     * decide whether to show the dialog built from the PROMOTE2 fields.
     */
    public static String STATUS_PROMOTE = "0";

    public static String ICON_PROMOTE2 = "https://icons-for-free.com/iconfiles/png/512/pattern+print+wallpaper+icon-1320184882389483151.png", JUDUL_PROMOTE2 = "No internet connection", DESKRIPSI_PROMOTE2 = "No internet connection", GAMBAR_PROMOTE2 = "https://images.unsplash.com/photo-1565624352806-6174c3453048?ixlib=rb-1.2.1&ixid=eyJhcHBfaWQiOjEyMDd9&w=1000&q=80", LINK_PROMOTE2 = "https://www.google.com/";
    public static String STATUS_PROMOTE2 = "0";

    public static String NAMA = "BTS", NAMA2 = "BTS", NAMA3 = "BTS" , NAMA4 = "BTS" , NAMA5 = "BTS" , NAMA6 = "BTS" ;
    public static String NO ="+820000000000" , NO2 = "+820000000000" , NO3 = "+820000000000" , NO4 = "+820000000000" , NO5 = "+820000000000" , NO6 = "+820000000000" ;

    public static final String MORE_DATA = "https://ads.example/app/more.json";

    public static String PRIVACY = "https://privacy.example/home" , INFORM = "https://info.example/home";
}
