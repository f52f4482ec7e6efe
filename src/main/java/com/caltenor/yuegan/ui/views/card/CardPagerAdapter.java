/*
 * Keeps the items in a list and builds each page from it through createCardView when the ViewPager
 * asks. Each live card is remembered by position, so getCardView (used by ShadowTransformer) can
 * reach it. Because getItemPosition always returns POSITION_NONE, each notifyDataSetChanged from
 * setData makes the pager destroy and rebuild its pages.
 */
package com.caltenor.yuegan.ui.views.card;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of cards, one per item; subclasses build each item's CardView.
 */
public abstract class CardPagerAdapter<T> extends PagerAdapter {
    protected Context context;
    protected List<T> items = new ArrayList<>();
    /**
     * Cards currently attached to the pager, keyed by position. Filled in instantiateItem and
     * cleared in destroyItem.
     */
    private SparseArray<CardView> cards = new SparseArray<>();

    public CardPagerAdapter(Context context) {
        this.context = context;
    }

    public abstract CardView createCardView(int position, View convertView, ViewGroup parent, T item);

    /**
     * With clear the cards show only the given items, otherwise these are added after the others.
     */
    public void setData(List<T> data, boolean clear) {
        if (clear) {
            items.clear();
        }
        items.addAll(data);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * The card shown at position, or null while the pager holds none there.
     */
    public CardView getCardView(int position) {
        return cards.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // convertView is always null here, so every page is a new card.
        CardView card = createCardView(position, null, container, items.get(position));
        container.addView(card);
        cards.put(position, card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The entry is removed only if it still holds this card. If the pager built a new card at
        // this position before destroying the old one, the newer entry is kept and getCardView
        // still finds it.
        if (cards.get(position) == object) {
            cards.remove(position);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that no page keeps its place, so after notifyDataSetChanged each page is
        // rebuilt from items.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the card views themselves, as instantiateItem returns the card.
        return view == object;
    }
}
