/*
 * Shows the game handbook as a single grid whose adapter switches among musicians, areas, agents
 * and letters as tabs are chosen in a bottom sheet. The presenter loads each list and calls the
 * matching show method, which fills that adapter and refreshes the tab new marks and the header
 * text for the current tab. Taps flow from an adapter into handleItemClick, which lowers the
 * presenter's shared new counts before handing the entry to a click handler for its type. The
 * bottom sheet lives in the activity's content view, so it is added and removed by hand around the
 * fragment's views.
 */
package com.caltenor.yuegan.module.game.handbook;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindDimen;

import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.base.DividerDecoration;
import com.caltenor.yuegan.module.game.base.ItemClickListener;
import com.caltenor.yuegan.module.game.base.PropsAdapter;
import com.caltenor.yuegan.module.game.base.PropsFragment;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.game.handbook.click.HandBookAgentClickHandler;
import com.caltenor.yuegan.module.game.handbook.click.HandBookAreaClickHandler;
import com.caltenor.yuegan.module.game.handbook.click.HandBookDialogClick;
import com.caltenor.yuegan.module.game.handbook.click.HandBookMusicianClickHandler;
import com.caltenor.yuegan.module.game.handbook.click.StoryClickHandler;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

import java.util.List;

public class HandbookFragment extends PropsFragment<HandbookPresenter>
    implements ItemClickListener, HandbookView, HandBookDialogClick.DialogListener, HandbookTabListener {
  private HandBookLetterAdapter letterAdapter;
  private HandBookAreaAdapter areaAdapter;
  private HandBookMusicianAdapter musicianAdapter;
  private HandBookAgentAdapter agentAdapter;

  private HandbookBottomSheet bottomSheet;
  private View sheetView;
  @BindDimen(R.dimen.px_110) int bottomPadding;
  @BindDimen(R.dimen.px_120) int mPd80;
  GridLayoutManager layoutManager;
  DividerDecoration spacingDecoration;

  private StoryClickHandler storyClickHandler;
  private HandBookMusicianClickHandler musicianClickHandler;
  private HandBookAgentClickHandler agentClickHandler;
  private HandBookAreaClickHandler areaClickHandler;
  private HandBookDialogClick clickHandler;
  private int selectedTab = 0;

  /**
   * The span count goes to both the layout manager and the divider, so the spacing matches the
   * number of columns.
   */
  private void applyAdapter(PropsAdapter adapter, int spanCount) {
    layoutManager.setSpanCount(spanCount);
    spacingDecoration.setSpanCount(spanCount);
    mRecyclerview.setAdapter(adapter);
  }

  private void handleItemClick(Object item) {
    // Null items are ignored, with no sound and no badge change.
    if (item != null) {
      SoundEffects.playMusicianClick();
      if (item instanceof Concert.StoryInfo) {
        Concert.StoryInfo story = (Concert.StoryInfo) item;
        // A new entry lowers its tab's count by one; the musician adapter clears isNewActivied
        // only after this call, so the flag still reads true here.
        if (story.isNewActivied) {
          presenter.newCounts.second--;
        }
        storyClickHandler.onItemClick(story);
      } else if (item instanceof Concert.MusicianInfo) {
        Concert.MusicianInfo musician = (Concert.MusicianInfo) item;
        if (musician.isNewActivied) {
          presenter.newCounts.first--;
        }
        musicianClickHandler.onItemClick(musician);
      } else if (item instanceof Concert.DistrictInfo) {
        Concert.DistrictInfo district = (Concert.DistrictInfo) item;
        if (district.isNewActivied) {
          presenter.newCounts.fourth--;
        }
        areaClickHandler.onItemClick(district);
      } else if (item instanceof Concert.SpyInfo) {
        Concert.SpyInfo spy = (Concert.SpyInfo) item;
        if (spy.isNewActivied) {
          presenter.newCounts.third--;
        }
        agentClickHandler.onItemClick(spy);
      }
      // Badges are recomputed from the counts after every tap, whatever the entry type.
      updateNewBadges();
    }
  }

  private void selectTab(int tab) {
    // Kept so that later show calls refresh the header for the tab currently in view.
    selectedTab = tab;
    showTabAdapter(tab);
    updateTabTitle(tab);
  }

  private void showTabAdapter(int tab) {
    // Areas use two columns and the others three; any other index leaves the current adapter in
    // place.
    switch (tab) {
      case 0:
        applyAdapter(musicianAdapter, 3);
        break;
      case 1:
        applyAdapter(areaAdapter, 2);
        break;
      case 2:
        applyAdapter(agentAdapter, 3);
        break;
      case 3:
        applyAdapter(letterAdapter, 3);
        break;
    }
  }

  /**
   * The division is integer, so 7 of 20 collected shows 35; the genre padding (id 0) is not
   * counted, and an empty list shows 0. The letters tab leaves the text as it was.
   */
  private void updateTabTitle(int tab) {
    switch (tab) {
      case 0:
        // The collected count is the size of getEntriesB; only the total is filtered.
        int musicianCount = GameResourceManager.getInstance().getEntriesB().size();
        int musicianTotal = 0;
        for (Concert.MusicianInfo musician : GameResourceManager.getInstance().getMusicians()) {
          if (musician.id != 0) musicianTotal++;
        }
        int musicianPercent = musicianTotal == 0 ? 0 : musicianCount * 100 / musicianTotal;
        // the shown percentage never reaches 100
        if (musicianPercent >= 100) {
          musicianPercent = 99;
        }
        mPropsDesc.setText(getString(R.string.TxtHandbookMusicianTitle, musicianCount, musicianPercent));
        break;
      case 1:
        mPropsDesc.setText(R.string.TxtAboutAreaBullShit);
        break;
      case 2:
        int agentCount = GameResourceManager.getInstance().getEntriesC().size();
        // The agent total counts every spy, with no id 0 filter as in the musician case.
        int agentTotal = GameResourceManager.getInstance().getSpies().size();
        int agentPercent = agentTotal == 0 ? 0 : agentCount * 100 / agentTotal;
        if (agentPercent >= 100) {
          agentPercent = 99;
        }
        mPropsDesc.setText(getString(R.string.TxtHandbookAgentTitle, agentCount, agentPercent));
        break;
    }
  }

  private void setupBottomSheet() {
    sheetView = View.inflate(getContext(), R.layout.handbook_bottom_action_sheet, null);
    bottomSheet = new HandbookBottomSheet(sheetView, this);
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the sheet spans the bottom edge
    // at its own height.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
    params.gravity = Gravity.BOTTOM;
    // Added to the activity rather than to the fragment's view, so onDestroyView must remove it.
    getActivity().addContentView(sheetView, params);
    // keep the content clear of the bottom sheet
    rootView.setPadding(0, 0, 0, bottomPadding);
  }

  /**
   * REQUEST_INT_TYPE picks the opening tab and defaults to musicians. Needs bottomSheet already
   * built by initPropsData.
   */
  private void loadArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      selectedTab = arguments.getInt("REQUEST_INT_TYPE", 0);
    }
    bottomSheet.setSelectedTab(selectedTab);
    presenter.loadData();
  }

  private void updateNewBadges() {
    // All marks are hidden first, so a tab whose count has reached 0 loses its mark.
    bottomSheet.hideNewMarks();
    // Count fields map to tabs as follows: first is musicians (0), fourth is areas (1), third is
    // agents (2) and second is letters (3), matching the decrements in handleItemClick.
    if (presenter.newCounts.third > 0) bottomSheet.showNewMark(2);
    if (presenter.newCounts.fourth > 0) bottomSheet.showNewMark(1);
    if (presenter.newCounts.first > 0) bottomSheet.showNewMark(0);
    if (presenter.newCounts.second > 0) bottomSheet.showNewMark(3);
  }

  private void initClickHandlers() {
    storyClickHandler = new StoryClickHandler(getActivity());
    // The musician, agent and area handlers get this fragment as their dialog listener, so onShow
    // and onHide track their open dialog; the story handler does not.
    musicianClickHandler = new HandBookMusicianClickHandler(getActivity(), this);
    agentClickHandler = new HandBookAgentClickHandler(getActivity(), this);
    areaClickHandler = new HandBookAreaClickHandler(getActivity(), this);
  }

  @Override
  public void setupListeners() {
  }

  @Override
  public void onShow(HandBookDialogClick handler) {
    // Remembered so onDestroy can hide a dialog that is still open when the fragment goes away.
    clickHandler = handler;
  }

  @Override
  public void onItemClick(Object item) {
    handleItemClick(item);
  }

  @Override
  public void showMusicians(List<Concert.MusicianInfo> musicians) {
    musicianAdapter.setData(false, musicians);
    // Every show method refreshes the header for selectedTab rather than for its own list's tab,
    // since the header reads its counts from GameResourceManager.
    updateNewBadges();
    updateTabTitle(selectedTab);
  }

  @Override
  public void onTabSelected(int tab) {
    selectTab(tab);
  }

  @Override
  public void onHide(HandBookDialogClick handler) {
    clickHandler = null;
  }

  @Override
  public void showDistricts(List<Concert.DistrictInfo> districts) {
    areaAdapter.setData(false, districts);
    updateNewBadges();
    updateTabTitle(selectedTab);
  }

  @Override
  protected void initPropsData(Bundle savedInstanceState) {
    setupBottomSheet();
    initClickHandlers();
  }

  @Override
  public void showSpies(List<Concert.SpyInfo> spies) {
    agentAdapter.setData(false, spies);
    updateNewBadges();
    updateTabTitle(selectedTab);
  }

  @Override
  protected void initPropsViews() {
    letterAdapter = new HandBookLetterAdapter(getContext(), this);
    areaAdapter = new HandBookAreaAdapter(getContext(), this);
    agentAdapter = new HandBookAgentAdapter(getContext(), this);
    musicianAdapter = new HandBookMusicianAdapter(getContext(), this);
    // Starts with three columns and the musician adapter, matching tab 0.
    this.layoutManager = new GridLayoutManager(getContext(), 3);
    this.mRecyclerview.setLayoutManager(this.layoutManager);
    this.spacingDecoration = new DividerDecoration(3);
    this.mRecyclerview.addItemDecoration(this.spacingDecoration);
    this.mRecyclerview.setAdapter(musicianAdapter);
    this.mRecyclerview.setPadding(0, 0, 0, mPd80);
  }

  @Override
  public void showStories(List<Concert.StoryInfo> stories) {
    letterAdapter.setData(false, stories);
    updateNewBadges();
    updateTabTitle(selectedTab);
  }

  @Override
  protected void initViews() {
    // The presenter must exist before loadArguments, which calls its loadData; the badges then
    // show the counts known so far.
    presenter = new HandbookPresenter(getContext(), this);
    loadArguments();
    updateNewBadges();
  }

  @Override
  public void onDestroyView() {
    // The parent check covers a sheet that was never attached or has already been removed.
    if (sheetView != null && sheetView.getParent() instanceof ViewGroup) {
      ((ViewGroup) sheetView.getParent()).removeView(sheetView);
    }
    sheetView = null;
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // clickHandler is non-null only between a dialog's onShow and its onHide.
    if (clickHandler != null) {
      clickHandler.hide();
    }
  }
}
