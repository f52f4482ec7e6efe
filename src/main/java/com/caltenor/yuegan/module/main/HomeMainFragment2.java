/*
 * Drives the home screen: a title bar with daily and advance section tabs, a two-page ViewPager, a
 * bottom button row, and two full-screen overlays (menu and reward) that are added to the host
 * activity. MainPresenter pushes data in through the HomeMainView methods here, and card and task
 * actions flow back to it through the listener methods. Tab taps reach onSectionChanged and move
 * the pager, while swipes reach onPageSelected and update the tabs without calling back, so the
 * two stay in step without looping. initData must build the card pager before the pager adapter,
 * and the event bus registration it makes is undone in onDestroy.
 */
package com.caltenor.yuegan.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import cn.trinea.android.view.autoscrollviewpager.RecyclingPagerAdapter;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;
import com.caltenor.yuegan.module.exam.main.ExamMainActivity;
import com.caltenor.yuegan.module.game.api.ConcertApiManager;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.homework.HomeWorkActivity;
import com.caltenor.yuegan.module.main.advance.AdvanceTaskAdapter;
import com.caltenor.yuegan.module.main.advance.AdvanceTaskView;
import com.caltenor.yuegan.module.main.daily.DailyCardAdapter;
import com.caltenor.yuegan.module.main.daily.DailyTaskAdapter;
import com.caltenor.yuegan.module.push.NoticeMessageEvent;
import com.caltenor.yuegan.module.push.PushMessageManager;
import com.caltenor.yuegan.module.setting.SettingActivity;
import com.caltenor.yuegan.module.stage.StageActivity;
import com.caltenor.yuegan.ui.views.RewardView;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for title section changes, advance task actions and daily card actions,
 * and forwards each one to the presenter.
 */
public class HomeMainFragment2 extends TBaseFragment<MainPresenter> implements HomeTitleView.SectionListener, AdvanceTaskAdapter.OnTaskActionListener, DailyCardAdapter.OnCardActionListener, HomeMainView {

    @BindView(R.id.homeTitle)
    HomeTitleView mHomeTitle;
    @BindView(R.id.menuBtn)
    ImageView mMenuBtn;
    @BindView(R.id.storeBtn)
    ImageView mStoreBtn;
    @BindView(R.id.recordBtn)
    ImageView mRecordBtn;
    @BindView(R.id.mapBtn)
    ImageView mMapBtn;
    @BindView(R.id.bottomActionBar)
    RelativeLayout mBottomActionBar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindDimen(R.dimen.px_30)
    int px50;

    //日常任务
    private DailyTaskAdapter dailyTaskAdapter;
    /**
     * Page 0 of mViewPager; initCardPager inflates it only while it is null, so later calls reuse
     * the same view.
     */
    private RecyclerViewPager dailyTaskPager;

    //进阶任务
    private AdvanceTaskView advanceTaskView;

    //菜单
    private MenuStubView menuStub;
    /**
     * Full-screen overlay added to the activity in initData and kept GONE until a stage reward is
     * bound.
     */
    private RewardView rewardView;

    /**
     * Marks the menu button as selected, and also the menu's message entry once showMenu has
     * created menuStub; before that only the button changes.
     */
    private void setMenuVisible(boolean selected) {
        mMenuBtn.setSelected(selected);
        if (menuStub != null) {
            menuStub.setMessageSelected(selected);
        }
    }

