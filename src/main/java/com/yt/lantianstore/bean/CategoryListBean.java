/*
 * Pairs a name and a list of CategoryBean children with a clicked flag that starts as false.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class CategoryListBean {

    private String className;
    private boolean clicked;
    private List<CategoryBean> childs;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isClicked() {
        return clicked;
    }

    /**
     * Reads the same clicked field as isClicked, so a value written through setClicked is returned
     * by both getters.
     */
    public boolean getClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public List<CategoryBean> getChilds() {
        return childs;
    }

    public void setChilds(List<CategoryBean> childs) {
        this.childs = childs;
    }
}
