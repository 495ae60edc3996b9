/*
 * Supplies a text-only tab entry: the title given to the constructor is returned as the tab title,
 * and both icon getters report no icon.
 */
package com.velteno.auntservice.mvp.model.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 只有文字、没有图标的 tab 条目
 */
public class TextTabEntity implements CustomTabEntity {
    private String title;

    public TextTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * 0 means no icon.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        // Returns the same value as the selected icon, so neither tab state gets an icon.
        return 0;
    }
}
