package com.yt.lantianstore.bean;

import java.util.List;

/**
 * Represents one node of a category tree: an int id, a name, an icon string and a childs list of
 * the same type, so nesting can go to any depth. The childs list is null until setChilds is
 * called.
 */
public class CategoryBean {

    private int id;
    private String className;
    private String icon_img;
    private List<CategoryBean> childs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getIcon_img() {
        return icon_img;
    }

    public void setIcon_img(String icon_img) {
        this.icon_img = icon_img;
    }

    public List<CategoryBean> getChilds() {
        return childs;
    }

    public void setChilds(List<CategoryBean> childs) {
        this.childs = childs;
    }
}
