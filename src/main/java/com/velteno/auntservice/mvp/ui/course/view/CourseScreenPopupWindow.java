/*
 * A dimmed drop-down panel lets the user pick several course categories and fee types and reports
 * them as comma-joined strings. Both lists render through PopWindowAdapter, and each tap flips an
 * item's selected flag and redraws. Category items arrive through setCourseDataList before each
 * show, while the three fee items are built once in setPopupContentView. The confirm button joins
 * the selected values and calls EnsureSelectCallBack, reset clears all flags, and tapping the
 * bottom area dismisses the window.
 */
package com.velteno.auntservice.mvp.ui.course.view;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velteno.auntservice.R;
import com.velteno.auntservice.mvp.ui.home.adapter.MyLayoutManager;
import com.velteno.auntservice.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.velteno.auntservice.utils.Lists;

import java.util.List;

public class CourseScreenPopupWindow extends PopupWindow {

    /**
     * The Activity is used to inflate the content and to build the layout managers.
     */
    private Activity mContext;

    private View contentView;
    @BindView(R.id.recycler_view_course_type)
    RecyclerView recyclerViewCourseType;
    @BindView(R.id.recycler_view_price_type)
    RecyclerView recyclerViewPriceType;
    @BindView(R.id.bottom_view)
    View bottom_view;


    PopWindowAdapter adapterCourse;
    PopWindowAdapter adapterPrice;

    /**
     * Replaced by setCourseDataList, so the click handlers and the confirm step read the caller's
     * list and set flags on its items directly.
     */
    List<TypePopupWindow.TypeBean> courseDataList = Lists.newArrayList();
    List<TypePopupWindow.TypeBean> priceDataList = Lists.newArrayList();

    EnsureSelectCallBack ensureSelectCallBack;

    public CourseScreenPopupWindow(Activity context, EnsureSelectCallBack ensureSelectCallBack) {
        this.mContext = context;
        this.ensureSelectCallBack = ensureSelectCallBack;
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, together with the background set below, lets a
        // tap outside the window dismiss it.
        this.setFocusable(true);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setOutsideTouchable(true);
        // Translucent black with alpha 0xBE of 0xFF, so whatever the panel content does not cover
        // is dimmed.
        int screenBgColor = 0xBE000000;
        PaintDrawable bgDrawable = new PaintDrawable(screenBgColor);
        this.setBackgroundDrawable(bgDrawable);

        setPopupContentView();
        // A reference to itself, which onViewClicked uses to dismiss the window.
        courseScreenPopupWindow = this;
    }

    public void showPopWindow(View positionView) {
        // From API 24 the height is set to the space between the anchor's visible bottom and the
        // screen bottom, for example 2000 - 400 = 1600 pixels; older versions keep WRAP_CONTENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            positionView.getGlobalVisibleRect(visibleFrame);
            int height = positionView.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }

