package com.cyridex.gheyasintegrated.util.legacy_tools;

import androidx.annotation.Keep;

import app.ui.FileRoot;

/**
 * Kept from shrinking and renaming. The accessors only store and return values, with no checks on
 * null or range.
 */
@Keep
public class FileModel {
    private String id;
    private String Name;
    private long dateAdded;
    private FileRoot fileRoot;

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setFileRoot(FileRoot fileRoot) {
        this.fileRoot = fileRoot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public FileRoot getFileRoot() {
        return fileRoot;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return Name;
    }
}
