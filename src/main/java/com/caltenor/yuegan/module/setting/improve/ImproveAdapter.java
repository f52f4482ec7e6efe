/*
 * Renders a flat list of ImproveItem rows in a RecyclerView and picks one of five layouts from
 * each item's type field. The owner fills items through addItem, sets clickListener and
 * switchListener before any holders are created, and calls notifyDataSetChanged itself, because
 * addItem does not notify. Each holder captures both listeners when it is created. On bind it tags
 * its view with the item, so click handlers can tell rows apart by identity.
 */
package com.caltenor.yuegan.module.setting.improve;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.base.utils.ImageLoader;
import com.caltenor.base.utils.ScreenUtils;
import com.caltenor.config.MApplication;
import com.fugue.dosomi.k12.kjb.R;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class ImproveAdapter extends RecyclerView.Adapter {
    /**
     * View type codes stored in ImproveItem.type and returned as RecyclerView view types; they are
     * independent of row position.
     */
    public static final int TYPE_IMPROVE_DIVIDER = 1;
    public static final int TYPE_IMPROVE_IMG = 3;
    public static final int TYPE_IMPROVE_FOOTER = 5;
    public static final int TYPE_IMPROVE_SWITCHER = 6;
    public static final int TYPE_IMPROVE_NORMAL = 0;


    public List<ImproveItem> items = new ArrayList<>();
    /**
     * Read only when a holder is created, so replacing it later does not reach holders that
     * already exist.
     */
    public View.OnClickListener clickListener;
    public SwitchButton.OnCheckedChangeListener switchListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(ItemViewHolder holder, int position) {
        ImproveItem item = items.get(position);
        holder.bind(item);
    }

    public void addItem(ImproveItem item) {
        items.add(item);
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type is its view type, which is why RecyclerView passes the matching
        // viewType to createHolder.
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        ItemViewHolder holder = null;
        switch (viewType) {
            case TYPE_IMPROVE_NORMAL:
                // Inflated with the application context and no parent, so the layout root's XML
                // layout parameters are not applied.
                view = View.inflate(MApplication.getInstance(), R.layout.improve_item_normal, null);
                break;
            case TYPE_IMPROVE_DIVIDER:
                view = View.inflate(MApplication.getInstance(), R.layout.improve_normal_divider, null);
                break;
            case TYPE_IMPROVE_IMG:
                view = View.inflate(MApplication.getInstance(), R.layout.improve_item_with_img, null);
                break;
            case TYPE_IMPROVE_FOOTER:
                view = View.inflate(MApplication.getInstance(), R.layout.setting_footer, null);
                // Without parent layout parameters the footer would wrap its content; a minimum
                // width of the full screen keeps it spanning the row.
                view.setMinimumWidth((int) ScreenUtils.getScreenWidth(parent.getContext()));
                break;
            case TYPE_IMPROVE_SWITCHER:
                view = View.inflate(MApplication.getInstance(), R.layout.switcher_item, null);
                break;
        }
        // A type outside the five cases leaves view null, which the ViewHolder constructor rejects
        // with an exception.
        holder = new ItemViewHolder(view, viewType, clickListener, switchListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns ItemViewHolder.
        bindItem((ItemViewHolder) holder, position);
    }

    /**
     * 选项界面的viewholder
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private View.OnClickListener clickListener;
        public SwitchButton.OnCheckedChangeListener switchListener;
        /**
         * Fixed at creation; bind switches on this value, which matches the bound item because
         * RecyclerView rebinds a holder only to items of its own view type.
         */
        private int viewType;

        public ItemViewHolder(View itemView, int viewType, View.OnClickListener clickListener,
                              SwitchButton.OnCheckedChangeListener switchListener) {
            super(itemView);
            this.viewType = viewType;
            this.clickListener = clickListener;
            this.switchListener = switchListener;
        }

        public void bind(ImproveItem item) {
            // The tag is how the fragment's click listener recovers the item from the tapped view.
            itemView.setTag(item);
            // Set on every row first; switcher and footer rows clear it again below, so only their
            // own controls react.
            itemView.setOnClickListener(clickListener);

            switch (viewType) {
                case TYPE_IMPROVE_NORMAL:
                    ((TextView) itemView.findViewById(R.id.lefTxt)).setText(item.title);
                    // Recycled holders keep their old state, so each branch resets every optional
                    // part: the second line is hidden when empty, and its drawable is cleared when
                    // icon is null.
                    if (!TextUtils.isEmpty(item.secondText)) {
                        itemView.findViewById(R.id.lefSecondTxt).setVisibility(View.VISIBLE);
                        ((TextView) itemView.findViewById(R.id.lefSecondTxt)).setText(item.secondText);
                        // setCompoundDrawables draws the icon at its current bounds, so the
                        // drawable must already have bounds set to appear.
                        if (item.icon != null) {
                            ((TextView) itemView.findViewById(R.id.lefSecondTxt)).setCompoundDrawables(item.icon, null,
                                    null, null);
                        } else {
                            ((TextView) itemView.findViewById(R.id.lefSecondTxt)).setCompoundDrawables(null, null,
                                    null, null);
                        }
                    } else {
                        itemView.findViewById(R.id.lefSecondTxt).setVisibility(View.GONE);
                    }
                    // Empty text is written explicitly so a recycled row does not keep the
                    // previous item's right text.
                    if (!TextUtils.isEmpty(item.rightText)) {
                        ((TextView) itemView.findViewById(R.id.rightTxt)).setText(item.rightText);
                    }else {
                        ((TextView) itemView.findViewById(R.id.rightTxt)).setText("");
                    }
                    // showArrow defaults to true in ImproveItem, so the arrow shows unless an item
                    // turns it off.
                    if (item.showArrow) {
                        itemView.findViewById(R.id.rightArrow).setVisibility(View.VISIBLE);
                    }else {
                        itemView.findViewById(R.id.rightArrow).setVisibility(View.GONE);
                    }
                    break;
                // Same second-line and arrow handling as the normal row, plus a large image and no
                // right text.
                case TYPE_IMPROVE_IMG:
                    ((TextView) itemView.findViewById(R.id.lefTxt)).setText(item.title);
                    // Loads iconUrl into the large icon and passes the given drawable as
                    // placeholder.
                    ImageLoader.getInstance().loadWithPlaceholder((ImageView) itemView.findViewById(R.id
                            .large_icon), R.drawable.pic_home_touxiang_normal, item.iconUrl);
                    if (!TextUtils.isEmpty(item.secondText)) {
                        itemView.findViewById(R.id.lefSecondTxt).setVisibility(View.VISIBLE);
                        ((TextView) itemView.findViewById(R.id.lefSecondTxt)).setText(item.secondText);
                        if (item.icon != null) {
                            ((TextView) itemView.findViewById(R.id.lefSecondTxt)).setCompoundDrawables(item.icon, null,
                                    null, null);
                        } else {
                            ((TextView) itemView.findViewById(R.id.lefSecondTxt)).setCompoundDrawables(null, null,
                                    null, null);
                        }
                    } else {
                        itemView.findViewById(R.id.lefSecondTxt).setVisibility(View.GONE);
                    }
                    if (item.showArrow) {
                        itemView.findViewById(R.id.rightArrow).setVisibility(View.VISIBLE);
                    }else {
                        itemView.findViewById(R.id.rightArrow).setVisibility(View.GONE);
                    }
                    break;
                // The footer needs no per-item text; its click wiring is done after the switch.
                case TYPE_IMPROVE_FOOTER:
                    break;
                case TYPE_IMPROVE_SWITCHER:
                    // The switch, not the row, takes taps here, so the row listener set above is
                    // removed.
                    itemView.setOnClickListener(null);
                    SwitchButton switchButton = (SwitchButton) itemView.findViewById(R.id.switch_button);
                    ((TextView) itemView.findViewById(R.id.lefTxt)).setText(item.title);
                    switchButton.setChecked(item.checked);
                    switchButton.setOnCheckedChangeListener(switchListener);
                    // The tag lets onCheckedChanged tell which setting this switch belongs to.
                    switchButton.setTag(item);
                default:
                    break;
            }
            // The logout button, not the row, takes the click and carries the item as its tag, so
            // the fragment's tag lookup still resolves to logoutItem.
            if (item.type == TYPE_IMPROVE_FOOTER) {
                itemView.setOnClickListener(null);
                itemView.findViewById(R.id.logoutBtn).setTag(item);
                itemView.findViewById(R.id.logoutBtn).setOnClickListener(clickListener);
            }

        }

    }
}
