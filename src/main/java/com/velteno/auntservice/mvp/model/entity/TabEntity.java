/*
 * Holds one bottom navigation tab's title and its selected and unselected int icon IDs, and hands
 * them to FlycoTabLayout through the CustomTabEntity getters.
 */
package com.velteno.auntservice.mvp.model.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {//底部导航栏条目数据
    private String title;
    private int selectIconID;
    private int unSelectIconID;

    /**
     * All three values are fixed here, since the class has no setters.
     */
    public TabEntity(String title, int selectIconID, int unSelectIconID) {
        this.title = title;
        this.selectIconID = selectIconID;
        this.unSelectIconID = unSelectIconID;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectIconID;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectIconID;
    }
}
