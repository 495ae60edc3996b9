/*
 * Fetches data for the householder upgrade screen through the MineService Retrofit interface: user
 * info, course detail, membership info, a payment URL, and a lock-housekeeper request built from a
 * string map. Every method asks the repository manager for the service and returns its Observable
 * untouched. No scheduling or error handling is applied here.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.UpHouseholderContract;
import com.velteno.auntservice.mvp.model.api.service.MineService;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.course.CourseBean;
import com.velteno.auntservice.mvp.model.entity.mine.MemberShipBean;
import com.velteno.auntservice.mvp.model.entity.mine.UserBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class UpHouseholderModel extends BaseModel implements UpHouseholderContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UpHouseholderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after the base class teardown so the destroyed model keeps no reference to the
        // Application.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<UserBean>> getUserdata() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getUserInfo();
    }

    @Override
    public Observable<BaseResponse<CourseBean>> getCourseDetail() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getCourseDetail();
    }

    @Override
    public Observable<BaseResponse<MemberShipBean>> getMemberInfo() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getMemberInfo();
    }

    /**
     * Like getMemberInfo, this yields a MemberShipBean response; the two differ only in which
     * service method they call.
     */
    @Override
    public Observable<BaseResponse<MemberShipBean>> getPayUrl() {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getPayUrl();
    }

    /**
     * The param map is passed through unchecked, and the untyped BaseResponse carries no typed
     * payload.
     */
    @Override
    public Observable<BaseResponse> getLockHousekeeper(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(MineService.class).getLockHousekeeper(param);
    }
}
