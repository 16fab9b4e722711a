/*
 * Serializable holder for a long ID (0 until set) and five nullable strings: Title, Body, Icon,
 * BigIcon and Url, each with a getter and setter.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools.api.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Notify implements Serializable {
    /**
     * Because this UID is fixed, serialized forms stay readable after compatible changes to the
     * class, such as adding a field.
     */
    private static final long serialVersionUID = 4639794668149260165L;
    private long ID;
    private String Title;
    private String Body;
    private String Icon;
    private String BigIcon;
    private String Url;

    public String getBigIcon() {
        return BigIcon;
    }

    public void setBigIcon(String bigIcon) {
        BigIcon = bigIcon;
    }

    public String getBody() {
        return Body;
    }

    public void setBody(String body) {
        Body = body;
    }

    public long getID() {
        return ID;
    }

    public void setID(long id) {
        ID = id;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
