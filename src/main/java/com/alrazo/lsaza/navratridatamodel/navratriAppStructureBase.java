/*
 * Holds the remote app structure that Gson fills by reflection from a JSON object. Int fields
 * carry on/off switches and one count; String fields carry links, texts and ad or push ids.
 * @SerializedName fixes each field's JSON key, so renaming a Java field does not change the wire
 * format. There are no setters, so after parsing the object can only be read through its getters.
 * The activities read same-named getters on RemoteConfig.config and treat a switch of 0 as hidden
 * and any other value as shown.
 */
package com.alrazo.lsaza.navratridatamodel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class navratriAppStructureBase {

    /**
     * Gson only writes keys it finds in the JSON. A missing key leaves an int field at 0 and a
     * String field at null. For switches compared with 0 by the activities, a missing key
     * therefore means the view is hidden.
     */
    @SerializedName("vadharani_native_on_off")
    private int vadharani_native_on_off;

    @SerializedName("second_bottom_native_on_off")
    private int second_bottom_native_on_off;

    @SerializedName("call_btn_on_off")
    private int call_btn_on_off;

    @SerializedName("second_native_layout_on_off")
    private int second_native_layout_on_off;

    @SerializedName("quiz_button_on_off")
    private int quiz_button_on_off;

    @SerializedName("piano_btn_on_off")
    private int piano_btn_on_off;

    @SerializedName("sticker_btn_on_off")
    private int sticker_btn_on_off;

    @SerializedName("wallpaper_btn_on_off")
    private int wallpaper_btn_on_off;

    @SerializedName("startbtn_on_off")
    private int startbtn_on_off;

    @SerializedName("thirdscreen_on_off")
    private int thirdscreen_on_off;

    @SerializedName("startscreen_on_off")
    private int startscreen_on_off;

    @SerializedName("fourthscreen_on_off")
    private int fourthscreen_on_off;

    /**
     * Kept as a raw int with no range applied. Any integer in the JSON, including negative ones,
     * reaches getLive_status unchanged.
     */
    @SerializedName("live_status")
    private int live_status;

    /**
     * Links and texts are stored exactly as received, with no URL parsing or trimming. An empty or
     * malformed value reaches the caller as is, and an absent key reaches it as null.
     */
    @SerializedName("quiz_link")
    private String quiz_link;

    @SerializedName("privacy_link")
    private String privacy_link;

    @SerializedName("custom_link")
    private String custom_link;

    @SerializedName("live_status_btn_text")
    private String live_status_btn_text;

    @SerializedName("live_status_dialog_image")
    private String live_status_dialog_image;

    @SerializedName("notlive_text")
    private String notlive_text;

    @SerializedName("notlive_app_link")
    private String notlive_app_link;

    @SerializedName("wallpaper_link")
    private String wallpaper_link;

    @SerializedName("nextscreen_on_off")
    private int nextscreen_on_off;

    @SerializedName("iron_on_off")
    private int iron_on_off;

    @SerializedName("applovin_on_off")
    private int applovin_on_off;

    @SerializedName("admob_on_off")
    private int admob_on_off;

    @SerializedName("fb_on_off")
    private int fb_on_off;

    @SerializedName("onesignal_on_off")
    private int onesignal_on_off;

    /**
     * A plain count with no bounds checked here. Zero or negative values from the JSON pass
     * straight through getInter_ads_count.
     */
    @SerializedName("inter_ads_count")
    private int inter_ads_count;

    @SerializedName("banner_admob_on_quiz1")
    private int banner_admob_on_quiz1;

    @SerializedName("banner_admob_on_quiz2")
    private int banner_admob_on_quiz2;

    @SerializedName("banner_admob_on_option1")
    private int banner_admob_on_option1;

    @SerializedName("banner_admob_on_option2")
    private int banner_admob_on_option2;

    @SerializedName("banner_applovin_on_quiz1")
    private int banner_applovin_on_quiz1;

    @SerializedName("banner_applovin_on_quiz2")
    private int banner_applovin_on_quiz2;

    @SerializedName("banner_applovin_on_option1")
    private int banner_applovin_on_option1;

    @SerializedName("banner_applovin_on_option2")
    private int banner_applovin_on_option2;

    @SerializedName("banner_iron_on_quiz1")
    private int banner_iron_on_quiz1;

    @SerializedName("banner_iron_on_quiz2")
    private int banner_iron_on_quiz2;

    @SerializedName("banner_iron_on_option1")
    private int banner_iron_on_option1;

    @SerializedName("banner_iron_on_option2")
    private int banner_iron_on_option2;

    @SerializedName("native_admob_on_quiz1")
    private int native_admob_on_quiz1;

    @SerializedName("native_admob_on_quiz2")
    private int native_admob_on_quiz2;

    @SerializedName("native_admob_on_home")
    private int native_admob_on_home;

    @SerializedName("native_applovin_on_home")
    private int native_applovin_on_home;

    @SerializedName("native_applovin_on_quiz1")
    private int native_applovin_on_quiz1;

    @SerializedName("native_applovin_on_quiz2")
    private int native_applovin_on_quiz2;

    @SerializedName("applovin_intertitial_start")
    private int applovin_intertitial_start;

    @SerializedName("applovin_intertitial_quiz1")
    private int applovin_intertitial_quiz1;

    @SerializedName("applovin_intertitial_quiz2")
    private int applovin_intertitial_quiz2;

    @SerializedName("applovin_intertitial_option1")
    private int applovin_intertitial_option1;

    @SerializedName("applovin_intertitial_option2")
    private int applovin_intertitial_option2;

    @SerializedName("applovin_intertitial_next")
    private int applovin_intertitial_next;

    @SerializedName("applovin_banner_next")
    private int applovin_banner_next;

    @SerializedName("iron_banner_next")
    private int iron_banner_next;

    @SerializedName("iron_intertitial_start")
    private int iron_intertitial_start;

    @SerializedName("iron_intertitial_quiz1")
    private int iron_intertitial_quiz1;

    @SerializedName("iron_intertitial_quiz2")
    private int iron_intertitial_quiz2;

    @SerializedName("iron_intertitial_option1")
    private int iron_intertitial_option1;

    @SerializedName("iron_intertitial_option2")
    private int iron_intertitial_option2;

    @SerializedName("iron_intertitial_next")
    private int iron_intertitial_next;

    @SerializedName("iron_banner_start")
    private int iron_banner_start;

    @SerializedName("admob_banner_next")
    private int admob_banner_next;

    @SerializedName("admob_open_ads_on_off")
    private int admob_open_ads_on_off;

    @SerializedName("admob_native_ads_on_off")
    private int admob_native_ads_on_off;

    @SerializedName("fb_native_ads_on_off")
    private int fb_native_ads_on_off;

    @SerializedName("applovin_native_ads_on_off")
    private int applovin_native_ads_on_off;

    @SerializedName("applovin_banner_ads_on_off")
    private int applovin_banner_ads_on_off;

    @SerializedName("iron_banner_ads_on_off")
    private int iron_banner_ads_on_off;

    @SerializedName("admob_banner_ads_on_off")
    private int admob_banner_ads_on_off;

    @SerializedName("admob_intertitial_splash")
    private int admob_intertitial_splash;

    /**
     * Returned raw by getAdx_fully_off, with nothing in this class inverting or interpreting it.
     * Its meaning rests entirely on the caller.
     */
    @SerializedName("adx_fully_off")
    private int adx_fully_off;

    /**
     * Ids are stored as given. A null here means the key was absent, and the getters hand that
     * null straight to whoever initialises an ad or push service with it.
     */
    @SerializedName("iron_app_id")
    private String iron_app_id;

    @SerializedName("admob_open_id")
    private String admob_open_id;

    @SerializedName("admob_inter_id")
    private String admob_inter_id;

    @SerializedName("admob_native_id")
    private String admob_native_id;

    @SerializedName("admob_banner_id")
    private String admob_banner_id;

    @SerializedName("applovin_native_id")
    private String applovin_native_id;

    @SerializedName("applovin_banner_id")
    private String applovin_banner_id;

    @SerializedName("applovin_intertial_id")
    private String applovin_intertial_id;

    @SerializedName("fb_inter_id")
    private String fb_inter_id;

    @SerializedName("fb_native_id")
    private String fb_native_id;

    @SerializedName("onesignal_id")
    private String onesignal_id;

    @SerializedName("adx_open_id")
    private String adx_open_id;

    @SerializedName("adx_inter_id")
    private String adx_inter_id;

    @SerializedName("adx_banner_id")
    private String adx_banner_id;

    @SerializedName("adx_native_id")
    private String adx_native_id;

    /**
     * Every getter returns its field as stored, with no fallback applied. Callers must handle 0
     * for ints and null for Strings themselves.
     */
    public int getSecond_bottom_native_on_off() {
        return second_bottom_native_on_off;
    }

    public int getCall_btn_on_off() {
        return call_btn_on_off;
    }

    public int getVadharani_native_on_off() {
        return vadharani_native_on_off;
    }

    public int getSecond_native_layout_on_off() {
        return second_native_layout_on_off;
    }

    public String getWallpaper_link() {
        return wallpaper_link;
    }

    public int getSticker_btn_on_off() {
        return sticker_btn_on_off;
    }

    public int getPiano_btn_on_off() {
        return piano_btn_on_off;
    }

    public int getWallpaper_btn_on_off() {
        return wallpaper_btn_on_off;
    }

    public int getQuiz_button_on_off() {
        return quiz_button_on_off;
    }

    public int getStartbtn_on_off() {
        return startbtn_on_off;
    }

    public int getThirdscreen_on_off() {
        return thirdscreen_on_off;
    }

    public int getStartscreen_on_off() {
        return startscreen_on_off;
    }

    public int getFourthscreen_on_off() {
        return fourthscreen_on_off;
    }

    /**
     * May return null or an empty string if the JSON lacked or blanked the key. Nothing here
     * substitutes a default link.
     */
    public String getPrivacy_link() {
        return privacy_link;
    }

    public int getLive_status() {
        return live_status;
    }

    public String getLive_status_btn_text() {
        return live_status_btn_text;
    }

    public String getNotlive_text() {
        return notlive_text;
    }

    public String getNotlive_app_link() {
        return notlive_app_link;
    }

    public String getQuiz_link() {
        return quiz_link;
    }

    public String getIron_app_id() {
        return iron_app_id;
    }

    public int getNextscreen_on_off() {
        return nextscreen_on_off;
    }

    public int getApplovin_native_ads_on_off() {
        return applovin_native_ads_on_off;
    }

    public int getApplovin_banner_ads_on_off() {
        return applovin_banner_ads_on_off;
    }

    public int getIron_banner_ads_on_off() {
        return iron_banner_ads_on_off;
    }

    public int getAdmob_banner_ads_on_off() {
        return admob_banner_ads_on_off;
    }

    public int getAdmob_native_ads_on_off() {
        return admob_native_ads_on_off;
    }

    public int getFb_native_ads_on_off() {
        return fb_native_ads_on_off;
    }

    public int getAdmob_open_ads_on_off() {
        return admob_open_ads_on_off;
    }

    public int getAdx_fully_off() {
        return adx_fully_off;
    }

    /**
     * The per-network switches are plain ints like the screen switches. A JSON value of 2 still
     * reads as non-zero to any caller that compares with 0.
     */
    public int getIron_on_off() { return iron_on_off; }

    public int getApplovin_on_off() { return applovin_on_off; }

    public int getAdmob_on_off() { return admob_on_off; }

    public int getFb_on_off() { return fb_on_off; }

    public int getOnesignal_on_off() { return onesignal_on_off; }

    public String getAdmob_banner_id() {return admob_banner_id;}

    public String getAdmob_inter_id() {return admob_inter_id;}

    public String getFb_inter_id() {return fb_inter_id;}

    public String getFb_native_id() {return fb_native_id;}

    public String getOnesignal_id() { return onesignal_id;}

    public String getAdx_open_id() { return adx_open_id;}

    public String getAdmob_open_id() { return admob_open_id;}

    public int getInter_ads_count() { return inter_ads_count;}

    public String getAdx_inter_id() { return adx_inter_id;}

    public String getAdx_banner_id() { return adx_banner_id;}

    public String getAdx_native_id() { return adx_native_id;}

    public String getAdmob_native_id() { return admob_native_id; }

    public String getApplovin_native_id() { return applovin_native_id; }

    public String getApplovin_banner_id() { return applovin_banner_id; }

    /**
     * The JSON key and the getter share the spelling "intertial", so both must be written exactly
     * this way.
     */
    public String getApplovin_intertial_id() { return applovin_intertial_id; }
}
