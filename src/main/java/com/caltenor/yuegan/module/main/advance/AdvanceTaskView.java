/*
 * Hosts the advance task list screen. It builds an AdvanceTaskAdapter around the caller's
 * listener, attaches it to the list, and shows the empty-content text when there are no tasks.
 * setTasks is the entry point for data.
 */
package com.caltenor.yuegan.module.main.advance;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.caltenor.proto.Data;
import com.caltenor.yuegan.module.main.BaseView;
import com.fugue.dosomi.k12.kjb.R;

import java.util.List;

public class AdvanceTaskView extends BaseView {
    @BindDimen(R.dimen.px_50)
    int footHeight;
    @BindDimen(R.dimen.px_50)
    int headerHeight;
    @BindView(R.id.advanceTaskList)
    ListView mAdvanceTaskList;
    @BindView(R.id.empty_content)
    TextView mEmptyContent;
    private AdvanceTaskAdapter adapter;

    /**
     * mAdvanceTaskList and mEmptyContent must already be set when the super constructor returns,
     * because they are used right after it.
     */
    public AdvanceTaskView(View rootView, AdvanceTaskAdapter.OnTaskActionListener listener) {
        super(rootView);
        this.adapter = new AdvanceTaskAdapter(getContext(), listener);
        setup();
        this.mAdvanceTaskList.setAdapter(this.adapter);
        this.mAdvanceTaskList.setEmptyView(this.mEmptyContent);
    }

    private void setup() {
    }

    public void setTasks(List<Data.SystemTaskInfo> tasks) {
        // The list's own empty view already follows the adapter; the visibility set below also
        // drives the same view directly. A null list throws on size().
        this.adapter.updateItems(false, tasks);
        if (tasks.size() == 0) {
            this.mEmptyContent.setVisibility(View.VISIBLE);
        } else {
            this.mEmptyContent.setVisibility(View.GONE);
        }
    }

    public ListView getAdvanceTaskList() {
        return this.mAdvanceTaskList;
    }
}
