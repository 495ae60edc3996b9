package com.velteno.auntservice.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velteno.auntservice.R;
import com.velteno.auntservice.Screens;
import com.velteno.auntservice.mvp.ui.activity.HomeMoreActivity;
import com.velteno.auntservice.mvp.ui.activity.SearchActivity;
import com.velteno.auntservice.mvp.ui.activity.WebViewActivity;
import com.velteno.auntservice.mvp.ui.activity.course.CourseDetailActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.LoginActivity;
import com.velteno.auntservice.mvp.ui.activity.mine.UpHouseholderActivity;
import com.velteno.auntservice.stubserver.Store;
import com.velteno.auntservice.utils.PreferenceUtils;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home, course tab, "更多" lists and search, each from the app's start against the
 * stand-in server. A tall screen lays every row of a list out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h5000dp")
public class HomeTest {

    @BeforeClass
    public static void server() {
        Screens.server();
    }

    /**
     * ButterKnife's click switch is static and outlives a test while the main looper starts over: a
     * re-enable still queued when a test ended would leave every @OnClick of the next one dead.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** "全部" and one tab per category of the stand-in; a tab shows its category; the search box opens search. */
    @Test
    public void homeTabsFollowTheCategories() throws Exception {
        Activity main = main();
        List<String> texts = Screens.texts(main);
        int all = texts.indexOf("全部");
        assertEquals(Arrays.asList("全部", "母婴护理", "育婴早教", "家居保洁", "养老护理", "烹饪营养"), texts.subList(all, all + 6));

        tap(main, "养老护理");
        Screens.waitUntil(() -> Screens.shows(main, "失能老人护理"));
        assertFalse(Screens.shows(main, "婴幼儿辅食添加"));

        tap(main, "搜索课程名称、培训机构");
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("首页", search.getStringExtra("activityName"));
    }

    /** The feed's sections in their order, the work-type chips, paging of 阿姨们都在学 and its 全部 link, a course row. */
    @Test
    public void recommendFeedShowsEverySection() throws Exception {
        List<String> copies = copies(6);
        try {
            Activity main = main();
            List<String> order = Arrays.asList("热门排行", "精选好课", "限时特价", "组合课", "考证专区", "免费体验", "专业提升",
                    "名师讲堂", "阿姨们都在学");
            Screens.waitUntil(() -> {
                List<String> titles = new ArrayList<>(Screens.texts(main));
                titles.retainAll(Arrays.asList("您可能感兴趣", "热门排行", "精选好课", "限时特价", "组合课", "考证专区", "免费体验",
                        "专业提升", "名师讲堂", "阿姨们都在学"));
                return titles.equals(order);
            });

            RecyclerView proCourses = (RecyclerView) ((View) main.findViewById(R.id.type_recycler_view).getParent())
                    .findViewById(R.id.course_recycler_view);
            tap(main, "保洁员");
            Screens.waitUntil(() -> Screens.texts(proCourses).contains("家居深度保洁"));
            assertFalse(Screens.texts(proCourses).contains("新生儿护理入门"));

            tap(main, "婴幼儿辅食添加");
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("c05", detail.getStringExtra("courseId"));

            // 25 courses with learners: pages of 10 up to 30 rows, then the 全部 link to the course tab
            RecyclerView learning = sectionList(main, "阿姨们都在学");
            View all = ((View) find(main.getWindow().getDecorView(), "阿姨们都在学").getParent()).findViewById(R.id.tv_all);
            assertEquals(10, learning.getAdapter().getItemCount());
            pull(main, R.id.swipe_layout, true);
            Screens.waitUntil(() -> learning.getAdapter().getItemCount() == 20);
            assertFalse(all.isShown());
            pull(main, R.id.swipe_layout, true);
            Screens.waitUntil(() -> learning.getAdapter().getItemCount() == 25 && all.isShown());
            tap(all, null);
            assertTrue(Screens.shows(main, "筛选"));
        } finally {
            offline(copies);
        }
    }

