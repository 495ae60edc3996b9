/*
 * Multi-type adapter that asks each ProviderMultiEntity for its item type, so that the registered
 * item provider with the matching view type binds that row.
 */
package com.velteno.auntservice.mvp.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class HomeProviderMultiAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {
    public HomeProviderMultiAdapter(Context context) {
    }

    @Override
    protected int getItemType(List<? extends ProviderMultiEntity> data, int position) {
        return data.get(position).getItemType();
    }
}
