/*
 * Record for one upload: an int id plus a path and a name, the same two strings PhotoBean keeps,
 * but this class is not Serializable.
 */
package com.yt.lantianstore.bean;

public class UploadBean {

    private int id;
    private String path;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
