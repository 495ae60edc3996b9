/*
 * Full-screen share popup that shows a product card above the same three share targets and cancel
 * control as the bottom share sheet. The card holds a remote image, a title, a price, a
 * struck-through original price and a QR code. The constructor only stores the data.
 * initPopupContent runs once the popup_full_share layout exists: it finds the views, loads the
 * image through the app's ImageLoader, builds the QR bitmap and fills in the price text. Share
 * taps go to the listener set with setShareListener, and getContentView exposes the card container
 * to callers.
 */
package com.velteno.auntservice.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.velteno.auntservice.R;
import com.velteno.auntservice.utils.PriceUtil;
import com.velteno.auntservice.utils.QRCodeUtil;

import java.util.Locale;

public class ShareFullView extends BasePopupView implements View.OnClickListener {

  private Context mContext;
  private ShareFullView.BottomShareListener shareListener = null;
  private ImageView mContentImg;
  private TextView mContentTitle;
  private TextView mContentPrice;
  private TextView mContentOriginalPrice;
  private ImageView mContentCode;
  private ImageView ImgFriend;
  private ImageView ImgTimeLine;
  private ImageView TextFriend;
  private TextView cancel;
  ConstraintLayout mContentView;

  private String mImgUrl;
  private String mCodeUrl;
  private String mTitle;
  /**
   * Prices are raw ints passed to PriceUtil.formatTotal; an mPrice of 0 selects the free display,
   * and an mOriginalPrice of 0 hides the struck-through price.
   */
  private int mPrice;
  private int mOriginalPrice;

  public ShareFullView(Context context, String imgUrl, String codeUrl, String title,
      int price, int originalPrice) {
    super(context);
    mContext = context;
    mImgUrl = imgUrl;
    mCodeUrl = codeUrl;
    mTitle = title;
    mPrice = price;
    mOriginalPrice = originalPrice;
  }

  @Override
  protected void initPopupContent() {
    super.initPopupContent();
    mContentImg = findViewById(R.id.iv_share_content_img);
    mContentTitle = findViewById(R.id.tv_share_content_title);
    mContentPrice = findViewById(R.id.tv_share_content_price);
    mContentOriginalPrice = findViewById(R.id.tv_share_content_original_price);
    mContentCode = findViewById(R.id.iv_share_content_code);
    mContentView = findViewById(R.id.cl_share_content);
    ImgFriend = findViewById(R.id.iv_img_friends);
    ImgTimeLine = findViewById(R.id.iv_img_time_line);
    TextFriend = findViewById(R.id.iv_text_friends);
    cancel = findViewById(R.id.tv_share_cancel);
    ImgFriend.setOnClickListener(this);
    ImgTimeLine.setOnClickListener(this);
    TextFriend.setOnClickListener(this);
    cancel.setOnClickListener(this);

    // The image loader comes from the app-wide component attached to the context, so the context
    // given to the constructor must be one from which ArmsUtils can obtain it.
    AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);

    ImageLoader imageLoader = appComponent.imageLoader();
    imageLoader.loadImage(mContext, ImageConfigImpl.builder().imageView(mContentImg).url(mImgUrl).build());
    // The QR code is rendered at 480 by 480 pixels from mCodeUrl and set directly on the code
    // image view.
    Bitmap codeBitmap = QRCodeUtil.createQRCodeBitmap(mCodeUrl, 480, 480);
    mContentCode.setImageBitmap(codeBitmap);
    mContentTitle.setText(mTitle);

    // A price of 0 changes only the price text and colour and leaves the original-price view as
    // the layout defines it. For example, a price of 1990 with an originalPrice of 0 shows the
    // formatted price in the primary colour and hides the original price.
    if (mPrice == 0) {
      mContentPrice.setText("免费");
      mContentPrice.setTextColor(mContext.getResources().getColor(R.color.course_free_text_color));
    } else {
      mContentPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
      mContentPrice.setText(String.format(Locale.CHINA, "￥%s", PriceUtil.formatTotal(mPrice)));
      mContentOriginalPrice
          .setText(String.format(Locale.CHINA, "￥%s", PriceUtil.formatTotal(mOriginalPrice)));
      mContentOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
      mContentOriginalPrice.setVisibility(mOriginalPrice == 0 ? View.GONE : View.VISIBLE);
    }
  }

  public void setShareListener(ShareFullView.BottomShareListener shareListener) {
    this.shareListener = shareListener;
  }

  /**
   * Returns null until initPopupContent has run.
   */
  public View getContentView() {
    return mContentView;
  }

  @Override
  public void onClick(View v) {
    // Without a listener, every tap except cancel returns here, which also keeps the switch below
    // from calling methods on a null listener.
    if (shareListener == null && v.getId() != R.id.tv_share_cancel) {
      return;
    }
    switch (v.getId()) {
      case R.id.iv_img_friends:
        shareListener.onShareImgFriend();
        break;
      case R.id.iv_img_time_line:
        shareListener.onShareImgTimeLine();
        break;
      case R.id.iv_text_friends:
        shareListener.onShareTextFriend();
        break;
      case R.id.tv_share_cancel:
        if (this.isShown()) {
          dismiss();
        }
        break;

      default:
        break;
    }
  }

  public interface BottomShareListener {

    void onShareImgFriend();

    void onShareImgTimeLine();

    void onShareTextFriend();
  }

  @Override
  protected int getPopupLayoutId() {
    return R.layout.popup_full_share;
  }
}
