/*
 * Shows a bottom sheet with three share targets and a cancel control, inflating bottom_share
 * through the XPopup BottomPopupView base. initPopupContent finds the four views and routes their
 * clicks to onClick, which forwards each share tap to the listener set by setShareListener and
 * dismisses the sheet on cancel.
 */
package com.velteno.auntservice.mvp.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velteno.auntservice.R;

public class ShareBottomView extends BottomPopupView implements View.OnClickListener {

  private ImageView ImgFriend;
  private ImageView ImgTimeLine;
  private ImageView TextFriend;
  private TextView cancel;
  /**
   * Stays null until setShareListener is called, so share taps are ignored while cancel still
   * dismisses.
   */
  private BottomShareListener shareListener = null;

  public ShareBottomView(Context context) {
    super(context);
  }

  @Override
  protected void initPopupContent() {
    super.initPopupContent();
    ImgFriend = findViewById(R.id.iv_img_friends);
    ImgTimeLine = findViewById(R.id.iv_img_time_line);
    TextFriend = findViewById(R.id.iv_text_friends);
    cancel = findViewById(R.id.tv_share_cancel);
    ImgFriend.setOnClickListener(this);
    ImgTimeLine.setOnClickListener(this);
    TextFriend.setOnClickListener(this);
    cancel.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Dispatches on view id; any id other than the four bound in initPopupContent falls to default
    // and does nothing.
    switch (v.getId()) {
      case R.id.iv_img_friends:
        if (shareListener != null) {
          shareListener.onShareImgFriend();
        }
        break;
      case R.id.iv_img_time_line:
        if (shareListener != null) {
          shareListener.onShareImgTimeLine();
        }
        break;
      case R.id.iv_text_friends:
        if (shareListener != null) {
          shareListener.onShareTextFriend();
        }
        break;
      case R.id.tv_share_cancel:
        dismiss();
        break;

      default:
        break;
    }
  }


  public void setShareListener(BottomShareListener listener) {
    shareListener = listener;
  }

  public interface BottomShareListener {

    void onShareImgFriend();

    void onShareImgTimeLine();

    void onShareTextFriend();
  }

  @Override
  protected int getImplLayoutId() {
    // Supplies the layout the bottom popup inflates as its content; initPopupContent looks up its
    // ids.
    return R.layout.bottom_share;
  }
}
