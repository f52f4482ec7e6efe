/*
 * A home screen fragment built around a two-page ViewPager. Page 0 is a horizontal
 * RecyclerViewPager of daily task cards that are scaled by their distance from the centre; page 1
 * is an advance task view built the first time it is requested. HomeTaskPresenter is created in
 * initViews and does the data work. It calls back through the TaskListView methods here to fill
 * the adapters, the title and the reward overlay, while clicks and task taps go back to it.
 * initData must run before onResume, onPause or showMyTasks, because they use the dailyTaskAdapter
 * it creates.
 */
package com.caltenor.yuegan.module.main.home3;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.caltenor.base.module.event.EventManager;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;
import com.caltenor.proto.TaskV2;
import com.caltenor.yuegan.module.exam.main.ExamMainActivity;
import com.caltenor.yuegan.module.game.api.ConcertApiManager;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.guide.GuideManager;
import com.caltenor.yuegan.module.guide.homework.HomeWorkGuideView;
import com.caltenor.yuegan.module.homework.all.AllHomeWorkActivity;
import com.caltenor.yuegan.module.main.HomeTitleView;
import com.caltenor.yuegan.module.main.MenuStubView;
import com.caltenor.yuegan.module.main.advance.AdvanceTaskAdapter;
import com.caltenor.yuegan.module.main.advance.AdvanceTaskView;
import com.caltenor.yuegan.module.main.daily.DailyTaskAdapter2;
import com.caltenor.yuegan.module.main.daily.TaskClickCallback;
import com.caltenor.yuegan.module.push.NoticeMessageEvent;
import com.caltenor.yuegan.module.push.PushMessageManager;
import com.caltenor.yuegan.module.setting.SettingActivity;
import com.caltenor.yuegan.module.stage.StageActivity;
import com.caltenor.yuegan.ui.views.RewardView;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.caltenor.yuegan.utils.animation.AnimationHelper;
import com.fugue.dosomi.k12.kjb.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The title, the advance task view, the daily adapter and the presenter all call into this one
 * fragment through these interfaces.
 */
public class HomeMainFragment3 extends TBaseFragment<HomeTaskPresenter> implements HomeTitleView.SectionListener, AdvanceTaskAdapter.OnTaskActionListener, TaskClickCallback, TaskListView{

