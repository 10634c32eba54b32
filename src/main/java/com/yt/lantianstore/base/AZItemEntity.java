/*
 * Pairs one value of any type with a sort-letters string, each set and read through plain
 * accessors; no sorting happens here.
 */
package com.yt.lantianstore.base;

public class AZItemEntity<T> {

    private T mValue;
    private String mSortLetters;

    public T getValue() {
        return mValue;
    }

    public void setValue(T t) {
        this.mValue = t;
    }

    public String getSortLetters() {
        return mSortLetters;
    }

    public void setSortLetters(String sortLetters) {
        mSortLetters = sortLetters;
    }
}
