/*
 * Calls from HandbookPresenter to its view, one per handbook list, each made after that list's
 * reply is merged with its unlock state.
 */
package com.caltenor.yuegan.module.game.handbook;

import com.caltenor.afdl.mvp.view.base.BaseView;
import com.caltenor.proto.Concert;

import java.util.List;

public interface HandbookView extends BaseView {
  void showSpies(List<Concert.SpyInfo> spies);

  void showMusicians(List<Concert.MusicianInfo> musicians);

  void showDistricts(List<Concert.DistrictInfo> districts);

  void showStories(List<Concert.StoryInfo> stories);
}
