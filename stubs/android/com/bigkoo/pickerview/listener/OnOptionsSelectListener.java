// Stand-in for Android-PickerView's OnOptionsSelectListener: hears the option chosen in an
// OptionsPickerView (MineFragment's work-state picker): the index in each column and the view tapped.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
