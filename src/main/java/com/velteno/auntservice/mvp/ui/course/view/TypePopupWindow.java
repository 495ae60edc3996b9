/*
 * Shows a full-width drop-down list of options in a RecyclerView and reports the tapped option
 * through a TypeSelectCallBack, then closes itself. The constructor sets up the window and builds
 * the list view and adapter over the shared dataList. changeData refills that same list from a
 * fixed set chosen by type, while setData points the list at a caller's list; the click handler
 * indexes whichever list dataList holds at that moment. showPopWindow anchors the window below a
 * view and, on API 24 and later, stretches it to the bottom of the screen.
 */
package com.velteno.auntservice.mvp.ui.course.view;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.utils.Lists;

import java.util.List;

/**
 * @des: 选择
 */

public class TypePopupWindow extends PopupWindow {


    /**
     * Root of the inflated popup layout, installed with setContentView.
     */
    private View contentView;

    private Activity mContext;
    private TypeSelectCallBack typeSelectCallBack;


    /**
     * 下拉窗口自适应内容高度
     *
     * @param context          上下文
     * @param typeSelectCallBack 选择回调
     */
    public TypePopupWindow(Activity context, TypeSelectCallBack typeSelectCallBack) {
        mContext = context;
        this.typeSelectCallBack = typeSelectCallBack;
        // Full width, height from content; showPopWindow may later replace this height with a
        // fixed pixel value.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background drawable set, so a tap outside the
        // window dismisses it.
        this.setFocusable(true);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setOutsideTouchable(true);
        // Black at alpha 0xBE (190 of 255), which dims whatever lies under the popup.
        this.setBackgroundDrawable(new PaintDrawable(0xBE000000));
        // Field initializers, dataList included, have already run by now, so the adapter is built
        // over an empty but live list.
        setPopupContentView();
        // Always refers to this instance; showPopWindow shows the window through it.
        typePopupWindow = this;
    }


    /**
     * 显示popWindow
     *
     * @param view
     */
    public void showPopWindow(View view, int type, View llSort) {
        // From API 24 the height is the gap from the anchor's bottom edge to the screen bottom; a
        // 1920 px screen with the anchor ending at 400 gives 1520. Below API 24 the height stays
        // WRAP_CONTENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);

            //设置距离底部的高度
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        // Type 2 shifts the window right by llSort's width so it opens beside that view; any other
        // type uses a 4 px x offset. The y offset is 2 px in both cases.
        if (type == 2) {
            typePopupWindow.showAsDropDown(view, llSort.getWidth(), 2);
        } else {
            typePopupWindow.showAsDropDown(view, 4, 2);
        }
    }



    private TypePopupWindow typePopupWindow;


    /**
     * Tapping this view in the lower part of the layout closes the popup without a selection.
     */
    private View bottom_view;// 底部view
    PopWindowAdapter adapter;
    /**
     * Shared by the adapter and the click handler, so a row position maps straight to an entry of
     * this list.
     */
    List<TypeBean> dataList = Lists.newArrayList();

    private void setPopupContentView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_type_select_popupwindow, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view_type);
        bottom_view = contentView.findViewById(R.id.bottom_view);
        bottom_view.setOnClickListener(view -> {
            dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PopWindowAdapter(dataList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Passes the TypeBean at the tapped position, so the callback given to the
                // constructor must not be null.
                typeSelectCallBack.selected(dataList.get(position));
                dismiss();
            }
        });
        setContentView(contentView);
    }

    /**
     * Chooses which option set getSelectData builds; starts at 1.
     */
    private int type = 1;

    // 按当前类型生成选项列表
    private List<TypeBean> getSelectData() {
        // Cleared in place rather than replaced, so the adapter and the click handler keep seeing
        // the same list object.
        dataList.clear();
        switch (type) {
            case 1:
                // The first entry of each set starts selected. The sort types follow the course
                // tab: 0 default, 1 listing time, 2 learners, 3 sales.
                dataList.add(new TypeBean("默认排序", 0, true));
                dataList.add(new TypeBean("上架时间从远到近", 1));
                dataList.add(new TypeBean("学习人次从高到低", 2));
                dataList.add(new TypeBean("销量从高到低", 3));
                break;
            case 2:
                // Type 2 uses values 1 to 3, with the first entry preselected.
                dataList.add(new TypeBean("收费", 1, true));
                dataList.add(new TypeBean("免费试听", 2));
                dataList.add(new TypeBean("免费", 3));
                break;
            case 3:
                // Type 3 also uses values 1 to 3 and preselects the first entry.
                dataList.add(new TypeBean("全部", 1, true));
                dataList.add(new TypeBean("付费", 2));
                dataList.add(new TypeBean("免费", 3));
                break;
            // Any type other than 1, 2 or 3 leaves the list empty.
            default:
                break;
        }
        return dataList;
    }


    /**
     * Rebuilds the option set for the given type, which resets the selection to that set's first
     * entry. It needs the adapter, so it only works after the constructor has finished.
     */
    public void changeData(int type) {
        this.type = type;
        adapter.setList(getSelectData());
    }


    /**
     * Binds each TypeBean's name to tv_name, coloured colorPrimary when selected and color_2A3250
     * otherwise.
     */
    public class PopWindowAdapter extends BaseQuickAdapter<TypeBean, BaseViewHolder> {

        public PopWindowAdapter(List<TypeBean> list) {
            super(R.layout.item_type_select_popupwindow, list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, TypeBean item) {
            helper.setText(R.id.tv_name, item.getName());
            if (item.isSelected()) {
                helper.setTextColorRes(R.id.tv_name, R.color.colorPrimary);
            } else {
                helper.setTextColorRes(R.id.tv_name, R.color.color_2A3250);
            }
        }
    }

    /**
     * One option row: a label, a selected flag, and either an int type or a String courseType
     * depending on the constructor used; the field that is not set stays 0 or null.
     */
    public static class TypeBean {
        private String name;// 标题
        private boolean selected;// 选中
        private int type;
        private String courseType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public TypeBean(String name, int type) {
            this.name = name;
            this.type = type;
            this.selected = false;
        }

        public TypeBean(String name, int type, boolean selected) {
            this.name = name;
            this.type = type;
            this.selected = selected;
        }

        public TypeBean(String name, String courseType) {
            this.name = name;
            this.courseType = courseType;
            this.selected = false;
        }

        public TypeBean(String name, String courseType, boolean selected) {
            this.name = name;
            this.courseType = courseType;
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Swaps the dataList reference itself, so later clicks read from the caller's list.
     */
    public void setData(List<TypeBean> dataList) {
        this.dataList = dataList;
        adapter.setList(dataList);
    }


    public interface TypeSelectCallBack {
        void selected(TypeBean typeBean);
    }


}
