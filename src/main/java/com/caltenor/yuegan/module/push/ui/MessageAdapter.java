package com.caltenor.yuegan.module.push.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.afdl.adapter.BaseListAdapter;
import com.caltenor.base.utils.DateUtils;
import com.caltenor.base.utils.ImageLoader;
import com.caltenor.db.bean.PushMessageRecord;
import com.caltenor.yuegan.utils.TextViewUtils;
import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageAdapter extends BaseListAdapter {

    private MessageActionListener listener;

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public MessageAdapter(Context context, MessageActionListener messageActionListener) {
        super(context);
        this.listener = messageActionListener;
    }

    @Override
    public View createItemView(int position, LayoutInflater inflater, int itemViewType) {
        return inflater.inflate(R.layout.push_message_item, null);
    }

    @Override
    public Object onCreateViewHolder(int position, View convertView, int itemViewType) {
        return newViewHolder(position, convertView, itemViewType);
    }

    public void bindItem(MessageViewHolder holderInFor, int position, PushMessageRecord message, int itemType) {
        holderInFor.bind(message);
    }

    @Override
    public void bindItem(Object holder, int position, Object model, int itemType) {
        bindItem((MessageViewHolder) holder, position, (PushMessageRecord) model, itemType);
    }

    public MessageViewHolder newViewHolder(int position, View convertView, int itemViewType) {
        return new MessageViewHolder(convertView);
    }

    /**
     * Holds one row's views; fields are filled by ButterKnife from push_message_item.
     */
    protected class MessageViewHolder {
        @BindView(R.id.senderAvatar)
        CircleImageView mSenderAvatar;
        @BindView(R.id.unReadLabel)
        ImageView mUnReadLabel;
        @BindView(R.id.avatarLayout)
        FrameLayout mAvatarLayout;
        @BindView(R.id.senderName)
        TextView mSenderName;
        @BindView(R.id.messageContent)
        TextView mMessageContent;
        @BindView(R.id.messageTime)
        TextView mMessageTime;
        @BindView(R.id.messageAction)
        TextView mMessageAction;
        @BindView(R.id.rightArrow)
        ImageView mRightArrow;

        MessageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The record comes from the button's tag, which bind() sets only for types 2 and 3; for
         * other types the button stays hidden.
         */
        @OnClick(R.id.messageAction)
        public void onClick() {
            if (listener != null) {
                listener.onMessageAction((PushMessageRecord) mMessageAction.getTag());
            }
        }

        public void bind(PushMessageRecord message) {
            // The timestamp is in milliseconds and is cut to int seconds, e.g. 1500000000123 gives
            // 1500000000.
            mMessageTime.setText(DateUtils.formatRelativeTime((int) (message.getTimestamp() / 1000L)));
            // A record that is not delivered shows the unread dot.
            mUnReadLabel.setVisibility(message.isDelivered() ? View.GONE : View.VISIBLE);
            mSenderName.setText(message.getParsedMessage().info.userName);
            ImageLoader.getInstance().loadAvatar(message.getParsedMessage().info.avatar, mSenderAvatar);
            TextViewUtils.setHtmlText(mMessageContent, message.getParsedMessage().message);
            // Hidden first so every type other than 2 and 3 ends with no button, whatever the row
            // showed before.
            mMessageAction.setVisibility(View.GONE);
            if (message.getParsedMessage().type == 2) {
                //上榜提醒
                mMessageAction.setTag(message);
                mMessageAction.setVisibility(View.VISIBLE);
                // isNotify true means the reward can still be taken: the button is enabled with
                // the take text. False disables it and shows the taken text.
                mMessageAction.setEnabled(message.isNotify());
                if (message.isNotify()) {
                    mMessageAction.setText(R.string.TxtTakeReward);
                } else {
                    mMessageAction.setText(R.string.TxtRewardTook);
                }
            } else if (message.getParsedMessage().type == 3) {
                //作业点评提醒
                mMessageAction.setTag(message);
                mMessageAction.setVisibility(View.VISIBLE);
                mMessageAction.setText(R.string.TxtView);
            }
        }
    }
}
