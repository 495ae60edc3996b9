/*
 * Popup card for sharing or buying an item: it shows an image, title, price, an optional
 * struck-through original price and a QR code, plus a share button. The constructors choose the
 * mode through type: 0 shows the buy group, and 1 shows the share group with company, name and
 * phone. initPopupContent fills the popup_share views to match the mode. The share button calls
 * the ShareOKListener, and dismiss notifies the DialogDismissListener before closing.
 */
package com.velteno.auntservice.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.velteno.auntservice.R;
import com.velteno.auntservice.utils.PriceUtil;
import com.velteno.auntservice.utils.QRCodeUtil;

import java.util.Locale;

public class SharePopupView extends BasePopupView implements View.OnClickListener {

  private Context mContext;
  private String imgUrl;
  private String codeUrl;
  private String title;
  private int price,originalPrice;
  private int type;
  private String name, phone, companyName;
  private ShareOKListener mListener;
  private DialogDismissListener dismissListener;
  /**
   * Marks that no local drawable was given; Android resource ids are never 0, so 0 can stand for
   * absent.
   */
  private final int EMPTY_IMG = 0;
  private int localImg = EMPTY_IMG;

  private ImageView mImgIV, mCodeIV;
  private TextView mTileTV, mPriceTV, mCompanyNameTV, mNameTV, mHintTV, mOriginalPriceTV;
  private Button mShareBtn;
  private Group mGroupShare, mGroupBuy;
  private CardView mCardView;

  public SharePopupView(Context context, String url, String code, String title, int price, int originalPrice) {
    super(context);
    mContext = context;
    imgUrl = url;
    codeUrl = code;
    this.title = title;
    this.price = price;
    this.originalPrice = originalPrice;
    // Buy mode that loads the image from a remote URL.
    type = 0;
  }

  public SharePopupView(Context context, String url, String code, String title, int price, int originalPrice, int localRes) {
    super(context);
    mContext = context;
    imgUrl = url;
    codeUrl = code;
    this.title = title;
    this.price = price;
    this.originalPrice = originalPrice;
    type = 0;
    // A nonzero localRes replaces the remote image, and initPopupContent then switches the code
    // hint to the buy_vip_with_code string.
    localImg = localRes;
  }

  /**
   * Share mode. originalPrice is not set here and stays 0, so the struck-through price stays
   * hidden.
   */
  public SharePopupView(Context context, String url, String code, String title, int price, String name, String phone, String company) {
    super(context);
    mContext = context;
    imgUrl = url;
    codeUrl = code;
    this.title = title;
    this.price = price;
    type = 1;
    this.name = name;
    this.phone = phone;
    companyName = company;
  }

  @Override
  public void onClick(View v) {
    // Only the share button is bound to this listener; a tap without a ShareOKListener does
    // nothing and does not dismiss the popup.
    if (v.getId() == R.id.btn_share && mListener != null) {
      mListener.onConfirm();
    }
  }

  @Override
  protected void initPopupContent() {
    super.initPopupContent();
    mImgIV = findViewById(R.id.iv_share_img);
    mTileTV = findViewById(R.id.tv_share_title);
    mPriceTV = findViewById(R.id.tv_share_price);
    mCodeIV = findViewById(R.id.iv_share_code);
    mShareBtn = findViewById(R.id.btn_share);
    mGroupShare = findViewById(R.id.group_share);
    mGroupBuy = findViewById(R.id.group_buy);
    mCardView = findViewById(R.id.card_popup_share);

    mCompanyNameTV = findViewById(R.id.tv_share_company_name);
    mNameTV = findViewById(R.id.tv_share_name);
    mHintTV = findViewById(R.id.tv_share_code_hint);
    mOriginalPriceTV = findViewById(R.id.tv_share_original_price);

    if (type == 0) {
      mGroupShare.setVisibility(View.GONE);
      mGroupBuy.setVisibility(View.VISIBLE);
    } else {
      mCompanyNameTV.setText(companyName);
      mNameTV.setText(name + ":" + phone);
      mHintTV.setText("扫码查看此课程");
      mGroupBuy.setVisibility(View.GONE);
      mGroupShare.setVisibility(View.VISIBLE);
    }
    mShareBtn.setOnClickListener(this);

    // With neither an image URL nor a local image, or with no code URL, setup stops here. The
    // image, QR code, title and price are left as the layout provides them, while the mode groups
    // and share button are already set above.
    if (TextUtils.isEmpty(imgUrl) && localImg == EMPTY_IMG) return;
    if (TextUtils.isEmpty(codeUrl)) return;

    // When both a local resource and imgUrl are present, the local resource takes precedence.
    if (localImg != EMPTY_IMG) {
      mImgIV.setImageResource(localImg);
      mHintTV.setText(getContext().getString(R.string.buy_vip_with_code));
    } else {
      AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
      ImageLoader imageLoader = appComponent.imageLoader();
      imageLoader.loadImage(mContext, ImageConfigImpl.builder().imageView(mImgIV).placeholder(R.drawable.ic_course_default).url(imgUrl).build());
    }

    Bitmap codeBitmap = QRCodeUtil.createQRCodeBitmap(codeUrl, 480, 480);
    mCodeIV.setImageBitmap(codeBitmap);
    mTileTV.setText(title);
    mPriceTV.setText(String.format(Locale.CHINA, "￥%s", PriceUtil.formatTotal(price)));
    // Both prices go through PriceUtil.formatTotal. An originalPrice of 0 hides its view, but its
    // text and strike-through are still set.
    mOriginalPriceTV.setVisibility(originalPrice==0?GONE:VISIBLE);
    mOriginalPriceTV.setText(String.format("￥%s", PriceUtil.formatTotal(originalPrice)));
    mOriginalPriceTV.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
  }

  @Override
  protected int getPopupLayoutId() {
    return R.layout.popup_share;
  }

  @Override
  public void dismiss() {
    // The listener is notified on each call, before the base class closes the popup.
    if (dismissListener != null) {
      dismissListener.onDismiss();
    }
    super.dismiss();
  }

  public View getContentView() {
    return mCardView;
  }

  public interface ShareOKListener {
    void onConfirm();
  }

  public interface DialogDismissListener {
    void onDismiss();
  }

  public void setListener(ShareOKListener listener) {
    mListener = listener;
  }

  public void setDismissListener(DialogDismissListener listener) {
    dismissListener = listener;
  }


}
