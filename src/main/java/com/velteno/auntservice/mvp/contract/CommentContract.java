/*
 * Loads one page of a course's comments. The Model takes a course id, a page number and a page
 * size. The View gets that page's list along with the page number and the total count.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseListBean;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.course.CourseCommentBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * description 评论
 */
public interface CommentContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        void setCommentData(List<CourseCommentBean> data, int currentPage, int totalCount);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<BaseListBean<CourseCommentBean>>> getComment(String courseId, int currentPage, int pageSize);
    }
}
