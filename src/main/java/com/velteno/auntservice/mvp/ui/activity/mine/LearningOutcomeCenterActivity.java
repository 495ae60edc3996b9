/*
 * Shows two certificate counts passed in through startActivity, plus a list of other hot
 * certificates loaded by the presenter. initData writes the counts from the intent extras, sets up
 * the list, then asks the presenter for the hot certificates. They arrive through getOtherHotCert
 * and replace the adapter's list. Tapping either count area opens LearningOutcomeActivity on the
 * matching tab, and tapping a list row opens that certificate's details.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerLearningOutcomeCenterComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.LearningOutcomeCenterContract;
import com.velteno.auntservice.mvp.model.entity.mine.OtherHotCertBean;
import com.velteno.auntservice.mvp.presenter.LearningOutcomeCenterPresenter;
import com.velteno.auntservice.mvp.ui.activity.cert.CertInfoActivity;
import com.velteno.auntservice.mvp.ui.adapter.mine.OtherHotCertAdapter;
import com.velteno.auntservice.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.velteno.auntservice.utils.ClickUtil;
import com.velteno.auntservice.utils.Lists;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.List;

public class LearningOutcomeCenterActivity extends BaseTrainActivity<LearningOutcomeCenterPresenter>
        implements LearningOutcomeCenterContract.View {

    @BindView(R.id.tv_cert_obtaining_num)
    TextView tvCertObtainingNum;
    @BindView(R.id.tv_cert_obtain_num)
    TextView tvCertObtainNum;
    @BindView(R.id.rv_other_cert)
    RecyclerView rvOtherCert;

    private OtherHotCertAdapter otherHotCertAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLearningOutcomeCenterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_learning_outcome_center;
    }

    /**
     * The counts are only displayed as passed; nothing on this screen updates them afterwards.
     */
    public static void startActivity(Context context, int notObtainedCertNum, int obtainedCertNum) {
        Intent intent = new Intent(context, LearningOutcomeCenterActivity.class);
        intent.putExtra("NOT_OBTAINED_CERT_NUM", notObtainedCertNum);
        intent.putExtra("OBTAINED_CERT_NUM", obtainedCertNum);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("学习成果");
        // A missing extra shows 0. Appending "" turns the int into text, because setText(int)
        // would treat the number as a string resource id.
        tvCertObtainingNum.setText(getIntent().getIntExtra("NOT_OBTAINED_CERT_NUM",0) + "");
        tvCertObtainNum.setText(getIntent().getIntExtra("OBTAINED_CERT_NUM",0) + "");

        otherHotCertAdapter = new OtherHotCertAdapter(Lists.newArrayList());
        rvOtherCert.setLayoutManager(new LinearLayoutManager(this));
        rvOtherCert.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, 10));
        rvOtherCert.setAdapter(otherHotCertAdapter);
        otherHotCertAdapter.setEmptyView(R.layout.recycler_empty_view);
        // The handler casts each row to OtherHotCertBean, which holds because this adapter is
        // built for that type.
        otherHotCertAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                OtherHotCertBean otherHotCertBean = (OtherHotCertBean) adapter.getData().get(position);
                // Passes 1 as the last argument, while LearningOutcomeActivity passes 2 or 3
                // depending on its tab.
                CertInfoActivity.startActivity(LearningOutcomeCenterActivity.this, otherHotCertBean.getCertificateId(), otherHotCertBean.getCertificateName(), 1);
            }
        });
        // The request is sent only after the adapter is attached, so getOtherHotCert always has an
        // adapter to fill.
        mPresenter.getOtherHotCert();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * v_obtaining opens LearningOutcomeActivity on the STATE_OBTAINING tab and v_obtain opens it
     * on STATE_OBTAINED; any other id does nothing.
     */
    @OnClick({R.id.v_obtaining, R.id.v_obtain})
    public void onViewClicked(View view) {
        // This fast-click check runs on top of the binding's debouncing listener.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.v_obtaining:
                LearningOutcomeActivity.startActivity(this, LearningOutcomeActivity.STATE_OBTAINING);
                break;
            case R.id.v_obtain:
                LearningOutcomeActivity.startActivity(this, LearningOutcomeActivity.STATE_OBTAINED);
                break;
            default:
                break;
        }
    }

    @Override
    public void getOtherHotCert(List<OtherHotCertBean> otherHotCertBeanList) {
        // setList replaces the whole list; an empty result shows the empty view set in initData.
        otherHotCertAdapter.setList(otherHotCertBeanList);
    }
}
