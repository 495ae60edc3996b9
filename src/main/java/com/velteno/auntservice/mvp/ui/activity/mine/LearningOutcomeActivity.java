/*
 * Lists certificates under two tabs, those still being obtained (tab 0) and those obtained (tab
 * 1), using one shared adapter. The state extra passed to startActivity picks the starting tab.
 * Selecting a tab clears the list, asks the presenter for that tab's certificates and records the
 * tab in mState; onResume asks again for the current state. The presenter answers through
 * getObtainedCert and getNotObtainedCert, which fill the adapter only while mState still matches.
 * Tapping a row opens that certificate's details, unless its id is empty.
 */
package com.velteno.auntservice.mvp.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velteno.auntservice.R;
import com.velteno.auntservice.di.component.DaggerLearningOutcomeComponent;
import com.velteno.auntservice.mvp.base.BaseTrainActivity;
import com.velteno.auntservice.mvp.contract.LearningOutcomeContract;
import com.velteno.auntservice.mvp.model.entity.mine.CertBean;
import com.velteno.auntservice.mvp.presenter.LearningOutcomePresenter;
import com.velteno.auntservice.mvp.ui.activity.cert.CertInfoActivity;
import com.velteno.auntservice.mvp.ui.adapter.mine.ObtainedCertAdapter;
import com.velteno.auntservice.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.velteno.auntservice.utils.ClickUtil;
import com.velteno.auntservice.utils.Lists;
import com.velteno.auntservice.utils.ToastUtils;

import java.util.List;

public class LearningOutcomeActivity extends BaseTrainActivity<LearningOutcomePresenter>
        implements LearningOutcomeContract.View {

    /**
     * These values double as tab positions, because initData selects getTabAt(mState).
     */
    public static final int STATE_OBTAINING = 0;
    public static final int STATE_OBTAINED = 1;

    @BindView(R.id.tab_outcome)
    TabLayout tabOutcome;
    @BindView(R.id.rv_outcome)
    RecyclerView rvOutcome;

    private ObtainedCertAdapter obtainedCertAdapter;
    /**
     * Chooses which request onResume sends and which presenter callback may fill the adapter.
     */
    private int mState = STATE_OBTAINING;

    /**
     * The state value is used directly as the tab index, so it has to be one of the two STATE_
     * constants.
     */
    public static void startActivity(Context context, int state) {
        Intent intent = new Intent(context, LearningOutcomeActivity.class);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLearningOutcomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_learning_outcome;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the current tab's list again each time the activity resumes, including after
        // returning from CertInfoActivity.
        if (mState == STATE_OBTAINING) {
            mPresenter.getNotObtainedCert();
        }else if(mState == STATE_OBTAINED){
            mPresenter.getObtainedCert();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("学习成果");
        obtainedCertAdapter = new ObtainedCertAdapter(Lists.newArrayList());
        obtainedCertAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap that follows the previous one too quickly is ignored, so a double tap
                // can't open the detail screen twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // A row without a certificate id shows a toast and opens nothing.
                if (TextUtils.isEmpty(obtainedCertAdapter.getData().get(position).getCertificateId())) {
                    ToastUtils.showToast(LearningOutcomeActivity.this, "证书信息异常,请刷新");
                    return;
                }
                // The last argument is 2 when tab 0 is selected and 3 when tab 1 is selected;
                // LearningOutcomeCenterActivity passes 1 for the same call.
                CertInfoActivity.startActivity(LearningOutcomeActivity.this,
                        obtainedCertAdapter.getData().get(position).getCertificateId(),
                        obtainedCertAdapter.getData().get(position).getCertificateName(),
                        tabOutcome.getSelectedTabPosition()==0?2:3);
            }
        });
        rvOutcome.setLayoutManager(new LinearLayoutManager(this));
        rvOutcome.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, 2));
        rvOutcome.setAdapter(obtainedCertAdapter);
        // Shown whenever the list is empty, for example between a tab switch clearing it and the
        // response arriving.
        obtainedCertAdapter.setEmptyView(R.layout.recycler_empty_view);
        tabOutcome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    // The list is cleared first so the previous tab's rows don't stay visible
                    // while the new request is pending.
                    obtainedCertAdapter.getData().clear();
                    obtainedCertAdapter.notifyDataSetChanged();
                    mPresenter.getNotObtainedCert();
                    mState = STATE_OBTAINING;
                } else {
                    obtainedCertAdapter.getData().clear();
                    obtainedCertAdapter.notifyDataSetChanged();
                    mPresenter.getObtainedCert();
                    mState = STATE_OBTAINED;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // A missing extra defaults to 0, which is STATE_OBTAINING. The listener is added before
        // this point, so the selectTab call below can reach onTabSelected.
        mState = getIntent().getIntExtra("state",0);
        // If the requested tab is already selected (tab 0 on a new TabLayout), TabLayout reports a
        // reselect, and that callback does nothing here. The first load then comes from onResume
        // alone.
        tabOutcome.selectTab(tabOutcome.getTabAt(mState));

    }

    @Override
    public void showMessage(String message) {
        // Throws NullPointerException on a null message instead of showing an empty toast.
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
     * Both callbacks replace the whole list in the shared adapter, each only while its own tab is
     * selected, so a late response for the other tab is dropped.
     */
    @Override
    public void getObtainedCert(List<CertBean> certBeanList) {
        if (mState == STATE_OBTAINED) obtainedCertAdapter.setList(certBeanList);
    }

    @Override
    public void getNotObtainedCert(List<CertBean> certBeanList) {
        if (mState == STATE_OBTAINING) obtainedCertAdapter.setList(certBeanList);
    }
}
