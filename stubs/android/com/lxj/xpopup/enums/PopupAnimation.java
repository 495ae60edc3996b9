// Stand-in for XPopup's PopupAnimation: the show animation ExamFragment names for its commit dialog.
// Popups of this stand-in appear without animation.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
