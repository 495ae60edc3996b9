// Stand-in for XPopup's CenterPopupView: a BasePopupView whose content, the layout
// getImplLayoutId() names (0: built in code, as the confirm and loading popups do), sits in the
// middle of the screen; used by the centre dialogs such as the exam hand-in dialog.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    @Override
    protected int getPopupLayoutId() {
        return getImplLayoutId();
    }
}
