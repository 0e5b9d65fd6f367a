/*
 * Groups a list of items under a section name, filled by Gson from "Name" and "DataList", and
 * exposes the name, items and an optional tag through SectionProxy. Sections compare, hash and
 * test equal by name alone. Sorting therefore orders them by String.compareTo, for example "A"
 * before "B" before "a", and two sections with the same name but different items count as equal.
 */
package com.evrinix.ccser.common.bean;

import com.google.gson.annotations.SerializedName;
import com.evrinix.component.ptr.pulltorefresh.adapter.SectionProxy;

import java.util.ArrayList;
import java.util.List;

public class SectionBean<T> implements SectionProxy<T>, Comparable<SectionBean<T>> {

    @SerializedName("Name")
    public String name;
    @SerializedName("DataList")
    public ArrayList<T> items;

    public Object tag;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<T> getItems() {
        return items;
    }

    @Override
    public Object getTag() {
        return tag;
    }


    /**
     * A null name on either side throws NullPointerException, and the same holds for equals and
     * hashCode, so name must be set before sections are sorted, compared or put in hashed
     * collections.
     */
    @Override
    public int compareTo(SectionBean<T> another) {
        return this.name.compareTo(another.name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SectionBean<?> that = (SectionBean<?>) o;

        return name.equals(that.name);

    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "SectionBean{" +
                "name='" + name + '\'' +
                ", items=" + items +
                ", tag=" + tag +
                '}';
    }
}
