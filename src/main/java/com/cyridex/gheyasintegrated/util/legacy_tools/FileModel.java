/*
 * Plain holder for an id, a Name, a dateAdded long (0 until set) and an ExportFolder root, each
 * set and read through accessors. @Keep stops code shrinking from removing or renaming it.
 */
package com.cyridex.gheyasintegrated.util.legacy_tools;

import androidx.annotation.Keep;

import app.ui.ExportFolder;

@Keep
public class FileModel {
    private String id;
    private String Name;
    private long dateAdded;
    private ExportFolder fileRoot;

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public void setFileRoot(ExportFolder fileRoot) {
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

    public ExportFolder getFileRoot() {
        return fileRoot;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return Name;
    }
}
