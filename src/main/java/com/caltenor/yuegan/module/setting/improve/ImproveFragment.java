/*
 * Builds the profile and settings list shown through ImproveAdapter, and handles its taps and
 * switch toggles. initData reads the current student, sets up the RecyclerView, then adds fixed
 * rows in display order and keeps references to the rows it updates later. onResume refreshes
 * those rows from UserManager. The presenter's showTeacher and showRewards callbacks fill in the
 * teacher name and reward amounts. Clicks are matched by object identity against the kept rows and
 * lead to other screens, web pages, a logout confirmation or the teacher binding flow. Switch
 * changes write the background music and sound effect settings at once.
 */
package com.caltenor.yuegan.module.setting.improve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.account.LoginManager;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.base.utils.common.CommonDrawables;
import com.caltenor.proto.Data;
import com.caltenor.proto.User;
import com.caltenor.golddialog.ConfirmListener;
import com.caltenor.golddialog.Plus2Dialog;
import com.caltenor.yuegan.module.account.pwd.ChangePwdActivity;
import com.caltenor.yuegan.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.yuegan.module.setting.avatar.ChangeAvatarActivity;
import com.caltenor.yuegan.module.setting.feedback.FeedBackActivity;
import com.caltenor.yuegan.module.setting.nick.ChangeNickActivity;
import com.caltenor.yuegan.utils.BgmSettings;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.caltenor.yuegan.utils.analytics.SoundPlayer;
import com.fugue.dosomi.k12.kjb.R;
import com.suke.widget.SwitchButton;

import java.util.List;

