/*
 * Loads the four handbook lists from the server, merges each response with the locally known
 * entries through UnlockHelper, and hands the result to the view. The lists start as the entries
 * GameResourceManager already holds, so the view has data before any reply. newCounts is shared
 * state: it is passed into every merge, and HandbookFragment reads and lowers it to drive the tab
 * new marks. Once a list's response is stored, later loadData calls skip that request.
 */
package com.caltenor.yuegan.module.game.handbook;

import android.content.Context;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.api.ConcertApiManager;
import com.caltenor.yuegan.module.game.data.GameResourceManager;
import com.caltenor.yuegan.module.game.data.ResourceCounts;
import com.caltenor.yuegan.module.game.genre.UnlockHelper;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class HandbookPresenter extends BasePresenter<HandbookView> {
  private List<Concert.MusicianInfo> musicianList;
  private List<Concert.DistrictInfo> districtList;
  private List<Concert.SpyInfo> spyList;
  private List<Concert.StoryInfo> storyList;

  private ApiRequestHandler musicianRequest;
  private ApiRequestHandler districtRequest;
  private ApiRequestHandler spyRequest;
  private ApiRequestHandler storyRequest;

  private Concert.musicianListResp musicianResp;
  private Concert.districtListResp districtResp;
  private Concert.spyListResp spyResp;
  private Concert.storyListResp storyResp;

  /**
   * Public so the fragment can change it directly; first tracks musicians and third tracks spies,
   * as the logs show, and the fragment uses second for stories and fourth for districts.
   */
  public ResourceCounts newCounts;

  @Override
  public void onStart() {
  }

  @Override
  public void onResume() {
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onDestroy() {
  }

  public HandbookPresenter(Context context, HandbookView view) {
    super(context, view);
    musicianList = new ArrayList<>();
    districtList = new ArrayList<>();
    spyList = new ArrayList<>();
    storyList = new ArrayList<>();
    newCounts = new ResourceCounts();
    // Reassigning these fields later does not touch GameResourceManager's lists, but the entries
    // themselves are shared objects.
    musicianList.addAll(GameResourceManager.getInstance().getMusicians());
    districtList.addAll(GameResourceManager.getInstance().getDistricts());
    spyList.addAll(GameResourceManager.getInstance().getSpies());
    storyList.addAll(GameResourceManager.getInstance().getStories());
  }

  public void loadData() {
    // This order only decides which request starts first; each reply is shown whenever it arrives.
    requestSpies();
    requestDistricts();
    requestStories();
    requestMusicians();
  }

  private void handleMusicians(Concert.UserMunsic[] musicians) {
    // The returned list replaces the old one, and newCounts is passed in so the merge can record
    // new entries.
    musicianList = UnlockHelper.unlockMusicians(musicians, musicianList, newCounts);
    Logger.i("新增音乐家 " + newCounts.first);
    // Each request calls showLoading, and each reply or failure makes a matching hideLoading call.
    hideLoading();
    getView().showMusicians(musicianList);
  }

  private void handleDistricts(Concert.unlockedDistrict[] districts) {
    districtList = UnlockHelper.unlockDistricts(districts, districtList, newCounts);
    hideLoading();
    getView().showDistricts(districtList);
  }

  private void requestSpies() {
    // A stored response marks the list as loaded; only onSpyResponse sets it, so a failed request
    // is retried by the next loadData.
    if (spyResp != null) return;
    // The request and its callback are built and registered once, then reused through go() on
    // retries.
    if (spyRequest == null) {
      spyRequest = ConcertApiManager.getInstance()
          .spyList()
          .setApiRequestCallback(
              new ApiCallback() {
                // Not an override: onSuccess casts the result and calls it.
                public void onSpyResponse(Concert.spyListResp response) {
                  spyResp = response;
                  spyList = UnlockHelper.unlockSpies(response.spyId, spyList, newCounts);
                  hideLoading();
                  Logger.i("新增特工 " + newCounts.third);
                  getView().showSpies(spyList);
                }

                @Override
                public void onFailure(int code, String message) {
                  // On failure the list keeps its earlier contents and the server's message is
                  // shown.
                  hideLoading();
                  showToast(message);
                }

                @Override
                public void onSuccess(Object result) {
                  onSpyResponse((Concert.spyListResp) result);
                }
              });
      addRequest(spyRequest);
    }
    showLoading();
    spyRequest.go();
  }

  private void requestStories() {
    // Same pattern as requestSpies: skip when already loaded, build once, show loading, then send.
    if (storyResp != null) return;
    if (storyRequest == null) {
      storyRequest = ConcertApiManager.getInstance()
          .storyList()
          .setApiRequestCallback(
              new ApiCallback() {
                public void onStoryResponse(Concert.storyListResp response) {
                  storyResp = response;
                  storyList =
                      UnlockHelper.unlockStories(response.storyId, storyList, newCounts);
                  hideLoading();
                  getView().showStories(storyList);
                }

                @Override
                public void onFailure(int code, String message) {
                  hideLoading();
                  showToast(message);
                }

                @Override
                public void onSuccess(Object result) {
                  onStoryResponse((Concert.storyListResp) result);
                }
              });
      addRequest(storyRequest);
    }
    showLoading();
    storyRequest.go();
  }

  private void requestDistricts() {
    if (districtResp != null) return;
    if (districtRequest == null) {
      districtRequest = ConcertApiManager.getInstance()
          .districtList()
          .setApiRequestCallback(
              new ApiCallback() {
                public void onDistrictResponse(Concert.districtListResp response) {
                  districtResp = response;
                  // Districts and musicians merge in a helper method, while spies and stories
                  // merge inside their callbacks.
                  handleDistricts(response.districtInfo);
                }

                @Override
                public void onFailure(int code, String message) {
                  hideLoading();
                  showToast(message);
                }

                @Override
                public void onSuccess(Object result) {
                  onDistrictResponse((Concert.districtListResp) result);
                }
              });
      addRequest(districtRequest);
    }
    showLoading();
    districtRequest.go();
  }

  private void requestMusicians() {
    // The same once-only guard; a musician reply reaches the view through handleMusicians.
    if (musicianResp != null) return;
    if (musicianRequest == null) {
      musicianRequest = ConcertApiManager.getInstance()
          .musicianList()
          .setApiRequestCallback(
              new ApiCallback() {
                public void onMusicianResponse(Concert.musicianListResp response) {
                  musicianResp = response;
                  handleMusicians(response.musician);
                }

                @Override
                public void onFailure(int code, String message) {
                  hideLoading();
                  showToast(message);
                }

                @Override
                public void onSuccess(Object result) {
                  onMusicianResponse((Concert.musicianListResp) result);
                }
              });
      addRequest(musicianRequest);
    }
    showLoading();
    musicianRequest.go();
  }
}
