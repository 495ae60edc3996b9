/*
 * Runs a practice session shaped like the exam flow but without start, hand-in or result calls.
 * The Model fetches a summary and questions, resets the practice and submits answers as a map. The
 * View receives the summary and the questions with their ids.
 */
package com.velteno.auntservice.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velteno.auntservice.mvp.model.entity.BaseListResponse;
import com.velteno.auntservice.mvp.model.entity.BaseResponse;
import com.velteno.auntservice.mvp.model.entity.exam.PracticeSummaryBean;
import com.velteno.auntservice.mvp.model.entity.exam.QuestionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface PracticingContract {
    //对于经常使用的关于View的接口
    interface View extends IView {
        void setPracticeDetail(PracticeSummaryBean data);

        /**
         * The ids come as a Set of Long, so each id appears at most once even if the list repeats
         * a question.
         */
        void setPracticeQuestion(List<QuestionBean> data, Set<Long> questionIds);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse<PracticeSummaryBean>> getPracticeSummary(long examId, String courseId);

        Observable<BaseListResponse<QuestionBean>> getPracticeQuestion(long examId, String courseId);

        /**
         * Reset takes the same long exam id and course id pair as the summary and question fetches.
         */
        Observable<BaseResponse<String>> resetPractice(long examId, String courseId);

        Observable<BaseResponse<String>> submitPractice(Map<String, Object> map);
    }
}
