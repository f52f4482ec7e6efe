/*
 * Main home fragment. It shows today's tasks as a paged card carousel and swaps to an advance-task
 * list when the title changes section. A lazily built menu launches homework, exams, teacher
 * binding and settings. MainPresenter, created in initViews, fetches tasks and acts on them, then
 * calls back through the HomeMainView methods to update cards, title counts and happiness. The
 * fragment registers on the event bus in initData and unregisters in onDestroy. Notice events and
 * the push unread count drive the menu badge.
 */
package com.caltenor.yuegan.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.module.event.EventManager;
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
import com.caltenor.yuegan.module.push.NoticeMessageEvent;
import com.caltenor.yuegan.module.push.PushMessageManager;
import com.caltenor.yuegan.module.setting.SettingActivity;
import com.caltenor.yuegan.module.stage.StageActivity;
import com.caltenor.yuegan.ui.views.card.ShadowTransformer;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

import java.util.ArrayList;
import java.util.List;

public class HomeMainFragment extends TBaseFragment<MainPresenter> implements HomeTitleView.SectionListener, AdvanceTaskAdapter.OnTaskActionListener, DailyCardAdapter.OnCardActionListener, HomeMainView {
    @BindView(R.id.mapBtn)
    ImageView mMapBtn;
    @BindView(R.id.storeBtn)
    ImageView mStoreBtn;
    @BindView(R.id.menuBtn)
    ImageView mMenuBtn;
    @BindView(R.id.recordBtn)
    ImageView mRecordBtn;
    @BindView(R.id.homeTitle)
    HomeTitleView mHomeTitle;
    @BindView(R.id.cardViewPager)
    ViewPager mCardViewPager;
    @BindView(R.id.bottomActionBar)
    RelativeLayout mBottomActionBar;
    @BindView(R.id.advanceTaskStub)
    ViewStub mAdvanceTaskStub;
    private ShadowTransformer cardTransformer;
    /**
     * Built on the first showMenu and added to the activity's content, so it is null until the
     * menu is first opened; setMenuVisible checks for that.
     */
    private MenuStubView menuStub;

    private DailyCardAdapter dailyCardAdapter;

    /**
     * Inflated from the ViewStub only on the first switch away from the cards. A ViewStub can
     * inflate only once, so this instance is kept and reused.
     */
    private AdvanceTaskView advanceTaskView;

