package com.cyridex.gheyasintegrated.util.legacy_tools;

import androidx.annotation.Keep;

/**
 * One backup file in a list: its name, the id or name it is looked up by, and its creation time in
 * seconds.
 */
@Keep
public class CloudFile {
    private String Name;
    private String idName;
    private long createdDate;

    public CloudFile() {
    }

    public CloudFile(String name, String idName, long createdDate) {
        Name = name;
        this.idName = idName;
        this.createdDate = createdDate;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getIdName() {
        return idName;
    }

    public String getName() {
        return Name;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }

    public void setName(String name) {
        Name = name;
    }
}
