/*
 * Serializable holder for a version string, a Feature list, content, action and download strings,
 * an IsForced flag (false by default) and a PopupVersion int (0 by default). Version and Feature
 * have getters but no setters, so they stay null unless filled by reflection or deserialization.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools.api.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class MobileVersionModel implements Serializable {
    private String Version;
    private List<String> Feature;
    private String Content;
    private String ActionUrl;
    private boolean IsForced;
    private String DownloadUrl;
    private int PopupVersion;

    public int getPopupVersion() {
        return PopupVersion;
    }

    public void setPopupVersion(int popupVersion) {
        PopupVersion = popupVersion;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }


    public boolean isForced() {
        return IsForced;
    }

    public void setForced(boolean forced) {
        this.IsForced = forced;
    }

    public String getVersion() {
        return Version;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public String getActionUrl() {
        return ActionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.ActionUrl = actionUrl;
    }

    public List<String> getFeature() {
        return Feature;
    }
}
