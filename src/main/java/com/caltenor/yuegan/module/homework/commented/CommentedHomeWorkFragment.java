/*
 * Shows the commented tasks passed in through the arguments as a plain list, with refresh and
 * load-more turned off. setupViews creates the presenter and gives it the tasks parsed from the
 * argument bytes; the presenter later calls showTasks to fill the adapter. Tapping a row opens the
 * video comment screen and remembers the task, and the next onResume drops that task from the
 * list. The empty view's action button opens teacher binding.
 */
package com.caltenor.yuegan.module.homework.commented;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.base.module.account.UserManager;
import com.caltenor.proto.Data;
import com.caltenor.proto.TaskV2;
import com.caltenor.yuegan.module.bind.teacher.BindTeacherActivity;
import com.caltenor.yuegan.module.video.VideoCommentActivity;
import com.fugue.dosomi.k12.kjb.R;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.List;

public class CommentedHomeWorkFragment extends TBasePtrListViewFragment<CommentedHomeWorkPresenter> implements CommentedHomeWorkView {
    private CommentedHomeWorkAdapter adapter;

    private View emptyActionBtn;
    /**
     * Set by onItemClick and consumed by removeClickedTask on the next resume; null means there is
     * nothing to remove.
     */
    private Data.TodayTaskInfo clickedTask = null;

    private void initFooter() {
        // The action button is added as a footer, then taken out again when the student already
        // has a teacher.
        addFooter(emptyActionBtn);
        if (UserManager.getInstance().getStudent().teacherId != 0) {
            removeFooter(emptyActionBtn);
        }
    }

    private void loadTasksFromArguments() {
        Bundle bundle = getArguments();
        Data.TodayTaskInfo[] tasks;
        if (bundle != null) {
            try {
                TaskV2.FetchMyTaskResp resp = TaskV2.FetchMyTaskResp.parseFrom(bundle.getByteArray("BYTE_ARRAY_DATA_KEY"));
                tasks = resp.commented;
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
                // A response that fails to parse counts as no tasks, and the presenter then keeps
                // its own empty list.
                tasks = null;
            }
        } else {
            tasks = null;
        }
        presenter.loadTasks(tasks);
    }

    private void removeClickedTask() {
        if (clickedTask != null) {
            // The stored reference came from the adapter itself, so remove matches that same
            // element.
            adapter.getDataList().remove(clickedTask);
            adapter.notifyDataSetChanged();
            clickedTask = null;
            updateEmptyState();
        }
    }

    @Override
    protected void setupViews() {
        presenter = new CommentedHomeWorkPresenter(getContext(), this);
        loadTasksFromArguments();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void reloadData() {
        // Reached from the empty view's action button through onEmptyClick, not from a refresh
        // gesture, since refresh is disabled.
        BindTeacherActivity.start();
    }

    @Override
    public void updateEmptyState() {
        super.updateEmptyState();
        addFooter(emptyActionBtn);
        if (UserManager.getInstance().getStudent().teacherId != 0) {
            removeFooter(emptyActionBtn);
        }
    }

    @Override
    public void showTasks(List<Data.TodayTaskInfo> tasks) {
        // A null list leaves the adapter's current rows in place but still refreshes the empty
        // state.
        if (tasks != null) {
            adapter.updateItems(false, tasks);
        }
        updateEmptyState();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new CommentedHomeWorkAdapter(getContext());
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
        setAdapter(adapter);
        setDividerHeight(0);
        setBackgroundColorRes(R.color.translucent);
    }

    void onEmptyClick(View view) {
        reloadData();
    }

    @Override
    public View createEmptyView() {
        // The empty view is built once and reused, and emptyActionBtn is assigned only on that
        // first build.
        if (emptyView == null) {
            emptyView = View.inflate(getActivity(), R.layout.home_work_empty_view, null);
            TextView emptyContentView = (TextView) emptyView.findViewById(R.id.empty_content);
            emptyContentView.setText(getEmptyText());

            emptyActionBtn = emptyView.findViewById(R.id.actionBtn);
            emptyActionBtn.setOnClickListener(v -> onEmptyClick(v));
        }
        return emptyView;
    }

    public void onViewReady() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read through the list's own adapter, whose positions count any header or
        // footer rows.
        Data.TodayTaskInfo task = (Data.TodayTaskInfo) parent.getAdapter().getItem(position);
        clickedTask = task;
        VideoCommentActivity.start(task.videoId, task.stuVideo);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, when clickedTask is still null and nothing is
        // removed.
        initFooter();
        removeClickedTask();
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.TxtEmptyCommentedTaskHint);
    }
}
