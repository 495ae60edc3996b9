/*
 * Renders a chapter row with its title, learned percentage, a trial badge and a last-watched
 * marker.
 */
package com.velteno.auntservice.mvp.ui.adapter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.model.entity.course.ChapterNode;

import java.util.Locale;

/**
 * @desc 章节Provider
 */
public class ChapterProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // View type 2 routes chapter nodes to this provider rather than to the catalogue or
        // comment providers.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chapter_node;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        ChapterNode node = (ChapterNode)item;
        helper.setText(R.id.tv_node_title,node.getTitle());
        // %% yields a literal percent sign, so learnProcess 45 gives 已学45%.
        String progress = String.format(Locale.CHINA,"已学%d%%",node.getLearnProcess());
        helper.setText(R.id.tv_node_progress,progress);
        // The trial badge shows only when trialable is 1 and the chapter is not free. Otherwise it
        // is invisible but still takes up its space.
        helper.setVisible(R.id.tv_node_free,node.getTrialable() == 1&& !node.isFree());
        // The last-watched marker is removed from the layout unless this chapter was the last one
        // watched.
        helper.setGone(R.id.tv_node_last_watch,!node.isLastWatch());
    }
}
