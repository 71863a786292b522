/*
 * Binding helper that inflates a menu resource into a BottomNavigationView.
 */
package com.lorririx.lib.binding.bottomnavigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ViewAdapter {

    public static void setMenu(BottomNavigationView view, int res) {
        view.inflateMenu(res);
    }
}
