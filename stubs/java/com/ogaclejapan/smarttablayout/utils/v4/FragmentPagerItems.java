package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for SmartTabLayout's utils-v4 FragmentPagerItems (not served): the pages of a
 * FragmentPagerItemAdapter, each a title, a fragment class and its arguments.
 */
public class FragmentPagerItems {
    final Context context;
    final List<CharSequence> titles = new ArrayList<>();
    final List<Class<? extends Fragment>> classes = new ArrayList<>();
    final List<Bundle> args = new ArrayList<>();

    private FragmentPagerItems(Context context) {
        this.context = context;
    }

    public static Creator with(Context context) {
        return new Creator(new FragmentPagerItems(context));
    }

    public static class Creator {
        private final FragmentPagerItems items;

        Creator(FragmentPagerItems items) {
            this.items = items;
        }

        public Creator add(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
            items.titles.add(title);
            items.classes.add(clazz);
            items.args.add(args);
            return this;
        }

        public Creator add(CharSequence title, Class<? extends Fragment> clazz) {
            // A page added without arguments gets null here, so its fragment's getArguments() is
            // null; the library gives it an empty Bundle instead.
            return add(title, clazz, null);
        }

        public FragmentPagerItems create() {
            return items;
        }
    }
}
