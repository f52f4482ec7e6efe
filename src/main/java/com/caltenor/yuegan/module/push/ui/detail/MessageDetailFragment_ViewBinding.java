/*
 * Looks up the five views of MessageDetailFragment by id in the inflated layout, stores them in
 * the fragment's fields, and sets them back to null on unbind. Each lookup is required: a missing
 * id or a view of another type fails at bind time, and the quoted field name appears in the error.
 */
package com.caltenor.yuegan.module.push.ui.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fugue.dosomi.k12.kjb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageDetailFragment_ViewBinding<T extends MessageDetailFragment> implements Unbinder {
      protected T target;

      public MessageDetailFragment_ViewBinding(T target, View source) {
            this.target = target;

            target.mSenderAvatar = Utils.findRequiredViewAsType(source, R.id.senderAvatar, "field 'mSenderAvatar'", CircleImageView.class);
            target.mSenderName = Utils.findRequiredViewAsType(source, R.id.senderName, "field 'mSenderName'", TextView.class);
            target.mSenderYmd = Utils.findRequiredViewAsType(source, R.id.senderYmd, "field 'mSenderYmd'", TextView.class);
            target.mSenderHm = Utils.findRequiredViewAsType(source, R.id.senderHm, "field 'mSenderHm'", TextView.class);
            target.mMessageContent = Utils.findRequiredViewAsType(source, R.id.messageContent, "field 'mMessageContent'", TextView.class);
      }

      @Override
      public void unbind() {
            T target = this.target;
            // unbind can succeed only once; after the first call target is null, so a second call
            // throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.mSenderAvatar = null;
            target.mSenderName = null;
            target.mSenderYmd = null;
            target.mSenderHm = null;
            target.mMessageContent = null;

            // Dropping the reference marks the binding as cleared and stops it from holding the
            // fragment.
            this.target = null;
      }
}
