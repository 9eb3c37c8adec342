package pt.sapo.mobile.android.newsstand.libraries.vega;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out as a vertical list and scrolls it vertically, recycling the rows that leave
 * the screen. A StartSnapHelper snaps the nearest row's top to the top of the list.
 */
public class VegaLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // A RecyclerView given a new VegaLayoutManager keeps the snap helper it already has.
        if (view.getOnFlingListener() == null) {
            new StartSnapHelper().attachToRecyclerView(view);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // The first row shown stays where it was, and the rows below it are laid out again.
        int position = 0;
        int top = getPaddingTop();
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            position = Math.min(getPosition(first), state.getItemCount() - 1);
            top = Math.min(getDecoratedTop(first), getPaddingTop());
        }
        detachAndScrapAttachedViews(recycler);
        while (position < state.getItemCount() && top < getHeight() - getPaddingBottom()) {
            top = getDecoratedBottom(addRow(recycler, position++, top, -1));
        }
        // Rows missing at the end are made up by moving the list down.
        int gap = getHeight() - getPaddingBottom() - top;
        if (gap > 0) {
            scrollBy(-gap, recycler);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    // Scroll offset, extent and range in pixels, taking every row as tall as the shown rows' average
    // (canScrollVertically and scroll bars read them).
    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        View first = getChildAt(0);
        return Math.round(getPosition(first) * averageRowHeight()) + getPaddingTop() - getDecoratedTop(first);
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return getChildCount() == 0 ? 0 : Math.round(state.getItemCount() * averageRowHeight());
    }

    private float averageRowHeight() {
        return (getDecoratedBottom(getChildAt(getChildCount() - 1)) - getDecoratedTop(getChildAt(0))) / (float) getChildCount();
    }

    /**
     * The row whose top is nearest the top of the list: the first row shown, or the next one when
     * less than half of the first is still in view.
     */
    public View findSnapView() {
        if (getChildCount() == 0) {
            return null;
        }
        View first = getChildAt(0);
        if (getChildCount() > 1 && getDecoratedBottom(first) - getPaddingTop() < getDecoratedMeasuredHeight(first) / 2) {
            return getChildAt(1);
        }
        return first;
    }

    /** How far to scroll to bring the snap row's top to the top of the list. */
    public int getSnapHeight() {
        View view = findSnapView();
        return view == null ? 0 : getDecoratedTop(view) - getPaddingTop();
    }

    private View addRow(RecyclerView.Recycler recycler, int position, int edge, int index) {
        View view = recycler.getViewForPosition(position);
        addView(view, index);
        measureChildWithMargins(view, 0, 0);
        int height = getDecoratedMeasuredHeight(view);
        // Index 0 puts the row above edge, any other below it.
        int top = index == 0 ? edge - height : edge;
        layoutDecoratedWithMargins(view, getPaddingLeft(), top, getPaddingLeft() + getDecoratedMeasuredWidth(view), top + height);
        return view;
    }

    /** Moves the rows by up to dy, adding rows that come into view, and returns how far they moved. */
    private int scrollBy(int dy, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        int scrolled = 0;
        int wanted = Math.abs(dy);
        while (scrolled < wanted) {
            View edgeRow = getChildAt(dy > 0 ? getChildCount() - 1 : 0);
            // The part of the edge row still outside the list.
            int hidden = dy > 0
                    ? getDecoratedBottom(edgeRow) - (getHeight() - getPaddingBottom())
                    : getPaddingTop() - getDecoratedTop(edgeRow);
            if (hidden <= 0) {
                int next = getPosition(edgeRow) + (dy > 0 ? 1 : -1);
                if (next < 0 || next >= getItemCount()) {
                    break;
                }
                if (dy > 0) {
                    addRow(recycler, next, getDecoratedBottom(edgeRow), -1);
                } else {
                    addRow(recycler, next, getDecoratedTop(edgeRow), 0);
                }
                continue;
            }
            int step = Math.min(hidden, wanted - scrolled);
            offsetChildrenVertical(dy > 0 ? -step : step);
            scrolled += step;
            // Rows now wholly outside the list are recycled.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View child = getChildAt(i);
                if (getDecoratedBottom(child) < getPaddingTop() || getDecoratedTop(child) > getHeight() - getPaddingBottom()) {
                    removeAndRecycleView(child, recycler);
                }
            }
        }
        return dy > 0 ? scrolled : -scrolled;
    }
}
