/*
 * Creates empty mutable ArrayLists whose element type is inferred at the call site.
 */
package com.velteno.auntservice.utils;

import java.util.ArrayList;

/**
 * 列表工厂
 */
public class Lists {

    /**
     * 新建一个可修改的空列表
     */
    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }
}
