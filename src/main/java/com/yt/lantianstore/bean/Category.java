/*
 * Wraps a list of CategoryListBean entries, read and written through getCategroy and setCategroy.
 */
package com.yt.lantianstore.bean;

import java.util.List;

public class Category {

    private List<CategoryListBean> categroy;

    public List<CategoryListBean> getCategroy() {
        return categroy;
    }

    public void setCategroy(List<CategoryListBean> categroy) {
        this.categroy = categroy;
    }

}
