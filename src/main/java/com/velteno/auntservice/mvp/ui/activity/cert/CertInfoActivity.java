/*
 * Shows one certificate's details: the introduction, the title as the screen title, and a course
 * list filtered by the certResult passed in the intent. initData hides the image and save button
 * for results 1 and 2, requests the detail through the presenter and subscribes to two
 * LiveEventBus events that request it again. The presenter answers through getCertDetail, which
 * fills the list and, for result 3 with status 5, shows the certificate image and loads it with
 * Glide. The bitmap and certUrl fields set there decide what the image and save clicks do.
 */
package com.velteno.auntservice.mvp.ui.activity.cert;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.button.MaterialButton;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerCertInfoComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.CertInfoContract;
import com.velteno.auntservice.mvp.model.entity.mine.CertDetailBean;
import com.velteno.auntservice.mvp.presenter.CertInfoPresenter;
import com.velteno.auntservice.mvp.ui.activity.course.CourseDetailActivity;
import com.velteno.auntservice.mvp.ui.adapter.mine.CertDetailCourseAdapter;
import com.velteno.auntservice.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.velteno.auntservice.utils.FileUtils;
import com.velteno.auntservice.utils.Lists;
import com.velteno.auntservice.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CertInfoActivity extends BaseTrainActivity<CertInfoPresenter> implements CertInfoContract.View {

    @BindView(R.id.iv_cert)
    ImageView ivCert;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.tv_cert_hint)
    TextView tvCertHint;
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;

    private CertDetailCourseAdapter certDetailCourseAdapter;

    private String certificateId;
    private int certResult;
    Bitmap bitmap;
    private String certUrl;

    /**
     * The extra keys here must match the ones read in initData; a missing result reads as 0, which
     * leaves the layout's default visibility and makes setDataFilter return an empty list.
     */
    public static void startActivity(Context context, String certId, String certTitle, int certResult) {
        Intent intent = new Intent(context, CertInfoActivity.class);
        intent.putExtra("INTENT_CERT_ID", certId);
        intent.putExtra("INTENT_CERT_TITLE", certTitle);
        intent.putExtra("INTENT_CERT_RESULT", certResult);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCertInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cert_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        certResult = getIntent().getIntExtra("INTENT_CERT_RESULT", 0);
        String certTitle = getIntent().getStringExtra("INTENT_CERT_TITLE");

        // Results 1 and 2 both hide the image and button; result 3 leaves them as the layout has
        // them until getCertDetail shows them when the status is 5.
        if (certResult == 2) {
            showExamView();
        } else if (certResult == 1) {
            showLearnView();
        }

        // The adapter starts empty and is filled only by getCertDetail.
        certDetailCourseAdapter = new CertDetailCourseAdapter(this, Lists.newArrayList(), certResult, certTitle);
        certDetailCourseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's filtered list, not the full list from the server,
                // and the id is turned into a String by concatenation.
                CourseDetailActivity.startActivity(CertInfoActivity.this, certDetailCourseAdapter.getData().get(position).getCourseId() + "");
            }
        });

        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        rvCourse.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, 2));
        rvCourse.setAdapter(certDetailCourseAdapter);

        certificateId = getIntent().getStringExtra("INTENT_CERT_ID");
        // The response arrives asynchronously in getCertDetail.
        mPresenter.getCertDetail(certificateId);

        // observeSticky delivers the last posted REFRESH_EXAM value as soon as the observer
        // attaches, so the detail may be requested twice at start-up; the subscription is tied to
        // this activity's lifecycle.
        LiveEventBus.get("REFRESH_EXAM", Integer.class).observeSticky(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer o) {
                if (certResult == 2) {
                    showExamView();
                } else if (certResult == 1) {
                    showLearnView();
                }
                mPresenter.getCertDetail(certificateId);
            }
        });

        // Unlike the observer above, this one sees only events posted after it subscribes, and it
        // skips the request when no certificate id was passed.
        LiveEventBus.get("COURSE_OFF_LINE", Integer.class).observe(CertInfoActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer o) {
                Timber.d("COURSE_OFF_LINE 刷新了");
                if (!TextUtils.isEmpty(certificateId)) {
                    mPresenter.getCertDetail(certificateId);
                }
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void getCertDetail(CertDetailBean certDetailBean) {
        // TextUtils.isEmpty treats null and "" alike, so both show the fallback text.
        if (!TextUtils.isEmpty(certDetailBean.getCertificateIntro())) {
            tvCertHint.setText(certDetailBean.getCertificateIntro());
        } else {
            tvCertHint.setText("暂无介绍");
        }
        setTitle(certDetailBean.getCertificateName());
        certDetailCourseAdapter.setList(setDataFilter(certDetailBean.getList()));

        // Stored for every result value, because the click handlers use certUrl to choose their
        // messages.
        certUrl = certDetailBean.getCertificateUrl();
        // Only a result of 3 can show the image and save button; other values only update the text
        // and list.
        if (certResult == 3) {
            //status 为 5 表示证书已生成
            if (certDetailBean.getStatus() == 5) {
                showSaveCertView();
                // The image is loaded as a Bitmap so it can be kept for saving; the same drawable
                // serves as placeholder and error image.
                Glide.with(this)
                        .asBitmap()
                        .load(certUrl)
                        .error(R.drawable.ic_my_cert)
                        .placeholder(R.drawable.ic_my_cert)
                        .into(new ImageViewTarget<Bitmap>(ivCert) {
                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                // bitmap keeps its previous value here, so the click handlers
                                // treat the image as still loading.
                                ToastUtils.showToast(CertInfoActivity.this, "证书信息获取失败，请重试");
                            }

                            @Override
                            protected void setResource(Bitmap resource) {
                                // Keeping the decoded bitmap is what enables saving; a null
                                // resource shows the bundled drawable instead.
                                bitmap = resource;
                                if (bitmap == null) {
                                    ivCert.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_my_cert));
                                } else {
                                    ivCert.setImageBitmap(bitmap);
                                }
                            }
                        });
            } else {
                showMessage("证书生成中，请稍后查看");
            }
        }
    }

    @OnClick({R.id.iv_cert, R.id.btn_save})
    public void onViewClicked(@NonNull View view) {
        switch (view.getId()) {
            case R.id.iv_cert:
                // The preview opens once a bitmap exists, or right away when there is no URL at
                // all.
                if (bitmap == null && !TextUtils.isEmpty(certUrl)) {
                    ToastUtils.showToast(this, "正在获取证书图片，请稍等");
                } else {
                    showCertDialog();
                }
                break;
            case R.id.btn_save:
                // Saving needs the loaded bitmap; without one, the message depends on whether a
                // URL exists.
                if (bitmap == null) {
                    if (TextUtils.isEmpty(certUrl)) {
                        ToastUtils.showToast(this, "无证书图片信息，请联系管理员");
                    } else {
                        ToastUtils.showToast(this, "正在获取证书图片，请稍等");
                    }
                } else {
                    FileUtils.saveImageToDCIM(this, "cert", bitmap);
                }
                break;
            default:
                break;
        }
    }

    private void showExamView() {
        ivCert.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
    }

    private void showSaveCertView() {
        ivCert.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.VISIBLE);
    }

    private void showLearnView() {
        ivCert.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
    }

    /**
     * 按 certResult 过滤课程：3 考试已通过，2 已购买且未通过考试，1 未购买
     */
    private List<CertDetailBean.ListBean> setDataFilter(List<CertDetailBean.ListBean> list) {
        // Example with a pass grade of 60: under result 3, an item with an exam and grade 80 is
        // kept; under result 2, a paid item with grade 50 is kept; under result 1, only unpaid
        // items are kept. Any other result returns an empty list.
        List<CertDetailBean.ListBean> data = new ArrayList<>();
        if (certResult == 3) {
            for (CertDetailBean.ListBean listBean : list) {
                if (listBean.isHasExam() && listBean.getExamGrade() >= listBean.getPassGrade()) {
                    data.add(listBean);
                }
            }
        } else if (certResult == 2) {
            for (CertDetailBean.ListBean listBean : list) {
                if (listBean.isHasPay() && listBean.getExamGrade() < listBean.getPassGrade()) {
                    data.add(listBean);
                }
            }
            // The toast is shown only for result 2 when no course qualifies.
            if (data.size() == 0) {
                showMessage("暂无可考试课程");
            }
        } else if (certResult == 1) {
            for (CertDetailBean.ListBean listBean : list) {
                if (!listBean.isHasPay()) {
                    data.add(listBean);
                }
            }
        }
        return data;
    }

    /**
     * The viewer opens from ivCert and loads certUrl through the loader below.
     */
    private void showCertDialog() {
        new XPopup.Builder(this)
                .asImageViewer(ivCert, certUrl, new XPopupImageLoader() {
                    @Override
                    public void loadImage(int position, Object uri, ImageView imageView) {
                        Glide.with(imageView).load(uri).into(imageView);
                    }

                    @Override
                    public File getImageFile(Context context, Object uri) {
                        try {
                            // submit().get() blocks until the download finishes; any failure is
                            // printed and null is returned.
                            return Glide.with(context).downloadOnly().load(uri).submit().get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .show();
    }
}
