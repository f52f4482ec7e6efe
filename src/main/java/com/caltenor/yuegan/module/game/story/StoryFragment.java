/*
 * Shows a story title and its HTML content, both taken from the fragment arguments, and closes the
 * hosting activity when the close button is tapped, after playing a back sound. initLayout
 * supplies the layout id, and initData fills the two text views.
 */
package com.caltenor.yuegan.module.game.story;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.yuegan.utils.TextViewUtils;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class StoryFragment extends TBaseFragment {
    @BindView(R.id.storyTitle)
    TextView mStoryTitle;
    @BindView(R.id.storyContent)
    TextView mStoryContent;
    @BindView(R.id.closeBtn)
    TextView mCloseBtn;

    @Override
    public void initLayout() {
        layoutId = R.layout.fragment_story;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showStory();
    }

    /**
     * getArguments must be non-null, so the fragment has to be created with the two strings set by
     * StoryActivity; the content goes through TextViewUtils.setHtmlText while the title is set as
     * plain text.
     */
    private void showStory() {
        Bundle b = getArguments();
        String content = b.getString("REQUEST_INT_TYPE");
        String title = b.getString("REQUEST_STRING_TYPE");
        TextViewUtils.setHtmlText(mStoryContent, content);
        mStoryTitle.setText(title);
    }

    /**
     * Finishes the host activity, so the whole story screen closes, not just the fragment.
     */
    @OnClick(R.id.closeBtn)
    public void onClick() {
        SoundEffects.playGameBack();
        getActivity().finish();
    }
}