    @BindView(R.id.homeTitle)
    HomeTitleView mHomeTitle;
    @BindView(R.id.menuBtn)
    ImageView mMenuBtn;
    @BindView(R.id.storeBtn)
    ImageView mStoreBtn;
    @BindView(R.id.recordBtn)
    View mRecordBtn;
    @BindView(R.id.mapBtn)
    ImageView mMapBtn;
    @BindView(R.id.bottomActionBar)
    RelativeLayout mBottomActionBar;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.newCommentedIndicator)
    ImageView mNewCommentedIndicator;
    @BindView(R.id.gameGuideBtn)
    ImageView mGameGuideBtn;

    private MenuStubView menuStubView;
    private AdvanceTaskView advanceTaskView;
    private RecyclerViewPager dailyTaskPager;
    private DailyTaskAdapter2 dailyTaskAdapter;
    private RewardView rewardView;
    private Animator commentAnimator;
    private HomeWorkGuideView homeWorkGuideView;
    private Animator gameGuideAnimator;


    @BindDimen(R.dimen.px_30)
    int px50;
    @BindDimen(R.dimen.px_110)
    int px90;

    /**
     * The four menu buttons wired in showMenu share this listener. Every click plays the click
     * sound and hides the menu before the chosen screen opens; an id outside the four cases does
     * only those two things.
     */
    private ThrottledClickListener clickListener = new ThrottledClickListener(500) {
        @Override
        public void onThrottledClick(View v) {
            SoundEffects.playCommonClick();
            menuStubView.hide();
            switch (v.getId()) {
                case R.id.settingBtn:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
                case R.id.examBtn:
                    ExamMainActivity.startExamMain();
                    break;
                case R.id.bindBtn:
                    UserManager.getInstance().navigateToBindTeacher();
                    break;
                case R.id.bookBtn:
                    AllHomeWorkActivity.startWithRequestType(presenter.buildFetchResponse());
                    break;
            }
        }
    };

    /**
     * Listeners are removed before end() because end() reports the finish to them. A null
     * animator, as before the first bounce, is ignored.
     */
    private void cancelAnimator(Animator animator) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.end();
        }
    }

    /**
     * Keeps the menu button and its message entry in the same selected state. Before showMenu
     * first runs, only the button changes.
     */
    private void updateMenuButton(boolean selected) {
        mMenuBtn.setSelected(selected);
        if (menuStubView != null) {
            menuStubView.setMessageSelected(selected);
        }
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Page 0 is the daily task page, so the title marks the daily section only there and
            // the other section on page 1.
            mHomeTitle.setActivieSection(position == 0);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Stage tasks are fetched only while the advance list is empty, so going back to page 1 after
     * a load does not fetch them again.
     */
    private void switchPage(boolean isDailyTask) {
        if (isDailyTask) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
            if (advanceTaskView.getAdvanceTaskList().getCount() == 0) {
                presenter.fetchStageTasks();
            }
        }
    }


    /**
     * Runs after each layout of the daily pager, so the side cards sit at 0.9 scale even before
     * any scroll has rescaled them. With fewer than three children, the card away from the current
     * position shrinks: child 1 when position 0 is current, otherwise child 0. With three or more
     * children, children 0 and 2 shrink and the middle card keeps its scale.
     */
    void adjustChildScale(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (dailyTaskPager.getChildCount() < 3) {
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
                View v1 = dailyTaskPager.getChildAt(0);
                v1.setScaleY(0.9f);
                v1.setScaleX(0.9f);
            }
            if (dailyTaskPager.getChildAt(2) != null) {
                View v1 = dailyTaskPager.getChildAt(2);
                v1.setScaleY(0.9f);
                v1.setScaleX(0.9f);
            }
        }
    }

    /**
     * The indicator is cleared first so that it shows only the current unread count: a count of 0
     * leaves it off, and any positive count turns it on.
     */
    private void refreshMenuIndicator() {
        updateMenuButton(false);
        if (PushMessageManager.getInstance().getUnreadCount() > 0) {
            updateMenuButton(true);
        }
    }


    /**
     * The pager is inflated only once, but the adapter is rebuilt and starts with an empty list
     * that showMyTasks later replaces.
     */
    private void initDailyTaskPager() {

        if (dailyTaskPager == null) {
            dailyTaskPager = (RecyclerViewPager) View.inflate(getContext(), R.layout.daily_task_view, null);
        }
        dailyTaskAdapter = new DailyTaskAdapter2(getContext(), this);
        List<TaskV2.MyTask> tasks = new ArrayList<>();
        dailyTaskAdapter.setTasks(tasks);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        dailyTaskPager.setLayoutManager(layoutManager);
        dailyTaskPager.setAdapter(dailyTaskAdapter);
        dailyTaskPager.setHasFixedSize(true);
        dailyTaskPager.setLongClickable(true);
        dailyTaskPager.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            // Shrinks pages that move away from the centre of the pager
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                float mult;
                int size;
                int length = dailyTaskPager.getChildCount();
                // An empty pager has no card to measure, so nothing is scaled.
                if (length == 0) {
                    return;
                }
                size = dailyTaskPager.getChildAt(0).getWidth();
                // distance is the left edge a centred card would have, using the first child's
                // width. For example, a pager 1000 wide with cards 600 wide gives (1000 - 600) / 2
                // = 200.
                int distance = (dailyTaskPager.getWidth() - size) / 2;
                for (int i = 0; i < length; i++) {
                    View child = recyclerView.getChildAt(i);
                    // Cards left of centre shrink linearly, from 1.0 at left 200 down to 0.9 once
                    // they are a full card width off (left -400). A card at left -100 gets mult
                    // (200 + 100) / 600 * 0.1 = 0.05, so its scale is 0.95.
                    if (child.getLeft() <= distance) {
                        if (child.getLeft() >= distance - child.getWidth()) {
                            mult = ((1.0f * (distance - child.getLeft())) / child.getWidth()) * (0.1f);
                        } else {
                            mult = 1.0f * 0.1f;
                        }
                        child.setScaleY(1.0f - mult);
                        child.setScaleX(1.0f - mult);
                    } else {
                        // Cards right of centre grow from 0.9 at left 800 (pager width minus
                        // distance) towards 1.0 as left nears 200. A card at left 500 gets 0.9 +
                        // (800 - 500) / 600 * 0.1 = 0.95, and any card past 800 stays at 0.9.
                        if (child.getLeft() <= recyclerView.getWidth() - distance) {
                            mult = ((1.0f * (recyclerView.getWidth() - distance - child.getLeft())) / child.getWidth()) * 0.1f;
                        } else {
                            mult = 0f;
                        }
                        child.setScaleY(0.9f + mult);
                        child.setScaleX(0.9f + mult);
                    }
                }
            }
        });
        dailyTaskPager.addOnPageChangedListener(PageChangeLogger.getInstance());
        // After each layout, adjustChildScale shrinks the neighbouring cards again.
        dailyTaskPager.addOnLayoutChangeListener(LayoutChangeDelegate.create(this));
    }

    /**
     * Builds the menu on first use, wires its four buttons to clickListener and adds it over the
     * whole activity. Later calls only refresh the unread indicator and show the menu again.
     */
    private void showMenu() {
        if (menuStubView == null) {
            View menuContent = View.inflate(getContext(), R.layout.home_menu_view, null);
            menuStubView = new MenuStubView(menuContent);
            menuStubView.mSettingBtn.setOnClickListener(clickListener);
            menuStubView.mBookBtn.setOnClickListener(clickListener);
            menuStubView.mExamBtn.setOnClickListener(clickListener);
            menuStubView.mBindBtn.setOnClickListener(clickListener);
            getActivity().addContentView(menuStubView.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        refreshMenuIndicator();
        menuStubView.show();
    }


    @Override
    public void onTaskClick(final Data.SystemTaskInfo taskInfo) {
        presenter.onSystemTaskSelected(taskInfo);
    }


    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        mHomeTitle.setHappiness(message);
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        mHomeTitle.setNewTaskAlert(isVisible);
    }

    @Override
    public void showStageTaskResult(Task.CompleteStageTaskResp completeStageTaskResp) {
        rewardView.bindReward(completeStageTaskResp);
    }

    @Override
    public void showCompletedTaskIds(List<Integer> taskIds) {
        dailyTaskAdapter.setAdvanceTaskIds(taskIds);
    }

    @Override
    public void showEmptyState() {
        mHomeTitle.showDailyTasks();
    }

    @Override
    protected void initViews() {
        // The presenter receives this fragment as its view. Every later use of presenter depends
        // on this having run.
        presenter = new HomeTaskPresenter(getContext(), this);
    }

    @Override
    public void onTaskClick(TaskV2.MyTask task) {
        presenter.onTaskSelected(task);
    }

    /**
     * Only logs a warning while GameResourceManager is not loaded. Otherwise it requests resources
     * for the current resource version, applies the response and then calls
     * presenter.clearHandlers, or shows the error message on failure. It is retried on every
     * onResume.
     */
    private void loadGameResource() {
        if (!GameResourceManager.getInstance().isLoaded()) {
            Logger.w("仍未初始化完成");
        } else {
            ConcertApiManager.getInstance().resource(GameResourceManager.getInstance().getGameResourceVersion()).setApiRequestCallback(new ApiCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleResource((Concert.resourceResp) result);
                }

                void handleResource(Concert.resourceResp result) {
                    Logger.i("返回的数据 " + result.toString());
                    GameResourceManager.getInstance().applyResource(result);
                    presenter.clearHandlers();
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    showError(msg);
                }
            }).go();
        }
    }

    @Override
    public void onSectionChanged(boolean isDailyTask) {
        switchPage(isDailyTask);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_home2;
    }

    @Override
    public void onTaskStateClick(Data.SystemTaskInfo systemTaskInfo) {
        presenter.handleSystemTask(systemTaskInfo);
    }


    /**
     * A fixed two-page adapter. It ignores the recycled view and returns the same page instances
     * each time, building the advance task view on the first request for position 1.
     */
    private class HomePagerAdapter extends RecyclingPagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public int getRealCount() {
            return 2;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            View view = null;
            switch (position) {
                case 0://日常基础任务
                    view = dailyTaskPager;
                    break;
                case 1://番外career
                    if (advanceTaskView == null) {
                        advanceTaskView = new AdvanceTaskView(View.inflate(getContext(), R.layout.advance_task_layout, null), HomeMainFragment3.this);
                    }
                    view = advanceTaskView.getView();
                    break;
            }
            return view;
        }
    }


    private void initViewPager() {
        mViewPager.setAdapter(new HomePagerAdapter());
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // Starts on the daily page; pageChangeListener keeps the title section in step with later
        // swipes.
        mViewPager.setCurrentItem(0);
    }


    /**
     * Tasks that arrive before page 1 has been built are dropped, because advanceTaskView is still
     * null then.
     */
    @Override
    public void showSystemTasks(List<Data.SystemTaskInfo> systemTaskInfos) {
        if (advanceTaskView != null) {
            advanceTaskView.setTasks(systemTaskInfos);
        }
    }

    @Override
    public void showPageIndex(int pageIndex) {
    }

    /**
     * Any running comment bounce is stopped before the check, so at most one bounce animator runs
     * on the record button. The indicator shows only while the presenter reports commented tasks.
     */
    @Override
    public void showMyTasks(List<TaskV2.MyTask> tasks, String name, String avatarUrl, int index) {
        dailyTaskAdapter.setTasks(tasks);
        dailyTaskAdapter.setVisitor(index, name, avatarUrl);
        cancelAnimator(commentAnimator);
        if (presenter.hasCommentedTasks()) {
            showView(mNewCommentedIndicator);
            commentAnimator = AnimationHelper.createBounceAnimator(mRecordBtn);
            commentAnimator.start();
        } else {
            hideView(mNewCommentedIndicator);
        }
    }

    @Override
    public void showBadgeCount(int count) {
        mHomeTitle.setCompletionCount(count);
    }

    /**
     * Order matters here. The reward overlay is added hidden, the EventManager registration is
     * paired with unregister in onDestroy, and the daily pager must exist before initViewPager,
     * whose adapter returns it as page 0.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mHomeTitle.sectionListener = this;
        rewardView = new RewardView(getContext());
        getActivity().addContentView(rewardView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rewardView.setVisibility(View.GONE);
        EventManager.getInstance().register(this);
        initDailyTaskPager();
        initViewPager();
    }

    /**
     * Shows the homework guide once, anchored at the record button's position. The non-null view
     * stops later calls from showing it again.
     */
    @Override
    public void refreshTasks() {
        if (homeWorkGuideView == null) {
            homeWorkGuideView = new HomeWorkGuideView(getContext(), presenter);
            homeWorkGuideView.show(getActivity(), mRecordBtn.getX(), mRecordBtn.getY());
        }
    }

    /**
     * The visibility check stops repeated calls from stacking bounce animators on the map button.
     * The map click in onClick undoes this.
     */
    @Override
    public void refreshData() {
        if (mGameGuideBtn.getVisibility() != View.VISIBLE) {
            showView(mGameGuideBtn);
            gameGuideAnimator = AnimationHelper.createBounceAnimator(mMapBtn);
            gameGuideAnimator.start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick({R.id.recordBtn, R.id.menuBtn, R.id.storeBtn, R.id.mapBtn})
    public void onClick(View view) {
        SoundEffects.playCommonClick();
        switch (view.getId()) {
            case R.id.recordBtn:
                AllHomeWorkActivity.startAllHomeWork(presenter.buildFetchResponse());
                break;
            case R.id.menuBtn:
                showMenu();
                break;
            case R.id.mapBtn:
                StageActivity.launch();
                // gameGuideAnimator is non-null only between refreshData and the first map click,
                // so the guide advances once. The guide button is then hidden, the animator is
                // stopped without end callbacks and the field is cleared.
                if (gameGuideAnimator != null) {
                    GuideManager.getInstance().advance();
                    hideView(mGameGuideBtn);
                    gameGuideAnimator.removeAllListeners();
                    gameGuideAnimator.end();
                    gameGuideAnimator = null;
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rewardView != null) {
            rewardView.stopAnimations();
        }
        EventManager.getInstance().unregister(this);
    }

    /**
     * Any notice event turns the indicator on without checking the count. refreshMenuIndicator
     * recomputes it on resume and when the menu opens.
     */
    public void onEventMainThread(NoticeMessageEvent event) {
        updateMenuButton(true);
    }

    /**
     * The comment bounce is stopped here and is not restarted on resume; only the next showMyTasks
     * can start it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        dailyTaskAdapter.setAnimating(false);
        cancelAnimator(commentAnimator);

    }

    /**
     * Each time the fragment resumes, this restarts the adapter animation, retries the game
     * resource load and recomputes the menu indicator.
     */
    @Override
    public void onResume() {
        super.onResume();
        dailyTaskAdapter.setAnimating(true);
        loadGameResource();
        refreshMenuIndicator();
    }
}
