/*
 * Sends a new course comment: sendCommend() passes its map to CourseService.createNewCourseComment
 * through the repository manager's Retrofit proxy and returns the Observable unsubscribed. Gson
 * and Application are injected into fields after construction and cleared in onDestroy() once
 * BaseModel's own cleanup has run.
 */
package com.velteno.auntservice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velteno.auntservice.mvp.contract.NewCommentContract;
import com.velteno.auntservice.mvp.model.api.service.CourseService;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class NewCommentModel extends BaseModel implements NewCommentContract.Model {
  @Inject
  Gson mGson;
  @Inject
  Application mApplication;

  @Inject
  public NewCommentModel(IRepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<BaseResponse<String>> sendCommend(Map<String, Object> params) {
    // No keys are added or checked here, so the request body is exactly the map the caller
    // supplies.
    return mRepositoryManager.obtainRetrofitService(CourseService.class).createNewCourseComment(
        params);
  }
}
