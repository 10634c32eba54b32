/*
 * Serializable pair of a path and a name for a picture; StoreBean holds one as its store logo.
 */
package com.yt.lantianstore.bean;

import java.io.Serializable;

public class PhotoBean implements Serializable {

    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