    /** Banner pages open the course, the web page, and login (logged out) or the 上户工具 (logged in). */
    @Test
    public void bannerTapsFollowTheirLinkType() throws Exception {
        Activity main = main();
        tapBanner(main, 0);
        Intent course = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("c10", course.getStringExtra("courseId"));

        tapBanner(main, 1);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("share/course?courseId=c15"));

        tapBanner(main, 2);
        login(main);
        tapBanner(main, 2);
        assertEquals(UpHouseholderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Logged in: 您可能感兴趣 joins the feed after a refresh and 换一换 turns its pages, back to the first. */
    @Test
    public void interestSectionTurnsPagesWhenLoggedIn() throws Exception {
        Activity main = main();
        tap(main, "我的");
        login(main);
        tap(main, "首页");
        pull(main, R.id.swipe_layout, false);
        Screens.waitUntil(() -> Screens.shows(main, "您可能感兴趣"));
        assertEquals(4, sectionList(main, "您可能感兴趣").getAdapter().getItemCount());
        String first = firstTitle(main, "您可能感兴趣");
        List<String> pages = new ArrayList<>();
        // 20 courses on line: 换一换 shows pages 2 to 5 of 4, then page 1 again
        for (int i = 0; i < 5; i++) {
            String before = firstTitle(main, "您可能感兴趣");
            tap(main, "换一换");
            Screens.waitUntil(() -> !firstTitle(main, "您可能感兴趣").equals(before));
            pages.add(firstTitle(main, "您可能感兴趣"));
        }
        assertEquals(first, pages.get(4));
        assertEquals(5, new HashSet<>(pages).size());
    }

    /** A category's paid and free sections and the buttons that jump between them. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void categoryButtonsJumpBetweenPaidAndFree() throws Exception {
        Activity main = main();
        tap(main, "育婴早教");
        RecyclerView list = (RecyclerView) Screens.shown(main.getWindow().getDecorView(), R.id.common_recycler_view);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 8);
        RadioButton paid = (RadioButton) Screens.shown(main.getWindow().getDecorView(), R.id.rb_excellent_course);
        RadioButton free = (RadioButton) Screens.shown(main.getWindow().getDecorView(), R.id.rb_free_course);
        assertTrue(paid.isChecked());
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(0, rows.findFirstVisibleItemPosition());

        free.performClick();
        idle(2000);
        assertTrue(rows.findFirstVisibleItemPosition() > 0);
        assertTrue(Screens.texts(list).contains("婴幼儿常见病预防"));
        paid.performClick();
        idle(2000);
        assertEquals(0, rows.findFirstVisibleItemPosition());
    }

    /** A category without free courses disables the 免费体验 button. */
    @Test
    public void categoryWithoutFreeCoursesDisablesTheFreeButton() throws Exception {
        Activity main = main();
        tap(main, "养老护理");
        Screens.waitUntil(() -> Screens.shows(main, "失能老人护理"));
        assertFalse(Screens.shown(main.getWindow().getDecorView(), R.id.rb_free_course).isEnabled());
        assertTrue(((RadioButton) Screens.shown(main.getWindow().getDecorView(), R.id.rb_excellent_course)).isChecked());
    }

    /** A section's full list, the professional courses of a work type, the hot ranking filter, teachers and a teacher. */
    @Test
    public void moreListsShowFullSectionsAndTeachers() throws Exception {
        List<String> copies = copies(6);
        try {
            Activity main = main();
            Activity select = more(main, "精选好课");
            Screens.waitUntil(() -> rows(select) == 12);
            Activity pro = more(main, "专业提升");
            assertEquals("W01", pro.getIntent().getStringExtra("workType"));
            Screens.waitUntil(() -> rows(pro) == 11);
            Activity free = more(main, "免费体验");
            Screens.waitUntil(() -> rows(free) == 13);
            assertTrue(Screens.shows(free, "新课上架"));
            assertFalse(moreLink(main, "限时特价").isShown());

            tap(main.findViewById(R.id.tv_hot_more), null);
            Activity hot = Screens.follow(main).get();
            Screens.waitUntil(() -> rows(hot) == 26);
            tap(hot, "全部");
            tap(popup(), "免费");
            Screens.waitUntil(() -> rows(hot) == 13);
            assertTrue(Screens.shows(hot, "免费"));
            assertFalse(Screens.shows(hot, "家常菜烹饪基础"));
        } finally {
            offline(copies);
        }
        Activity main = main();
        tap(main, "查看全部");
        Activity teachers = Screens.follow(main).get();
        Screens.waitUntil(() -> Screens.shows(teachers, "赵敏"));
        tap(teachers, "陈静");
        Activity teacher = Screens.follow(teachers).get();
        Screens.waitUntil(() -> Screens.shows(teacher, "在售课程"));
        assertEquals(6, rows(teacher));
        assertTrue(Screens.shows(teacher, "国家二级育婴师，擅长婴幼儿早期教育与喂养指导。"));
    }

    /** The four sorts, load more up to the server total, pull to refresh, the filter popup. */
    @Test
    public void courseTabSortsFiltersAndPages() throws Exception {
        Activity main = main();
        tap(main, "课程");
        RecyclerView list = (RecyclerView) Screens.shown(main.getWindow().getDecorView(), R.id.course_recycler_view);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // the first two rows of each sort: newest, most learners, best sellers, then the default order again
        String[][] sorts = {{"最新", "上户工具使用指南", "育婴师职业素养"}, {"热门", "育婴师（初级）考证课程", "母乳喂养指导"},
                {"销量", "育婴师（初级）考证课程", "家常菜烹饪基础"}, {"综合", "新生儿护理入门", "产妇月子餐制作"}};
        for (String[] sort : sorts) {
            tap(main, sort[0]);
            Screens.waitUntil(() -> names(list).subList(0, 2).equals(Arrays.asList(sort[1], sort[2])));
        }
        pull(main, R.id.swipe_layout, true);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertFalse(Screens.shows(main, "No More Data"));
        pull(main, R.id.swipe_layout, true);
        Screens.waitUntil(() -> Screens.shows(main, "No More Data"));
        assertEquals(20, list.getAdapter().getItemCount());
        pull(main, R.id.swipe_layout, false);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 10 && !Screens.shows(main, "No More Data"));

        tap(main, "筛选");
        tap(popup(), "家居保洁");
        tap(popup(), "免费");
        tap(popup(), "确定");
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("衣物收纳整理", "厨房油污清洁技巧")));

        tap(main, "筛选");
        tap(popup(), "重置");
        tap(popup(), "确定");
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    /** Hot keywords, a search, the category filter with the fallback list, paging and history. */
    @Test
    public void searchCoursesWithHotKeywordsFilterAndHistory() throws Exception {
        Activity main = main();
        tap(main, "搜索课程名称、培训机构");
        Activity search = Screens.follow(main).get();
        // the keyboard (and with the focus the hot keywords) comes up 500 ms after the lists arrive
        Screens.waitUntil(() -> {
            idle(600);
            return Screens.shows(search, "热门搜索") && Screens.shows(search, "月嫂");
        });
        RecyclerView results = search.findViewById(R.id.recycler_view_data);

        tap(search, "育婴");
        Screens.waitUntil(() -> results.isShown() && names(results).size() == 6);
        tap(search, "全部");
        tap(popup(), "母婴护理");
        Screens.waitUntil(() -> Screens.shows(search, "没有找到相关课程，为你推荐大家都在学的课程"));
        assertEquals(10, names(results).size());

        tap(search, "母婴护理");
        tap(popup(), "全部");
        type(search, "心");
        Screens.waitUntil(() -> names(results).size() == 10 && !Screens.shows(search, "没有找到相关课程，为你推荐大家都在学的课程"));
        pull(search, R.id.swipe_layout, true);
        Screens.waitUntil(() -> names(results).size() == 15);
        assertEquals("心,育婴", PreferenceUtils.getCourseHistory());
    }

    /** A blank search is refused; history keeps the 10 newest, once each, across visits; it can be cleared. */
    @Test
    public void searchHistoryRules() throws Exception {
        Activity main = main();
        tap(main, "搜索课程名称、培训机构");
        Activity search = Screens.follow(main).get();
        type(search, "  ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtils.getCourseHistory());
        for (int i = 1; i <= 11; i++) {
            type(search, "词" + i);
        }
        type(search, "词5");
        assertEquals("词5,词11,词10,词9,词8,词7,词6,词4,词3,词2", PreferenceUtils.getCourseHistory());

        search.finish();
        tap(main, "搜索课程名称、培训机构");
        Activity again = Screens.follow(main).get();
        assertTrue(Screens.shows(again, "词11"));
        again.findViewById(R.id.iv_clear_history).performClick();
        assertEquals("历史记录已清空", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceUtils.getCourseHistory());
    }

    /** Teachers: 名师讲堂 opens the teacher search; a name finds the teacher, whose card opens the detail. */
    @Test
    public void searchTeachersFromTheTeacherList() throws Exception {
        Activity main = main();
        tap(main, "查看全部");
        Activity teachers = Screens.follow(main).get();
        tap(teachers, "搜索讲师姓名");
        Activity search = Screens.follow(teachers).get();
        assertEquals("搜索讲师姓名", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());
        type(search, "陈");
        RecyclerView results = search.findViewById(R.id.recycler_view_data);
        Screens.waitUntil(() -> Screens.texts(results).contains("陈静"));
        assertFalse(Screens.texts(results).contains("王丽华"));
        assertEquals("陈", PreferenceUtils.getTeacherHistory());
        assertEquals("", PreferenceUtils.getCourseHistory());
        tap(search, "陈静");
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals("讲师详情", detail.getStringExtra("layoutType"));
    }

    /** A section whose list comes back empty leaves the feed on refresh, and its full list empties. */
    @Test
    public void emptySectionLeavesTheFeed() throws Exception {
        Store store = Screens.server().data();
        List<String> copies = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            copies.add("c15-" + i);
            store.copyCourse("c15", "c15-" + i);
        }
        Activity main = main();
        assertTrue(Screens.shows(main, "组合课"));
        Activity combos = more(main, "组合课");
        Screens.waitUntil(() -> rows(combos) == 11);
        offline(copies);
        store.setOffline("c15", true);
        try {
            pull(combos, R.id.swipe_layout, false);
            Screens.waitUntil(() -> rows(combos) == 0);
            pull(main, R.id.swipe_layout, false);
            Screens.waitUntil(() -> !Screens.texts(main).contains("组合课"));
        } finally {
            store.setOffline("c15", false);
        }
        assertTrue(Screens.shows(main, "精选好课"));
    }

    /** Buying a course the server reports off line closes its page and the open lists reload without it. */
    @Test
    public void offlineCourseMakesListsReload() throws Exception {
        Store store = Screens.server().data();
        Activity main = main();
        tap(main, "课程");
        RecyclerView courses = (RecyclerView) Screens.shown(main.getWindow().getDecorView(), R.id.course_recycler_view);
        Screens.waitUntil(() -> Screens.texts(courses).contains("婴幼儿辅食添加"));
        tap(main, "首页");
        tap(main, "婴幼儿辅食添加");
        Activity detail = Screens.follow(main).get();
        Screens.waitUntil(() -> Screens.shows(detail, "￥69.00"));
        tap(detail.findViewById(R.id.btn_buy), null);
        login(detail);
        store.setOffline("c05", true);
        try {
            tap(detail.findViewById(R.id.btn_buy), null);
            Screens.waitUntil(detail::isFinishing);
            Screens.waitUntil(() -> !Screens.shows(main, "婴幼儿辅食添加"));
            tap(main, "课程");
            assertFalse(Screens.texts(courses).contains("婴幼儿辅食添加"));
        } finally {
            store.setOffline("c05", false);
        }
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Copies of a free, selected W01 course with learners, on line until {@link #offline}. */
    private static List<String> copies(int count) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ids.add("c01-" + i);
            Screens.server().data().copyCourse("c01", "c01-" + i);
        }
        return ids;
    }

    private static void offline(List<String> ids) {
        for (String id : ids) {
            Screens.server().data().setOffline(id, true);
        }
    }

    /** Launcher, 同意, Main with the home feed loaded. */
    private static Activity main() throws Exception {
        Activity splash = Screens.launch().get();
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity main = Screens.follow(splash).get();
        Screens.waitUntil(() -> main.findViewById(R.id.recommend_recycler_view) != null && Screens.shows(main, "热门排行")
                && ((RecyclerView) main.findViewById(R.id.recommend_recycler_view)).getAdapter().getItemCount() == 10);
        return main;
    }

    /** Password login on the login screen the last tap opened; back on the screen that opened it. */
    private static void login(Activity from) throws Exception {
        Activity login = Screens.follow(from).get();
        assertEquals(LoginActivity.class, login.getClass());
        tap(login, "密码登录");
        View page = login.getWindow().getDecorView();
        ((EditText) Screens.shown(page, R.id.et_login_tel)).setText("13800000000");
        ((EditText) Screens.shown(page, R.id.et_login_code)).setText("123456");
        tap(Screens.shown(page, R.id.btn_login), null);
        Screens.waitUntil(login::isFinishing);
        assertTrue(PreferenceUtils.isLogin());
    }

    /** Taps the 更多 of a feed section and returns the list it opens. */
    private static Activity more(Activity main, String section) throws Exception {
        Screens.waitUntil(() -> moreLink(main, section) != null && moreLink(main, section).isShown());
        tap(moreLink(main, section), null);
        Activity more = Screens.follow(main).get();
        assertEquals(HomeMoreActivity.class, more.getClass());
        assertEquals(section, more.getIntent().getStringExtra("layoutType"));
        return more;
    }

    private static View moreLink(Activity main, String section) {
        View title = find(main.getWindow().getDecorView(), section);
        return title == null ? null : ((View) title.getParent()).findViewById(R.id.tv_more);
    }

    private static int rows(Activity more) {
        RecyclerView list = more.findViewById(R.id.recycler_view);
        return list.getAdapter() == null ? -1 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The course names a list holds. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object course : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((com.velteno.auntservice.mvp.model.entity.home.CommonCourseBean) course).getCourseName());
        }
        return names;
    }

    private static String firstTitle(Activity main, String section) {
        return ((TextView) sectionList(main, section).getChildAt(0).findViewById(R.id.tv_course_title)).getText().toString();
    }

    /** The course list under a section title of the feed. */
    private static RecyclerView sectionList(Activity main, String title) {
        return ((View) find(main.getWindow().getDecorView(), title).getParent().getParent()).findViewById(R.id.course_recycler_view);
    }

    /** Types into the search field and presses the keyboard's search key. */
    private static void type(Activity search, String text) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.waitUntil(() -> true);
    }

    /** Holds the image banner (as a finger on it does), swipes it to a page and taps it. */
    private static void tapBanner(Activity main, int page) {
        Banner banner = main.findViewById(R.id.banner);
        banner.stop();
        pace();
        ViewPager2 pager = banner.getViewPager2();
        pager.setCurrentItem(page + 1, false);
        Screens.waitUntil(() -> true);
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page + 1).itemView.performClick();
        Screens.waitUntil(() -> true);
    }

    /** Pull to refresh (false) or pull up to load more (true): what the layout calls when the gesture ends. */
    private static void pull(Activity activity, int id, boolean more) throws Exception {
        SmartRefreshLayout layout = (SmartRefreshLayout) Screens.shown(activity.getWindow().getDecorView(), id);
        Field field = SmartRefreshLayout.class.getDeclaredField(more ? "mLoadMoreListener" : "mRefreshListener");
        field.setAccessible(true);
        if (more) {
            ((OnLoadMoreListener) field.get(layout)).onLoadMore(layout);
        } else {
            ((OnRefreshListener) field.get(layout)).onRefresh(layout);
        }
        Screens.waitUntil(() -> true);
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown view with the text (or the view itself when text is null), as a finger would. */
    private static void tap(View root, String text) {
        pace();
        View view = text == null ? root : find(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.waitUntil(() -> true);
    }

    private static long lastTap;

    /** ClickUtil drops a tap within 500 ms of the last on the wall clock; a finger is slower than that. */
    private static void pace() {
        long wait = lastTap + 600 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastTap = System.currentTimeMillis();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    private static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
