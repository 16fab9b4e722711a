/*
 * Holds one entry of a settings list: an id, Integer values for title, description, icon, header
 * name and header code, an info string, flags marking a header row and the first index, and an
 * ItemCallback for clicks. Every value is set through the single constructor and can be changed
 * later through setters; nothing here acts on the values.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model;

import android.app.Activity;

import androidx.annotation.Keep;

import callback.ItemCallback;

import java.io.Serializable;

@Keep
public class SettingItem implements Serializable {
    private ItemCallback onClickListener ;
    private Integer Id;
    private Integer Icon, Title, Description, headerName,headerCode;
    private boolean firstIndex,isHeader;
    private String Info;
    private Class<? extends Activity> targetActivity;

    /**
     * Parameters come in the order id, title, info, description, icon, headerName, headerCode,
     * firstIndex, isHeader, listener, which differs from the field order, so positional Integer
     * arguments can be swapped without a compile error.
     */
    public SettingItem(Integer id, Integer title, String info, Integer description, Integer icon, Integer headerName, Integer headerCode, boolean firstIndex, boolean IsHeader, ItemCallback onClickListener) {
        Id = id;
        Title = title;
        Info = info;
        Description = description;
        Icon = icon;
        this.headerName = headerName;
        this.headerCode = headerCode;
        this.firstIndex = firstIndex;
        isHeader = IsHeader;
        this.onClickListener = onClickListener;
    }

    //--------------getter , setter----------------------

    public Integer getDescription() {
        return Description;
    }

    public Integer getHeaderCode() {
        return headerCode;
    }

    public Integer getHeaderName() {
        return headerName;
    }

    public Integer getIcon() {
        return Icon;
    }

    public Integer getId() {
        return Id;
    }

    public String getInfo() {
        return Info;
    }

    public boolean getIsHeader() {
        return isHeader;
    }

    /**
     * Returns the callback given to the constructor or to setOnClickListener, which may be null;
     * this class never invokes it.
     */
    public ItemCallback getOnClickListener() {
        return onClickListener;
    }

    public Integer getTitle() {
        return Title;
    }

    public boolean isFirstIndex() {
        return firstIndex;
    }

    public void setDescription(Integer description) {
        Description = description;
    }

    public void setFirstIndex(boolean firstIndex) {
        this.firstIndex = firstIndex;
    }

    public void setHeaderCode(Integer headerCode) {
        this.headerCode = headerCode;
    }

    public void setHeaderName(Integer headerName) {
        this.headerName = headerName;
    }

    public void setIcon(Integer icon) {
        Icon = icon;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public void setIsHeader(boolean header) {
        isHeader = header;
    }

    public void setOnClickListener(ItemCallback onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setTitle(Integer title) {
        Title = title;
    }
}
