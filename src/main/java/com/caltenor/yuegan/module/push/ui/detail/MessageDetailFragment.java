/*
 * Displays one push message. initData first parses the argument bundle into pushMessage and
 * sendTime, then bindMessage fills in the sender avatar, name, date, clock time and HTML content
 * from those two fields. Parsing has to come first because bindMessage reads only those fields. If
 * decoding throws, the error is printed and nothing is bound.
 */
package com.caltenor.yuegan.module.push.ui.detail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.proto.Message;
import com.caltenor.yuegan.utils.TextViewUtils;
import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

public class MessageDetailFragment extends TBaseFragment {

    @BindView(R.id.senderAvatar)
    CircleImageView mSenderAvatar;
    @BindView(R.id.senderName)
    TextView mSenderName;
    @BindView(R.id.senderYmd)
    TextView mSenderYmd;
    @BindView(R.id.senderHm)
    TextView mSenderHm;
    @BindView(R.id.messageContent)
    TextView mMessageContent;

    Message.PushMessage pushMessage;
    long sendTime;

    /**
     * Reads the keys that MessageDetailActivity.initContent writes; a missing long key gives a
     * sendTime of 0.
     */
    private void parseArguments() throws IOException {
        Bundle bundle = getArguments();
        byte[] data = bundle.getByteArray("BYTE_ARRAY_DATA_KEY");
        pushMessage = Message.PushMessage.parseFrom(data);
        sendTime = bundle.getLong("REQUEST_INT_TYPE");
    }

    private void bindMessage() {
        // sendTime is in milliseconds and is cut to whole seconds before formatting, e.g.
        // 1500000000123 becomes 1500000000.
        mSenderYmd.setText(DateUtils.formatShortDate(sendTime / 1000L));
        mSenderHm.setText(DateUtils.formatClockTime(sendTime / 1000L));
        mSenderName.setText(pushMessage.info.userName);
        ImageLoader.getInstance().loadAvatar(pushMessage.info.avatar,mSenderAvatar);
        TextViewUtils.setHtmlText(mMessageContent,pushMessage.message );
        // Type 1 messages get the bg_new_pt background; every other type keeps the background the
        // layout gives.
        if (pushMessage.type == 1){
            mMessageContent.setBackgroundResource(R.drawable.bg_new_pt);
        }
    }

    @Override
    public void initLayout() {
        this.layoutId = R.layout.fragment_message_detail;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When parseFrom fails, bindMessage is skipped, so the views keep their layout defaults.
        try {
            parseArguments();
            bindMessage();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
