/*
 * Binding helpers for a RecyclerView that fill it with a RecycleAdapter built from a data list and
 * layout ids, change its layout manager's orientation, and scroll to a position on a later pass of
 * the thread's message loop.
 */
package com.lorririx.lib.binding.recycler;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorririx.lib.view.recycle.RecycleAdapter;

import java.util.List;

public final class ViewAdapter {

    public static void setRecycleAdapter(RecyclerView recyclerView,
                                         List datas,
                                         int[] items) {
        // A missing list or id array leaves the view untouched.
        if (datas == null || items == null) {
            return;
        }
        // Nested scrolling is off while the adapter or its data changes. It is turned back on
        // afterwards, even when that step throws, because the exception is caught.
        recyclerView.setNestedScrollingEnabled(false);
        try {
            // An adapter that is not a RecycleAdapter throws ClassCastException here, which is
            // only logged, so nothing is replaced.
            RecycleAdapter recycleAdapter = (RecycleAdapter) recyclerView.getAdapter();
            if (recycleAdapter != null) {
                recycleAdapter.setDatas(datas);
            } else {
                // Layout ids are only read when the adapter is first created, and later calls only
                // replace the data. The constructor gets items[1] before items[0], and an array
                // shorter than two throws and is logged.
                recyclerView.setAdapter(new RecycleAdapter(datas, items[1], items[0]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.setNestedScrollingEnabled(true);
    }

    public static void setRecycleAdapter(RecyclerView recyclerView, int orientation) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Any other layout manager, or none at all, is left unchanged.
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) lm;
            linearLayoutManager.setOrientation(orientation);
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) lm;
            staggeredGridLayoutManager.setOrientation(orientation);
        }

    }

    public static void scollPosition(final RecyclerView recyclerView, final int position) {
        // new Handler() binds to the calling thread's Looper, so the caller needs one, such as the
        // main thread. Posting runs the scroll after the current message, for example after
        // pending layout work.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    recyclerView.scrollToPosition(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
