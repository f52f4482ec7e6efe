/*
 * Connects a message row's holder to its layout by looking up each required view by id and storing
 * it in the holder's fields. The action view also gets a click listener that forwards to the
 * holder's onClick. The constructor does all the lookups and wiring, and unbind() undoes them.
 * Each binding object can be unbound once.
 */
package com.caltenor.yuegan.module.push.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageAdapter$MessageViewHolder_ViewBinding<T extends MessageAdapter.MessageViewHolder>
        implements Unbinder {
    protected T target;

    private View viewSource;

    /**
     * Each lookup fails if the id is missing from the source view or the view has the wrong type,
     * so the row layout must contain all eight views.
     */
    public MessageAdapter$MessageViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.mSenderAvatar = Utils.findRequiredViewAsType(source, R.id.senderAvatar, "field 'mSenderAvatar'", CircleImageView.class);
        target.mUnReadLabel = Utils.findRequiredViewAsType(source, R.id.unReadLabel, "field 'mUnReadLabel'", ImageView.class);
        target.mAvatarLayout = Utils.findRequiredViewAsType(source, R.id.avatarLayout, "field 'mAvatarLayout'", FrameLayout.class);
        target.mSenderName = Utils.findRequiredViewAsType(source, R.id.senderName, "field 'mSenderName'", TextView.class);
        target.mMessageContent = Utils.findRequiredViewAsType(source, R.id.messageContent, "field 'mMessageContent'", TextView.class);
        target.mMessageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'mMessageTime'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.messageAction, "field 'mMessageAction' and method 'onClick'");
        target.mMessageAction = Utils.castView(view, R.id.messageAction, "field 'mMessageAction'", TextView.class);
        // The action view is kept so unbind() can detach its listener later.
        viewSource = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // the action triggers onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mRightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'mRightArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSenderAvatar = null;
        target.mUnReadLabel = null;
        target.mAvatarLayout = null;
        target.mSenderName = null;
        target.mMessageContent = null;
        target.mMessageTime = null;
        target.mMessageAction = null;
        target.mRightArrow = null;

        // Detaching the listener drops the anonymous class's reference to the holder, so the view
        // no longer keeps it alive.
        viewSource.setOnClickListener(null);
        viewSource = null;

        this.target = null;
    }
}