public class ImproveFragment extends TBaseFragment<ImprovePresenter> implements ImproveView, SwitchButton
        .OnCheckedChangeListener {
    /**
     * Cached so refreshItems can show the teacher name again after showTeacher has set it; it
     * stays empty until then.
     */
    private String teacherName = "";

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private ImproveAdapter adapter;
    private Data.Student student;
    /**
     * These references are compared by identity in the click and switch handlers, so they must be
     * the same instances that were added to the adapter.
     */
    private ImproveItem nickItem;
    private ImproveItem avatarItem;
    private ImproveItem danmakuItem;
    private ImproveItem passwordItem;
    private ImproveItem feedbackItem;
    private ImproveItem protocolItem;
    private ImproveItem faqItem;
    private ImproveItem logoutItem;
    private ImproveItem teacherItem;
    private ImproveItem bgmItem;
    private ImproveItem soundItem;

    @Override
    protected void initViews() {
        presenter = new ImprovePresenter(getContext(),this);
    }

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_improve_profile;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before initItems, which takes the avatar URL and the comment value from it.
        student = UserManager.getInstance().getStudent();
        setupRecycler();
        // setupRecycler must run first, because initItems adds to the adapter it creates.
        initItems();
    }

    private void setupRecycler() {
        adapter = new ImproveAdapter();
        adapter.clickListener = itemClickListener;
        // Both listeners must be set before the adapter creates holders, because each holder
        // copies them at creation.
        adapter.switchListener = this;
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setAdapter(adapter);
    }

    /**
     * Adds fourteen rows in on-screen order: avatar, nickname, teacher, danmaku, divider, the two
     * switches, divider, password, feedback, FAQ, agreement, logout footer and a final divider.
     */
    private void initItems() {
        avatarItem = new ImproveItem();
        avatarItem.type = ImproveAdapter.TYPE_IMPROVE_IMG;
        avatarItem.title = getString(R.string.TxtEditAvatar);
        avatarItem.icon = CommonDrawables.rewardIcon;
        avatarItem.iconUrl = student.headPortrait;
        adapter.addItem(avatarItem);

        nickItem = new ImproveItem();
        nickItem.type = ImproveAdapter.TYPE_IMPROVE_NORMAL;
        nickItem.title = getString(R.string.TxtNickPrefix);
        nickItem.icon = CommonDrawables.rewardIcon;
        adapter.addItem(nickItem);

        teacherItem = new ImproveItem();
        teacherItem.type = ImproveAdapter.TYPE_IMPROVE_NORMAL;
        teacherItem.title = getString(R.string.TxtSettingBindTeacher);
        // Shows the bind hint until refreshItems or showTeacher replaces it.
        teacherItem.rightText = getString(R.string.TxtSettingBindTeacherHint);
        adapter.addItem(teacherItem);

        danmakuItem = new ImproveItem();
        danmakuItem.type = ImproveAdapter.TYPE_IMPROVE_NORMAL;
        danmakuItem.title = getString(R.string.TxtVideoDanmakuTitle);
        danmakuItem.icon = CommonDrawables.danmakuIcon;
        danmakuItem.secondText = String.valueOf(student.comment);
        adapter.addItem(danmakuItem);

        // Divider rows are not tracked, so one local variable is reused for each of them.
        ImproveItem item = new ImproveItem();
        item.type = ImproveAdapter.TYPE_IMPROVE_DIVIDER;
        adapter.addItem(item);

        bgmItem = new ImproveItem();
        bgmItem.type = ImproveAdapter.TYPE_IMPROVE_SWITCHER;
        bgmItem.title = getString(R.string.TxtGameBgm);
        // The switches start from the stored settings, so they match the current state when the
        // screen opens.
        bgmItem.checked = BgmSettings.getInstance().isBgmEnabled();
        adapter.addItem(bgmItem);

        soundItem = new ImproveItem();
        soundItem.type = ImproveAdapter.TYPE_IMPROVE_SWITCHER;
        soundItem.title = getString(R.string.TxtButtonSoundEffect);
        soundItem.checked = SoundPlayer.getInstance().isEnabled();
        adapter.addItem(soundItem);

        item = new ImproveItem();
        item.type = ImproveAdapter.TYPE_IMPROVE_DIVIDER;
        adapter.addItem(item);

        passwordItem = new ImproveItem();
        passwordItem.type = ImproveAdapter.TYPE_IMPROVE_NORMAL;
        passwordItem.title = getString(R.string.TxtChangePwd);
        adapter.addItem(passwordItem);

        feedbackItem = new ImproveItem();
        feedbackItem.type = ImproveAdapter.TYPE_IMPROVE_NORMAL;
        feedbackItem.title = getString(R.string.TxtFeedBack);
        adapter.addItem(feedbackItem);

        faqItem = new ImproveItem();
        faqItem.type = ImproveAdapter.TYPE_IMPROVE_NORMAL;
        faqItem.title = getString(R.string.TxtFAQ);
        adapter.addItem(faqItem);
        protocolItem = new ImproveItem();
        protocolItem.type = ImproveAdapter.TYPE_IMPROVE_NORMAL;
        protocolItem.title = getString(R.string.TxtSettingProtocol);
        adapter.addItem(protocolItem);

        logoutItem = new ImproveItem();
        logoutItem.type = ImproveAdapter.TYPE_IMPROVE_FOOTER;
        adapter.addItem(logoutItem);

        item = new ImproveItem();
        item.type = ImproveAdapter.TYPE_IMPROVE_DIVIDER;
        adapter.addItem(item);
        // addItem does not notify, so this single refresh covers all the rows added above.
        adapter.notifyDataSetChanged();
    }

    /**
     * Re-reads the student on each resume so that values changed while another screen was open
     * appear on return.
     */
    private void refreshItems() {
        student = UserManager.getInstance().getStudent();
        avatarItem.iconUrl = student.headPortrait;
        nickItem.rightText = student.nickName;

        // A teacherId of 0 means no teacher is bound: 0 shows the hint, and any other id shows
        // teacherName, which stays empty until showTeacher has run.
        teacherItem.rightText = UserManager.getInstance().getStudent().teacherId == 0 ?
                getString(R.string.TxtSettingBindTeacherHint) : teacherName;

        danmakuItem.secondText = String.valueOf(student.comment);
        // The danmaku row's right text is set only here, so it appears from the first resume on.
        danmakuItem.rightText = getString(R.string.TxtBuyDanmaku);
        adapter.notifyDataSetChanged();
    }

    /**
     * Recovers the tapped row from the view tag set in bind and compares it by identity with the
     * kept rows.
     */
    private ThrottledClickListener itemClickListener = new ThrottledClickListener() {

        @Override
        public void onThrottledClick(View v) {
            Object obj = v.getTag();
            // Views without a tag are ignored, and so is a tagged row that matches none of the
            // kept items.
            if (null != obj) {
                ImproveItem item = (ImproveItem) obj;
                SoundEffects.playCommonClickEffect();
                if (item == faqItem) {
                    WebViewActivity.start(getActivity(), "http://mt.app.example/index/help/issue.html",
                            "");
                }else if (item == protocolItem) {
                    WebViewActivity.start(getActivity(), "http://mt.app.example/h5/user_agreement.html",
                            "");
                }else if (item == feedbackItem) {
                    startActivity(new Intent(getActivity(), FeedBackActivity.class));
                }else if (item == nickItem) {
                    startActivity(new Intent(getActivity(), ChangeNickActivity.class));
                }else if (item == avatarItem) {
                    startActivity(new Intent(getActivity(), ChangeAvatarActivity.class));
                }else if (item == logoutItem) {
                    // Logout happens only through the dialog's confirm callback; dismissing the
                    // dialog does nothing.
                    Plus2Dialog.Plus2DialogBuilder builder = new Plus2Dialog.Plus2DialogBuilder
                            (getActivity());
                    builder.setMessage(getString(R.string.TxtLogoutConfirmMessage))
                            .setPlusBackground(R.drawable.alert_btn_bg).setListener
                                    (new ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    LoginManager.getInstance().logout(getActivity());
                                }
                            }).create().show();

                } else if (teacherItem == item) {
                    UserManager.getInstance().navigateToBindTeacher();
                } else if (danmakuItem == item) {
                    BuyDanmakuActivity.initExtras();

                } else if (passwordItem == item) {
                    startActivity(new Intent(getActivity(),ChangePwdActivity.class));
                }

            }
        }

    };

    @Override
    public void showTeacher(Data.Teacher teacher) {
        // A null teacher leaves the row's current right text unchanged.
        if (teacher != null) {
            teacherName = teacher.name;
            // Both the cache and the row are updated, so the next refreshItems keeps the name
            // instead of blanking it.
            teacherItem.rightText =teacherName;
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshItems();
    }

    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        // The tag set in bind identifies which row's switch changed.
        ImproveItem item = (ImproveItem) switchButton.getTag();
        if (item == bgmItem) {
            BgmSettings.getInstance().setBgmEnabled(isChecked);
        } else if (item == soundItem) {
            SoundPlayer.getInstance().setEnabled(isChecked);
        }
        // Writing checked back keeps the state when the row is rebound, since bind applies
        // item.checked to the switch again.
        item.checked = isChecked;
    }

    @Override
    public void showRewards(List<User.RewardInfo> rewards) {
        // Entries are routed by item code: 1 goes to the avatar row, 2 to the nickname row, and
        // any other code is ignored. Amounts of zero or less leave the previous text; for example,
        // amount 3 with code 2 shows "3" under the nickname.
        for (User.RewardInfo reward : rewards) {
            switch (reward.item) {
                case 1:
                    if (reward.amount > 0) {
                        avatarItem.secondText = "" + reward.amount;
                    }
                    break;
                case 2:
                    if (reward.amount > 0) {
                        nickItem.secondText = "" + reward.amount;
                    }
                    break;
            }
        }
        adapter.notifyDataSetChanged();
    }
}
