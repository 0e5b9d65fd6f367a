/*
 * Read-only view of a named group, giving its item list plus an arbitrary tag object.
 */
package com.evrinix.component.ptr.pulltorefresh.adapter;

import java.util.List;

/**
 * 分组：组名与组内条目
 */
public interface SectionProxy<T> {

    String getName();

    List<T> getItems();

    Object getTag();
}
