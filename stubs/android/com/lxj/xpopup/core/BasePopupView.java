// Stand-in for XPopup's BasePopupView, the base of the app's popups (SharePopupView, ShareFullView,
// the image viewer, and through BottomPopupView / CenterPopupView the share sheet, the exam dialogs
// and the confirm and loading popups). show() lays the popup over the activity as a dimmed
// full-size layer in the window's decor view, so its views belong to the activity's window. The
// first show() builds the content once: initPopupContent() (which inflates getPopupLayoutId() into
// the popup), then onCreate(). A tap on the dim layer beside the content, or Back, dismisses it
// unless the Builder turned that off; maxWidth / maxHeight cap the content's size.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    // Set by XPopup.Builder.
    public boolean dismissOnBackPressed = true, dismissOnTouchOutside = true;
    public int maxWidth, maxHeight;
    int popupGravity = Gravity.CENTER;
    private boolean created, showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) dismiss();
            return true;
        });
    }

    /** The content layout; 0 when the subclass adds its content in code. */
    protected abstract int getPopupLayoutId();

    protected void initPopupContent() {
        if (getPopupLayoutId() != 0) {
            addView(LayoutInflater.from(getContext()).inflate(getPopupLayoutId(), this, false));
        }
    }

    /** Runs once, right after initPopupContent(), for subclasses that wire their views here. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (showing) return this;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            View content = getChildAt(0);
            content.setClickable(true); // taps on the content stay off the dim layer
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            if (lp.gravity == -1) lp.gravity = popupGravity;
        }
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        ((ViewGroup) getParent()).removeView(this);
    }

    public boolean isShow() {
        return showing;
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
        int width = cap(child.getMeasuredWidth(), maxWidth);
        if (width != child.getMeasuredWidth()) {
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightSpec, heightUsed, child.getLayoutParams().height));
        }
        int height = cap(child.getMeasuredHeight(), maxHeight);
        if (height != child.getMeasuredHeight()) {
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    private static int cap(int size, int max) {
        return max > 0 ? Math.min(size, max) : size;
    }
}
