/*
 * Screen where the player picks up to three musicians and starts a game. initViews creates the
 * presenter with the request type, initPropsViews builds a three-column grid, and initPropsData
 * adds a confirm button along the bottom of the activity. Selection changes reported by
 * MusicianAdapter enable and relabel that button. Confirming sends the selected ids to
 * presenter.startGame, first showing a start guide when the guide step is 8, and the presenter
 * answers through showMusicians and openGame.
 */
package com.caltenor.yuegan.module.game.musician.unlock;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindDimen;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.base.DividerDecoration;
import com.caltenor.yuegan.module.game.base.PropsFragment;
import com.caltenor.yuegan.module.game.play.MusiciGamePlayActivity;
import com.caltenor.yuegan.module.guide.GuideListener;
import com.caltenor.yuegan.module.guide.GuideManager;
import com.caltenor.yuegan.module.guide.game.musician.BeforeGameStartGuide;
import com.caltenor.yuegan.utils.TextViewUtils;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

import java.util.List;

public class UnlockMusicianFragment extends PropsFragment<UnlockMusicianPresenter> implements SelectionListener, UnlockMusicianView, GuideListener {
    /**
     * Grid column count. The presenter pads each genre group to a multiple of 3, so with this
     * value every genre starts on a new row.
     */
    private int spanCount = 3;
    private String requestType;
    private MusicianAdapter adapter;
    private TextView confirmButton;
    private BeforeGameStartGuide startGuide;

    @BindDimen(R.dimen.px_100)
    int mSelecteBtnMinHeight;
    @BindDimen(R.dimen.px_120)
    int mPd80;

    private void setupList() {
        // Allows at most three selected musicians.
        adapter = new MusicianAdapter(getContext(), this, 3);
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.addItemDecoration(new DividerDecoration(spanCount));

        mRecyclerview.setAdapter(adapter);
    }

    private void setupConfirmButton() {
        confirmButton = new TextView(getContext());
        confirmButton.setMinimumHeight(mSelecteBtnMinHeight);
        confirmButton.setBackgroundResource(R.drawable.select_musician_btn_bg);
        TextViewUtils.setTextAppearanceCompat(confirmButton, R.style.text_style_32d);
        TextViewUtils.setTextColorRes(confirmButton, R.color.select_musician_text_color);
        confirmButton.setGravity(Gravity.CENTER);
        // Stays disabled until onSelectionChanged reports a count above zero.
        confirmButton.setEnabled(false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        // Attached to the activity's content as an overlay along the bottom, outside this
        // fragment's own layout.
        getActivity().addContentView(confirmButton, params);
        confirmButton.setText(R.string.TxtSelectMusicianTitle);

        // 对内容部分进行处理
        rootView.setPadding(0, 0, 0, mSelecteBtnMinHeight);

        confirmButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                onConfirmClick();
            }
        });
    }

    private void onConfirmClick() {
        SoundEffects.playGameCommonClick();
        // At guide step 8, the guide's action button starts the game instead of this click.
        if (GuideManager.getInstance().getGuideStep() == 8) {
            showStartGuide();
        } else {
            // Copies the live Integer list into the int array that startGame takes.
            int[] ids = new int[adapter.getSelectedIds().size()];
            for (int i = 0; i < adapter.getSelectedIds().size(); i++) {
                ids[i] = adapter.getSelectedIds().get(i);
            }
            presenter.startGame(ids);
        }
    }

    private void registerGuide() {
        // Adds this listener only while GuideManager reports that it is not registered.
        // unregisterGuide later removes it unconditionally.
        if (!GuideManager.getInstance().isRegistered()) {
            GuideManager.getInstance().addListener(this);
        }
    }

    private void unregisterGuide() {
        GuideManager.getInstance().removeListener(this);
    }

    private void showStartGuide() {
        // Builds and shows the guide only once, and later calls do nothing. The guide's action
        // button then starts the game with whatever selection is current when it is clicked.
        if (startGuide == null) {
            startGuide = new BeforeGameStartGuide(getContext());
            startGuide.show(getActivity());
            startGuide.mActionBtn.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View view) {
                    // Hides the guide first, then sends the same ids that the normal confirm path
                    // would send.
                    startGuide.setVisibility(View.GONE);
                    int[] ids = new int[adapter.getSelectedIds().size()];
                    for (int i = 0; i < adapter.getSelectedIds().size(); i++) {
                        ids[i] = adapter.getSelectedIds().get(i);
                    }
                    presenter.startGame(ids);
                }
            });
        }
    }

    @Override
    public void setupListeners() {
        // Sets the hint text with an empty format argument. No listeners are added here.
        TextViewUtils.setHtmlText(mPropsDesc, getString(R.string.TxtSelectMusicianHint, ""));
    }

    @Override
    public void openGame(MusicGameConfigure builder) {
        MusiciGamePlayActivity.start(builder, getActivity());
    }

    @Override
    public void showMusicians(List<Concert.MusicianInfo> musicians) {
        // Requires setupList to have run, since the adapter is created there.
        adapter.setData(false, musicians);
    }

    @Override
    public void onSelectionChanged(int selectionCount) {
        // The button is enabled for one or more selections, and its label switches between the
        // confirm text and the title text.
        confirmButton.setEnabled(selectionCount > 0);
        if (selectionCount > 0) {
            confirmButton.setText(R.string.TxtConfirmSelectMusician);
        } else {
            confirmButton.setText(R.string.TxtSelectMusicianTitle);
        }
    }

    @Override
    public void onStateChanged(int step) {
    }

    @Override
    protected void initPropsData(Bundle savedInstanceState) {
        setupConfirmButton();
    }

    @Override
    protected void initPropsViews() {
        setupList();

        // 适应底部按钮
        mRecyclerview.setPadding(0,0,0,mPd80);
    }

    @Override
    protected void initViews() {
        registerGuide();
        // The request type is passed to the presenter, which later uses it as the game's concert
        // name.
        requestType = getArguments().getString("REQUEST_STRING_TYPE");
        presenter = new UnlockMusicianPresenter(getContext(), this);
        presenter.setGameType(requestType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the guide listener after the base class teardown.
        unregisterGuide();
    }
}
