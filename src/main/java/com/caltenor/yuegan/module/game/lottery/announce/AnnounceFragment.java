/*
 * Shows the announcement list built from the serialized announceResp passed in the arguments.
 * initPropsViews sets up a vertical list with an empty AnnounceAdapter and a fixed background
 * colour. initPropsData then parses the bytes and fills the adapter.
 */
package com.caltenor.yuegan.module.game.lottery.announce;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.caltenor.proto.Concert;
import com.caltenor.yuegan.module.game.base.PropsFragment;
import com.fugue.dosomi.k12.kjb.R;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.Arrays;

public class AnnounceFragment extends PropsFragment {

    private AnnounceAdapter adapter;
    private Concert.announceResp resp;

    @Override
    public void setupListeners() {
        // Despite its name, this method only sets the header description text and attaches no
        // listeners.
        mPropsDesc.setText(R.string.TxtLotteryInfo);
    }

    @Override
    protected void initPropsData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        try {
            // Relies on initPropsViews having already created the adapter. The bytes come from
            // AnnounceActivity under the same key.
            resp = Concert.announceResp.parseFrom(bundle.getByteArray("BYTE_ARRAY_DATA_KEY"));
            adapter.setItems(Arrays.asList(resp.info));
            adapter.notifyDataSetChanged();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initPropsViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerview.setLayoutManager(manager);

        // 设置适配器
        adapter = new AnnounceAdapter();
        mRecyclerview.setAdapter(adapter);

        mLayoutBackground.setBackgroundColor(Color.parseColor("#472d6e"));
    }
}
