/*
 * Rebuilds a TabLayout's tabs from a title list, one tab per title in order. A null or empty list
 * keeps the existing tabs.
 */
package com.lorririx.lib.binding.tab;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class ViewAdapter {

    public static void setText(TabLayout tabLayout, List<String> titles) {
        if (titles == null || titles.size() == 0) return;
        tabLayout.removeAllTabs();
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
    }
}
