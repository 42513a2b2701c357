/*
 * A LinearLayoutManager that lays out children as usual but catches any IndexOutOfBoundsException
 * thrown during that layout pass and logs it, so the exception never reaches the RecyclerView.
 */
package com.lorvirio.clk.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ads.LogUtils;

/**
 * 自定义 LayoutManager，捕获布局时的 IndexOutOfBoundsException 防止崩溃
 */
public class ErrorCatchLinearLayoutManager extends LinearLayoutManager {
    public ErrorCatchLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e("ErrorCatchLinearLayoutManager","RecyclerView 错误："+e.toString());
        }
    }
}
