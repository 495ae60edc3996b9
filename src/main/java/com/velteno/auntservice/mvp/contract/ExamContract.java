/*
 * Runs an exam. The Model fetches the summary and the question list, starts the exam, submits
 * single answers as a map, hands in the whole answer list and fetches the result. Start and
 * hand-in report only success flags to the View. The summary, questions and result reach the View
 * as beans.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.exam.ExamResultBean;
import com.velteno.auntservice.mvp.model.entity.exam.ExamSummaryBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * description 考试
 */
public interface ExamContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        void setExamDetail(ExamSummaryBean data);

        /**
         * Receives the question list together with a Set of Long ids, which by its type can hold
         * no duplicate id.
         */
        void setExamQuestion(List<QuestionBean> data, Set<Long> questionIds);

        void startExam(boolean isSuccess);

        void handInComplete(boolean isSuccess);

        void setExamResult(ExamResultBean data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Every call except submitQuestion and handIn takes the same long exam id and course id
         * pair.
         */
        Observable<BaseResponse<ExamSummaryBean>> getExamSummary(long examId, String courseId);

        Observable<BaseListResponse<QuestionBean>> getQuestion(long examId, String courseId);

        Observable<BaseResponse<String>> startExam(long examId, String courseId);

        Observable<BaseResponse<String>> submitQuestion(Map<String, Object> map);

        /**
         * Hands in the full QuestionBean list with the course id, and takes no exam id.
         */
        Observable<BaseResponse<String>> handIn(List<QuestionBean> data, String courseId);

        Observable<BaseResponse<ExamResultBean>> getExamResult(long examId, String courseId);
    }
}