    /**
     * true shows page 0 (daily cards); false shows page 1 and requests stage tasks only while the
     * advance list is still empty, so switching back and forth does not fetch again.
     */
    private void setAdvanceTaskVisible(boolean dailySelected) {
        if (dailySelected) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
            if (advanceTaskView.getAdvanceTaskList().getCount() == 0) {
                presenter.fetchStageTasks();
            }
        }
    }

    private void refreshMenuBadge() {
        // The badge is cleared first and set again only while unread pushes remain, so a count
        // that has dropped to zero turns it off.
        setMenuVisible(false);//重置菜单显示
        if (PushMessageManager.getInstance().getUnreadCount() > 0) {
            setMenuVisible(true);
        }
    }

    /**
     * Sets up the daily card pager as a horizontal list that starts with an empty task list; the
     * presenter fills it later through showTodayTasks.
     */
    private void initCardPager() {
        if (dailyTaskPager == null) {
            dailyTaskPager = (RecyclerViewPager) View.inflate(getContext(), R.layout.daily_task_view, null);
        }
        dailyTaskAdapter = new DailyTaskAdapter(getContext(), this);
        ArrayList<Data.TodayTaskInfo> tasks = new ArrayList<>();
        dailyTaskAdapter.setTasks(tasks);
        LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        dailyTaskPager.setLayoutManager(layout);
        dailyTaskPager.setAdapter(dailyTaskAdapter);
        dailyTaskPager.setHasFixedSize(true);
        dailyTaskPager.setLongClickable(true);
        dailyTaskPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            // Scales each visible card by its distance from the centred slot. translationX is the
            // left edge of a centred card: with a pager width of 1000 and a card width of 600 it
            // is 200. A card at left 200 stays at 1.0, and one at -400 or further left drops to
            // 0.9. On the right the band ends at 1000-200=800, so a card at left 500 gets
            // (800-500)/600=0.5, giving 0.95, and at 800 or beyond it rests at 0.9.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int childCount = dailyTaskPager.getChildCount();
                // With no children there is no width to measure, and getChildAt(0) would return
                // null.
                if (childCount == 0) {
                    return;
                }
                // The first child's width is used for every card, so all cards are treated as
                // equally wide.
                int childWidth = dailyTaskPager.getChildAt(0).getWidth();
                int translationX = (dailyTaskPager.getWidth() - childWidth) / 2;
                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    if (v.getLeft() <= translationX) {
                        float scale = 1.0f;
                        if (v.getLeft() >= translationX - v.getWidth()) {
                            scale = (translationX - v.getLeft()) * 1.0f / v.getWidth();
                        }
                        v.setScaleY(1 - 0.10f * scale);
                        v.setScaleX(1 - 0.10f * scale);
                    } else {
                        float scale = 0.0f;
                        if (v.getLeft() <= recyclerView.getWidth() - translationX) {
                            scale = (recyclerView.getWidth() - translationX - v.getLeft()) * 1.0f / v.getWidth();
                        }
                        v.setScaleY(0.9f + scale * 0.1f);
                        v.setScaleX(0.9f + scale * 0.1f);
                    }
                }
            }
        });
        dailyTaskPager.a((oldPosition, newPosition) -> Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition));
        // Re-applies the resting side-card scale each time the pager is laid out again, separately
        // from the scroll listener above.
        dailyTaskPager.addOnLayoutChangeListener(this::onLayoutChanged);
    }

    /**
     * 显示菜单
     */
    private void showMenu() {
        // The menu is inflated and attached only once; later calls just refresh the badge and
        // animate the same view back in.
        if (menuStub == null) {
            View menuView = View.inflate(getContext(), R.layout.home_menu_view, null);
            menuStub = new MenuStubView(menuView);
            menuStub.mSettingBtn.setOnClickListener(clickListener);
            menuStub.mBookBtn.setOnClickListener(clickListener);
            menuStub.mExamBtn.setOnClickListener(clickListener);
            menuStub.mBindBtn.setOnClickListener(clickListener);
            getActivity().addContentView(menuStub.getRootView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        refreshMenuBadge();
        menuStub.showAnimated();
    }

    /**
     * 请求游戏资源
     */
    private void fetchGameResource() {
        // Skips the request until the local resource store has finished loading, because its
        // version is sent with the request; onResume tries again each time the screen returns.
        if (!GameResourceManager.getInstance().isLoaded()) {
            Logger.w("仍未初始化完成");
            return;
        }
        ConcertApiManager.getInstance().resource(GameResourceManager.getInstance().getGameResourceVersion())
                .setApiRequestCallback(new ApiCallback<Concert.resourceResp>() {
                    @Override
                    public void onSuccess(Concert.resourceResp response) {
                        handleResource(response);
                    }

                    @Override
                    public void onFailure(int status, String errMsg) {
                        // A failure only shows the message, and the resources already stored stay
                        // as they were.
                        HomeMainFragment2.this.showErrorMessage(errMsg);
                    }
                }).go();
    }

    private void handleResource(Concert.resourceResp response) {
        Logger.i("返回的数据 " + response.toString());
        GameResourceManager.getInstance().applyResource(response);
    }

    /**
     * Shared by the four menu entries. menuStub is non-null here because this listener is attached
     * only inside showMenu, after menuStub is created. The menu is hidden before each navigation.
     */
    private ThrottledClickListener clickListener = new ThrottledClickListener(500) {
        @Override
        public void onThrottledClick(View v) {
            SoundEffects.playCommonClick();
            menuStub.hide();
            switch (v.getId()) {
                case R.id.bookBtn:
                    HomeWorkActivity.launch();
                    break;
                case R.id.examBtn:
                    ExamMainActivity.startExamMain();
                    break;
                case R.id.bindBtn:
                    UserManager.getInstance().navigateToBindTeacher();
                    break;
                case R.id.settingBtn:
                    //进入设置界面
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
            }
        }
    };

    private void initPagerAdapter() {
        mViewPager.setAdapter(new HomePagerAdapter());
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPager.setCurrentItem(0);
    }


    /**
     * Sets a resting scale of 0.9 on the side cards after layout. With fewer than three children
     * and a second child present, the card that is not at the current position shrinks: at
     * position 0 that is child 1, otherwise child 0. With three or more children, children 0 and 2
     * shrink and child 1 stays full size as the centre card.
     */
    void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int childCount = dailyTaskPager.getChildCount();
        if (childCount < 3) {
            if (dailyTaskPager.getChildAt(1) != null) {
                if (dailyTaskPager.getCurrentPosition() == 0) {
                    View v1 = dailyTaskPager.getChildAt(1);
                    v1.setScaleY(0.9f);
                    v1.setScaleX(0.9f);
                } else {
                    View v1 = dailyTaskPager.getChildAt(0);
                    v1.setScaleY(0.9f);
                    v1.setScaleX(0.9f);
                }
            }
        } else {
            if (dailyTaskPager.getChildAt(0) != null) {
                View v0 = dailyTaskPager.getChildAt(0);
                v0.setScaleY(0.9f);
                v0.setScaleX(0.9f);
            }
            if (dailyTaskPager.getChildAt(2) != null) {
                View v2 = dailyTaskPager.getChildAt(2);
                v2.setScaleY(0.9f);
                v2.setScaleX(0.9f);
            }
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showEarned(int coins, int energe) {
        mHomeTitle.setEarned(coins, energe);
    }

    /**
     * Passes the flag straight through, so true shows the title's alert icon and false hides it.
     */
    @Override
    public void setLoading(boolean isLoading) {
        //显示今日任务是否有新完成的任务
        mHomeTitle.setNewTaskAlert(isLoading);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // setActivieSection changes the tabs without notifying sectionListener, so a swipe
            // does not come back through onSectionChanged as a second setCurrentItem.
            mHomeTitle.setActivieSection(position == 0);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    @Override
    public void onSectionChanged(boolean dailyTaskSelected) {
        setAdvanceTaskVisible(dailyTaskSelected);
    }

    @Override
    public void showHappiness(int happiness) {
        mHomeTitle.setCompletionCount(happiness);
    }

    @Override
    public void showTodayTasks(List<Data.TodayTaskInfo> tasks) {
        dailyTaskAdapter.setTasks(tasks);
    }

    /**
     * Selects the daily section in the title; if that changes the selection, the listener moves
     * the pager back to page 0.
     */
    @Override
    public void hideTodayTasks() {
        mHomeTitle.showDailyTasks();
    }

    /**
     * Replaces the entry in place and refreshes only that card; index must point to an existing
     * entry of the adapter's list.
     */
    @Override
    public void updateTodayTask(int index, Data.TodayTaskInfo taskInfo) {
        dailyTaskAdapter.getTasks().remove(index);
        dailyTaskAdapter.getTasks().add(index, taskInfo);
        dailyTaskAdapter.refreshItem(index);
    }

    @Override
    public void showStageCompleted(Task.CompleteStageTaskResp response) {
        // rewardView exists from initData onward, so this relies on initData having run.
        rewardView.bindReward(response);
    }

    @Override
    public void showSystemTasks(List<Data.SystemTaskInfo> tasks) {
        // Tasks that arrive before page 1 has been built are dropped.
        if (advanceTaskView != null) {
            advanceTaskView.setTasks(tasks);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The listener is set after HomeTitleView's own constructor has already selected the daily
        // tab, so that first selection never reached this fragment; initPagerAdapter starts the
        // pager at page 0 to match.
        mHomeTitle.sectionListener = this;
        rewardView = new RewardView(getContext());
        getActivity().addContentView(rewardView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rewardView.setVisibility(View.GONE);
        EventBus.getInstance().register(this);
        // initCardPager must run before initPagerAdapter, because page 0 of the adapter returns
        // dailyTaskPager.
        initCardPager();
        initPagerAdapter();
    }

    @Override
    protected void initViews() {
        presenter = new MainPresenter(getContext(), this);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_home2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCardAction(TaskAction action, Data.TodayTaskInfo taskInfo) {
        presenter.onTaskAction(action, taskInfo);
    }

    @Override
    public void onTaskClick(Data.SystemTaskInfo task) {
        presenter.onSystemTaskClick(task);
    }

    @Override
    public void onTaskStateClick(Data.SystemTaskInfo task) {
        presenter.onSystemTaskComplete(task);
    }

    /**
     * Linear search by taskId that refreshes only the first matching card; if no card matches,
     * nothing happens.
     */
    @Override
    public void showEarnedCoins(int taskId) {
        for (int i = 0; i < dailyTaskAdapter.getItemCount(); i++) {
            if (dailyTaskAdapter.getTasks().get(i).taskId == taskId) {
                dailyTaskAdapter.refreshItem(i);
                break;
            }
        }
    }

    @OnClick({R.id.menuBtn, R.id.storeBtn, R.id.recordBtn, R.id.mapBtn})
    public void onClick(View view) {
        SoundEffects.playCommonClick();
        switch (view.getId()) {
            case R.id.menuBtn:
                showMenu();
                break;
            case R.id.storeBtn:
                break;
            // Opens the same homework screen as the menu's book entry.
            case R.id.recordBtn:
                HomeWorkActivity.launch();
                break;
            case R.id.mapBtn:
                StageActivity.launch();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    /**
     * Event bus callback for push notices, active once initData has registered the fragment. It
     * lights the badge without checking the unread count, which refreshMenuBadge recomputes on the
     * next resume or menu opening.
     */
    public void onEventMainThread(NoticeMessageEvent event) {
        setMenuVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a resource fetch skipped during loading is
        // retried and the badge reflects the current unread count.
        fetchGameResource();
        refreshMenuBadge();
    }

    /**
     * Serves a fixed two pages and returns the same long-lived views each time instead of using
     * convertView. Page 1's AdvanceTaskView is created on its first request, with this fragment as
     * its action listener.
     */
    private class HomePagerAdapter extends RecyclingPagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getRealCount() {
            return getCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            View v = null;
            switch (position) {
                case 0:
                    v = dailyTaskPager;
                    break;
                case 1:
                    if (advanceTaskView == null) {
                        advanceTaskView = new AdvanceTaskView(View.inflate(getContext(), R.layout.advance_task_layout, null), HomeMainFragment2.this);
                    }
                    v = advanceTaskView.getRootView();
                    break;
            }
            return v;
        }
    }
}
