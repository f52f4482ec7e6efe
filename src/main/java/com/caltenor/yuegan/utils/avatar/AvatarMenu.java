/*
 * Keeps one process-wide popup offering take-photo, pick-image and cancel. setContext or show
 * builds it lazily from the stored context. bind supplies the anchor view and listener, and show
 * opens it at the anchor. The choice buttons hide the popup and call the listener 210 ms later
 * through a handler. reset clears the anchor and listener and dismisses the popup.
 */
package com.caltenor.yuegan.utils.avatar;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.yuegan.ui.views.popup.SharePresenter;
import com.caltenor.yuegan.utils.analytics.SoundEffects;
import com.fugue.dosomi.k12.kjb.R;

public class AvatarMenu {

    public interface Listener {
        void onTakePhoto();

        void onSelectImage();
    }

    private static AvatarMenu instance = new AvatarMenu();
    private SharePresenter menu;
    private View anchor;
    private Listener listener;
    private Context context;
    /**
     * This Handler takes the looper of the thread that first loads this class, because the
     * instance is created eagerly.
     */
    private Handler handler = new Handler();

    private AvatarMenu() {
    }

    public static AvatarMenu getInstance() {
        return instance;
    }

    /**
     * The popup is built only once. A later setContext with a different context keeps the old view
     * and presenter, because menu is already non-null.
     */
    private void createMenu() {
        if (menu == null) {
            View v = View.inflate(context, R.layout.avatar_menu, null);
            v.findViewById(R.id.selectImgBtn).setOnClickListener(new ThrottledClickListener(1000) {

                void selectImage() {
                    if (listener != null) {
                        listener.onSelectImage();
                    }
                }

                @Override
                public void onThrottledClick(View v) {
                    SoundEffects.playCommonClick();
                    menu.hide();
                    // The listener is read when the delayed task runs, not at click time. A reset
                    // inside those 210 ms drops the callback.
                    handler.postDelayed(this::selectImage, 210);
                }
            });
            v.findViewById(R.id.takePhotoBtn).setOnClickListener(new ThrottledClickListener(1000) {
                void takePhoto() {
                    if (listener != null) {
                        listener.onTakePhoto();
                    }
                }

                @Override
                public void onThrottledClick(View v) {
                    SoundEffects.playCommonClick();
                    menu.hide();
                    handler.postDelayed(this::takePhoto, 210);
                }
            });
            v.findViewById(R.id.cancel_btn).setOnClickListener(this::onCancelClicked);
            menu = new SharePresenter(context, v);
        }
    }

    public void setContext(Context context) {
        this.context = context;
        createMenu();
    }

    void onCancelClicked(View v) {
        menu.hide();
    }

    public void bind(View anchor, Listener listener) {
        this.anchor = anchor;
        this.listener = listener;
    }

    /**
     * Nothing happens until bind has given an anchor. createMenu inflates with the stored context,
     * so setContext must have been called first.
     */
    public void show() {
        if (anchor != null) {
            createMenu();
            menu.showAt(anchor);
        }
    }

    /**
     * This expects the popup to exist already, that is, setContext or show has run before.
     */
    public void dismissMenu() {
        menu.dismiss();
    }

    public void reset() {
        anchor = null;
        listener = null;
        // With the listener cleared first, any choice callback still waiting on the handler does
        // nothing.
        dismissMenu();
    }
}
