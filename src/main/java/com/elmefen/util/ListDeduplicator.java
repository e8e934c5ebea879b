package com.elmefen.util;

import com.elmefen.entity.LoginBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Removes repeated recent users.
 */
final class ListDeduplicator {

    /**
     * Keeps the first of equal beans, in their order; LoginBean counts beans with one name as equal.
     */
    static List<LoginBean> deduplicate(List<LoginBean> beans) {
        // LinkedHashSet keeps insertion order and drops later equal beans. An empty list gives an
        // empty list.
        return new ArrayList<LoginBean>(new LinkedHashSet<LoginBean>(beans));
    }
}
