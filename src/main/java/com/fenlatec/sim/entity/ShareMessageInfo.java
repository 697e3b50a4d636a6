/*
 * Share card exchanged as JSON through Gson: a type code, title, image, content text, a web URL,
 * two scheme URLs and an int deadline. Each @SerializedName key equals its field name, so renaming
 * a Java field leaves the JSON keys unchanged. Gson leaves keys absent from the JSON at 0 or null,
 * and setters and getters pass values through unchecked.
 */
package com.fenlatec.sim.entity;

import com.google.gson.annotations.SerializedName;

public class ShareMessageInfo {
    /**
     * The annotation, not the field name, fixes the JSON key; edit both sides of a JSON contract
     * together.
     */
    @SerializedName("share_type")
    private int share_type;
    @SerializedName("share_title")
    private String share_title;
    @SerializedName("share_image")
    private String share_image;
    @SerializedName("share_content")
    private String share_content;
    @SerializedName("share_http_url")
    private String share_http_url;
    /**
     * The two scheme URLs are separate keys, so each must be set on its own; filling one does not
     * fill the other.
     */
    @SerializedName("share_app_ios_scheme_url")
    private String share_app_ios_scheme_url;
    @SerializedName("share_app_and_scheme_url")
    private String share_app_and_scheme_url;
    /**
     * Plain int copied as received; no unit or range is enforced here, and a missing key reads as
     * 0.
     */
    @SerializedName("share_deadline_time")
    private int share_deadline_time;

    public void setShare_type(int share_type) {
        this.share_type = share_type;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setShare_http_url(String share_http_url) {
        this.share_http_url = share_http_url;
    }

    public void setShare_app_ios_scheme_url(String share_app_ios_scheme_url) {
        this.share_app_ios_scheme_url = share_app_ios_scheme_url;
    }

    public void setShare_app_and_scheme_url(String share_app_and_scheme_url) {
        this.share_app_and_scheme_url = share_app_and_scheme_url;
    }

    public void setShare_deadline_time(int share_deadline_time) {
        this.share_deadline_time = share_deadline_time;
    }

    public int getShare_type() {
        return share_type;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_http_url() {
        return share_http_url;
    }

    public String getShare_app_ios_scheme_url() {
        return share_app_ios_scheme_url;
    }

    public String getShare_app_and_scheme_url() {
        return share_app_and_scheme_url;
    }

    public int getShare_deadline_time() {
        return share_deadline_time;
    }
}
