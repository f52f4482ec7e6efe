/*
 * Opens the story screen for a clicked handbook story by passing its title and content to
 * StoryActivity.launchStory, without showing a dialog.
 */
package com.caltenor.yuegan.module.game.handbook.click;

import android.content.Context;

import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.story.StoryActivity;

public class StoryClickHandler extends HandBookBaseClick<Concert.StoryInfo> {
    public StoryClickHandler(Context context) {
        super(context);
    }

    @Override
    public void onItemClick(Concert.StoryInfo item) {
        StoryActivity.launchStory(item.title, item.content);
    }
}
