// Stand-in for XPopup's BottomPopupView: a BasePopupView whose content, the layout
// getImplLayoutId() names (ShareBottomView's share sheet, the exam answer card), sits at the
// bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
        popupGravity = Gravity.BOTTOM;
    }

    protected abstract int getImplLayoutId();

    @Override
    protected int getPopupLayoutId() {
        return getImplLayoutId();
    }
}
