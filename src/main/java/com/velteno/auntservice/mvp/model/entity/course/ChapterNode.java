/*
 * Leaf node of the course catalogue tree, one per chapter. It carries the video URL, length and
 * learning progress, plus the trial, free and last-watched flags, all fixed at construction.
 */
package com.velteno.auntservice.mvp.model.entity.course;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ChapterNode extends BaseNode {//章节节点


    private String coursePlanId;
    private String title;
    private String videoUrl;
    private int learnProcess;
    private int trialable;
    private int duration;
    private boolean isLastWatch;
    private boolean isFree;

    /**
     * The parameter order differs from the field order: duration, trialable and learnProcess are
     * all ints, so passing them in the wrong order still compiles and silently mixes them up.
     */
    public ChapterNode(String coursePlanId, String title, String videoUrl, int duration,
                       int trialable, int learnProcess, boolean isLastWatch, boolean isFree) {
        this.coursePlanId = coursePlanId;
        this.title = title;
        this.videoUrl = videoUrl;
        this.learnProcess = learnProcess;
        this.trialable = trialable;
        this.duration = duration;
        this.isLastWatch = isLastWatch;
        this.isFree = isFree;
    }

    public String getTitle() {
        return title;
    }

    public int getTrialable() {
        return trialable;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getLearnProcess() {
        return learnProcess;
    }

    public String getCoursePlanId() {
        return coursePlanId;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isLastWatch() {
        return isLastWatch;
    }

    public boolean isFree() {
        return isFree;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null gives the node no children, which makes it a leaf under CatalogueNode.
        return null;
    }
}