    /**
     * Shared by all four menu buttons, with a 500 ms throttle. Every tap first hides the menu,
     * then dispatches on the button id.
     */
    private ThrottledClickListener clickListener = new ThrottledClickListener(500) {
        @Override
        public void onThrottledClick(View v) {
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
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Sets the selected state of the menu button and, once the menu exists, of its message entry;
     * this is how the unread badge is shown.
     */
    private void setMenuVisible(boolean visible) {
        mMenuBtn.setSelected(visible);
        if (menuStub != null) {
            menuStub.setMessageSelected(visible);
        }
    }

    /**
     * A true flag shows the card pager and hides the advance list. False does the opposite: it
     * inflates the stub on first use and asks the presenter for stage tasks only while the list is
     * empty.
     */
    private void setAdvanceTaskVisible(boolean visible) {
        if (visible) {
            if (advanceTaskView != null)
                advanceTaskView.hide();
            showView(mCardViewPager);
        } else {
            if (advanceTaskView == null) {
                advanceTaskView = new AdvanceTaskView(mAdvanceTaskStub.inflate(), this);
            }
            hideView(mCardViewPager);
            advanceTaskView.show();
            if (advanceTaskView.getAdvanceTaskList().getCount() == 0) {
                presenter.fetchStageTasks();
            }
        }
    }

    /**
     * Clears the badge, then sets it again only when PushMessageManager reports more than zero
     * unread messages. For example, 0 unread leaves it cleared.
     */
    private void refreshMenuBadge() {
        setMenuVisible(false);
        // 计算未读消息
        int unreadCount = PushMessageManager.getInstance().getUnreadCount();
        if (unreadCount > 0) {
            setMenuVisible(true);
        }
    }

    /**
     * Starts with an empty card list; real tasks arrive later through showTodayTasks. Three
     * offscreen pages are kept so the neighbouring cards are laid out for the scaling transformer.
     */
    private void initCardPager() {
        dailyCardAdapter = new DailyCardAdapter(getContext(), this);
        ArrayList<Data.TodayTaskInfo> todayTaskInfos = new ArrayList<>();
        // 卡片放大效果
        cardTransformer = new ShadowTransformer(mCardViewPager, dailyCardAdapter, null);
        mCardViewPager.setAdapter(dailyCardAdapter);
        mCardViewPager.setPageTransformer(false, cardTransformer);
        mCardViewPager.setOffscreenPageLimit(3);
        dailyCardAdapter.setCards(todayTaskInfos, true);
        cardTransformer.setScalingEnabled(true);
    }

    /**
     * Builds the menu once, wiring its four buttons to the shared throttled listener and adding it
     * full screen over the activity content. Every call refreshes the badge before the menu
     * animates in.
     */
    private void showMenu() {
        if (menuStub == null) {
            View view = View.inflate(getContext(), R.layout.home_menu_view, null);
            menuStub = new MenuStubView(view);
            menuStub.mSettingBtn.setOnClickListener(clickListener);
            menuStub.mBookBtn.setOnClickListener(clickListener);
            menuStub.mExamBtn.setOnClickListener(clickListener);
            menuStub.mBindBtn.setOnClickListener(clickListener);
            getActivity().addContentView(menuStub.getRootView(), new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // 消息面板
        refreshMenuBadge();
        menuStub.showAnimated();
    }

    /**
     * Only when GameResourceManager reports its data as loaded does this send the local resource
     * version to the server. A successful response is applied locally; a failure shows the
     * server's message. When the data is not loaded, it only logs a warning.
     */
    private void fetchGameResource() {
        // 检测游戏资源数据，以便于快速加载
        // 判断游戏初始化是否已经完成
        if (!GameResourceManager.getInstance().isLoaded()) {
            com.orhanobut.logger.Logger.w("仍未初始化完成");
        } else {
            // 向服务器请求资源表版本
            ConcertApiManager.getInstance().resource(GameResourceManager.getInstance().getGameResourceVersion()).setApiRequestCallback(new ApiCallback() {
                public void handleResource(Concert.resourceResp response) {
                    com.orhanobut.logger.Logger.i("返回的数据 " + response.toString());
                    // 将资源表更新到本地
                    GameResourceManager.getInstance().applyResource(response);
                }

                @Override
                public void onFailure(int code, String message) {
                    showError(message);
                }

                @Override
                public void onSuccess(Object response) {
                    handleResource((Concert.resourceResp) response);
                }
            }).go();
        }
    }

    @Override
    public void showTodayTasks(List<Data.TodayTaskInfo> tasks) {
        dailyCardAdapter.setCards(tasks, true);
    }

    @Override
    public void onTaskClick(Data.SystemTaskInfo taskInfo) {
        presenter.onSystemTaskClick(taskInfo);
    }

    @Override
    public void onTaskStateClick(Data.SystemTaskInfo taskInfo) {
        presenter.onSystemTaskComplete(taskInfo);
    }

    @Override
    public void showSystemTasks(List<Data.SystemTaskInfo> systemTasks) {
        if (advanceTaskView != null) {
            advanceTaskView.setTasks(systemTasks);
        }
    }

    /**
     * Finds the first card whose taskId matches and redraws only that card; if no card matches,
     * nothing happens. Every adapter item is cast to TodayTaskInfo.
     */
    @Override
    public void showEarnedCoins(int taskId) {
        for (int i = 0; i < dailyCardAdapter.getCount(); i++) {
            Data.TodayTaskInfo todayTaskInfo = (Data.TodayTaskInfo) dailyCardAdapter.getItem(i);
            if (todayTaskInfo.taskId == taskId) {
                dailyCardAdapter.refreshCard(i);
                break;
            }
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showCompletionCount(int current, int total) {
        mHomeTitle.showCompletionCount(current, total);
    }

    // 获取到最新的任务数据,刷新单张卡片
    @Override
    public void updateTodayTask(int position, Data.TodayTaskInfo todayTaskInfo) {
        dailyCardAdapter.getItems().remove(position);
        dailyCardAdapter.getItems().add(position, todayTaskInfo);
        dailyCardAdapter.refreshCard(position);
    }

    @Override
    public void showStageCompleted(Task.CompleteStageTaskResp response) {
    }

    @Override
    public void onCardAction(TaskAction action, Data.TodayTaskInfo todayTaskInfo) {
        presenter.onTaskAction(action, todayTaskInfo);
    }

    @Override
    public void showHappiness(int happiness) {
        mHomeTitle.showHappiness(happiness);
    }

    @Override
    public void onSectionSwitched(boolean displayTasks) {
        setAdvanceTaskVisible(displayTasks);
    }

    /**
     * Sets the title listener and registers on the event bus before building the empty card pager.
     * The registration is paired with the unregister in onDestroy.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mHomeTitle.sectionListener = this;
        EventManager.getInstance().register(this);
        initCardPager();
    }

    @Override
    public void hideTodayTasks() {
    }

    @Override
    public void setLoading(boolean loadingVisible) {
    }

    /**
     * The presenter is created here, so the presenter calls in other methods depend on initViews
     * having run.
     */
    @Override
    protected void initViews() {
        presenter = new MainPresenter(getContext(), this);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_home;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each tap plays the common click sound before dispatching. The menu button builds or shows
     * the menu, record opens homework, and map opens the stage screen.
     */
    @OnClick({R.id.recordBtn, R.id.menuBtn, R.id.mapBtn})
    public void onClick(View view) {
        SoundEffects.playCommonClick();
        switch (view.getId()) {
            case R.id.menuBtn:
                showMenu();
                break;
            case R.id.recordBtn:
                HomeWorkActivity.launch();
                break;
            case R.id.mapBtn:
                StageActivity.launch();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    // 接收消息通知提醒
    public void onEventMainThread(NoticeMessageEvent event) {
        // Any notice event marks the badge directly, without checking the unread count.
        setMenuVisible(true);
    }

    /**
     * Each resume rechecks game resources and recomputes the badge from the current unread count,
     * so a zero count clears a badge set earlier by a notice event.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 获取游戏资源
        fetchGameResource();
        refreshMenuBadge();
    }
}
