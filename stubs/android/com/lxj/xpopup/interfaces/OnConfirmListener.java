// Stand-in for XPopup's OnConfirmListener: what the 确定 button of an asConfirm popup runs.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