        // Drops below the anchor, shifted 4 px right and 2 px down.
        showAsDropDown(positionView, 4, 2);
    }


    private void setPopupContentView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_course_screen_popupwindow, null);
        this.setContentView(contentView);
        // Binding must follow the inflation so the RecyclerView fields are set before they are
        // configured below.
        ButterKnife.bind(this, contentView);

        MyLayoutManager linearLayoutManagerCourse = new MyLayoutManager(mContext);
        linearLayoutManagerCourse.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewCourseType.setLayoutManager(linearLayoutManagerCourse);
        recyclerViewCourseType.addItemDecoration(new RecyclerViewSpacesItemDecoration(11, RecyclerViewSpacesItemDecoration.HOR));
        // Starts on the still-empty courseDataList; setCourseDataList fills it later.
        adapterCourse = new PopWindowAdapter(courseDataList);
        recyclerViewCourseType.setAdapter(adapterCourse);
        adapterCourse.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Flips the tapped item, so any number can be selected; the full redraw lets
                // convert recolor it.
                courseDataList.get(position).setSelected(!courseDataList.get(position).isSelected());
                adapterCourse.notifyDataSetChanged();
            }
        });


        MyLayoutManager linearLayoutManagerPrice = new MyLayoutManager(mContext);
        linearLayoutManagerPrice.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewPriceType.setLayoutManager(linearLayoutManagerPrice);
        recyclerViewPriceType.addItemDecoration(new RecyclerViewSpacesItemDecoration(11, RecyclerViewSpacesItemDecoration.HOR));

        // The fee choices are fixed and built once per window, so their selections persist across
        // openings.
        priceDataList.add(new TypePopupWindow.TypeBean("收费", 1));
        priceDataList.add(new TypePopupWindow.TypeBean("免费试学", 2));
        priceDataList.add(new TypePopupWindow.TypeBean("免费", 3));

        adapterPrice = new PopWindowAdapter(priceDataList);
        recyclerViewPriceType.setAdapter(adapterPrice);

        adapterPrice.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                priceDataList.get(position).setSelected(!priceDataList.get(position).isSelected());
                adapterPrice.notifyDataSetChanged();
            }
        });

    }


    private CourseScreenPopupWindow courseScreenPopupWindow;

    @OnClick({R.id.bottom_view, R.id.btn_reset, R.id.btn_ensure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_view:
                courseScreenPopupWindow.dismiss();
                break;
            // Reset only clears flags; the fragment's filters stay as they were until confirm is
            // pressed.
            case R.id.btn_reset:
                for (TypePopupWindow.TypeBean data : courseDataList) {
                    data.setSelected(false);
                }
                adapterCourse.notifyDataSetChanged();
                for (TypePopupWindow.TypeBean data : priceDataList) {
                    data.setSelected(false);
                }
                adapterPrice.notifyDataSetChanged();
                break;
            case R.id.btn_ensure:
                StringBuilder stringBuilderCourseType = new StringBuilder();//课程分类 code
                StringBuilder stringBuilderPriceType = new StringBuilder();//费用类型：1-收费；2-试学；3-免费

                // Category items contribute getCourseType and fee items getType, each followed by
                // a comma.
                for (TypePopupWindow.TypeBean data : courseDataList) {
                    if (data.isSelected()) {
                        stringBuilderCourseType.append(data.getCourseType());
                        stringBuilderCourseType.append(',');
                    }
                }
                for (TypePopupWindow.TypeBean data : priceDataList) {
                    if (data.isSelected()) {
                        stringBuilderPriceType.append(data.getType());
                        stringBuilderPriceType.append(',');
                    }
                }
                // Drops the trailing comma, turning A,B, into A,B; with nothing picked the string
                // stays empty and the callback gets an empty string.
                if (stringBuilderCourseType.length() > 0) {
                    stringBuilderCourseType.deleteCharAt(stringBuilderCourseType.length() - 1);
                }
                if (stringBuilderPriceType.length() > 0) {
                    stringBuilderPriceType.deleteCharAt(stringBuilderPriceType.length() - 1);
                }
                ensureSelectCallBack.ensure(stringBuilderCourseType.toString(), stringBuilderPriceType.toString());
                courseScreenPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Takes the caller's list itself, so selection flags live in the caller's items and survive
     * closing the window.
     */
    public void setCourseDataList(List<TypePopupWindow.TypeBean> courseDataList){
        this.courseDataList = courseDataList;
        adapterCourse.setList(courseDataList);
    }

    public class PopWindowAdapter extends BaseQuickAdapter<TypePopupWindow.TypeBean, BaseViewHolder> {


        public PopWindowAdapter(List<TypePopupWindow.TypeBean> data) {
            super(R.layout.item_course_screen_popupwindow, data);
        }


        /**
         * Shows the name and marks selected items in the primary color, others in the regular text
         * color.
         */
        @Override
        protected void convert(BaseViewHolder helper, TypePopupWindow.TypeBean item) {
            helper.setText(R.id.tv_name, item.getName());
            if (item.isSelected()) {
                helper.setTextColorRes(R.id.tv_name, R.color.colorPrimary);
            } else {
                helper.setTextColorRes(R.id.tv_name, R.color.color_2A3250);
            }
        }


    }


    /**
     * Called only from the confirm button, just before the window closes.
     */
    public interface EnsureSelectCallBack {
        /**
         * @param classificationCodes 选中的课程分类 code，逗号分隔
         * @param freeTypes  1. 收费 2. 免费试学 3. 免费
         */
        void ensure(String classificationCodes, String freeTypes);

    }


}
