/*
 * Orders entries by sort letter: "#" comes before everything, "@" comes after everything, and all
 * other letters follow plain string order. Equal letters tie.
 */
package com.yt.lantianstore.adapter;

import com.yt.lantianstore.base.AZItemEntity;
import com.yt.lantianstore.bean.Express_CompanyBean;

import java.util.Comparator;

/**
 * LettersComparator实现的是一个用于比较两个
 * AZItemEntity< Express_CompanyBean >对象的比较器
 */
public class LettersComparator implements Comparator<AZItemEntity<Express_CompanyBean>> {
    @Override
    public int compare(AZItemEntity<Express_CompanyBean> o1, AZItemEntity<Express_CompanyBean> o2) {
        // This equality test runs first, so two "@" or two "#" entries tie instead of both
        // returning 1.
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@")|| o2.getSortLetters().equals("#")) {
            return 1;
        } else if (o1.getSortLetters().equals("#")||o2.getSortLetters().equals("@")) {
            return -1;
        } else {
            // Example: "A" against "C" gives a negative value, so "A" sorts first.
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
