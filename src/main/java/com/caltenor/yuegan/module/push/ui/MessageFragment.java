/*
 * Fragment that shows push messages in a paged list and passes user actions to a MessagePresenter.
 * The presenter calls back through MessageView to fill, prepend to or update the adapter.
 * showMessages, addMessage and setItemRead all use the adapter, so they need initData to have
 * created it. Tapping a row opens its detail and marks it read, and tapping a row's action goes to
 * presenter.handleMessage.
 */
package com.caltenor.yuegan.module.push.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.db.bean.PushMessageRecord;
import com.caltenor.yuegan.module.push.PushMessageManager;
import com.caltenor.yuegan.module.push.ui.detail.MessageDetailActivity;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

import java.util.List;

public class MessageFragment extends TBasePtrListViewFragment<MessagePresenter> implements MessageActionListener, MessageView {

    private MessageAdapter adapter;

    @Override
    protected void setupViews() {
        // loadInitial can call showMessages straight away when the manager already holds at least
        // 20 messages, so the adapter must exist by this point.
        presenter = new MessagePresenter(getContext(), this);
        presenter.loadInitial();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onMessageAction(PushMessageRecord record) {
        presenter.handleMessage(record);
    }

    /**
     * Linear scan for the first record whose tag equals mId. It updates that record's notify flag
     * and redraws, and does nothing when no record matches.
     */
    @Override
    public void setItemRead(String mId, boolean read) {
        List<PushMessageRecord> pushRecords = adapter.getDataList();
        for (PushMessageRecord record : pushRecords) {
            if (record.getTag().equals(mId)) {
                record.setNotify(read);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void showMessages(List<PushMessageRecord> messages) {
        // An empty page switches load-more off, since no further pages are expected; non-empty
        // pages go to the adapter and keep it on.
        if (messages.size() > 0) {
            adapter.updateItems(true, messages);
            setLoadMoreEnabled(true);
        } else {
            setLoadMoreEnabled(false);
        }
        updateEmptyState();
    }

    @Override
    public void addMessage(PushMessageRecord record) {
        List<PushMessageRecord> pushRecords = adapter.getDataList();
        // Inserting at index 0 puts the newest message at the top. The adapter's own list is
        // changed in place, so it must be notified afterwards.
        pushRecords.add(0, record);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pull-to-refresh is turned off, and new data arrives only through load-more paging and
        // pushed events.
        setRefreshEnabled(false);
        rootView.setBackgroundColor(getResources().getColor(R.color.common_block_bg));
        setDividerHeight(0);
        getListView().setBackgroundColor(getResources().getColor(R.color.common_block_bg));
        adapter = new MessageAdapter(getContext(), this);
        setAdapter(adapter);
    }

    @Override
    public void loadData() {

    }

    @Override
    public View createEmptyView() {
        // The empty view is inflated once and reused on later calls.
        if (emptyView == null) {
            emptyView = View.inflate(getActivity(), R.layout.message_empty_view, null);
            emptyText = (TextView) emptyView.findViewById(R.id.empty_content);
            emptyText.setOnClickListener(this::onEmptyClick);
        }
        return emptyView;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.TxtNoMessage);
    }

    void onEmptyClick(View v) {
        reloadData();
    }

    /**
     * The offset is the number of rows already shown. For example, with 20 rows loaded the next
     * page is requested from offset 20.
     */
    @Override
    public void onLoadMore() {
        //加载更多
        presenter.loadPage(adapter.getCount());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        SoundEffects.playCommonClickEffect();
        PushMessageRecord message = (PushMessageRecord) adapterView.getAdapter().getItem(i);
        // After opening the detail, the record is flagged delivered locally and marked read in the
        // manager, then the list is redrawn to show the new state.
        MessageDetailActivity.start(message);
        message.setDelivered(true);
        PushMessageManager.getInstance().markAsRead(message.getTag());
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
