package com.valrerex.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayDeque;

/**
 * A list that lays its adapter's views out left to right and scrolls them sideways by drag and
 * fling. Only the views on screen are attached; the others are kept for reuse by view type. A tap
 * on an item reaches the OnItemClickListener (unless a clickable view inside the item took it), a
 * tap beside the items the OnClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    public interface OnScrollStateChangedListener {
        enum ScrollState {
            /** Not moving. */
            SCROLL_STATE_IDLE,
            /** Following a finger. */
            SCROLL_STATE_TOUCH_SCROLL,
            /** Coasting after a fling. */
            SCROLL_STATE_FLING
        }

        void onScrollStateChanged(ScrollState scrollState);
    }

    private ListAdapter mAdapter;
    private ArrayDeque<View>[] mRecycled;
    private final Scroller mScroller;
    private final GestureDetector mGesture;
    private OnScrollStateChangedListener mScrollListener;
    private OnScrollStateChangedListener.ScrollState mScrollState = OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE;
    private OnClickListener mClickListener;

    /** Scroll position: how far the start of item 0 lies left of the padding edge. */
    private int mCurrentX;
    /** Where the next layout scrolls to. */
    private int mNextX;
    /** The largest scroll position, known once the last item has been measured. */
    private int mMaxX = Integer.MAX_VALUE;
    /** Adapter position of the first attached child and its left edge in scroll coordinates. */
    private int mFirstPosition;
    private int mFirstLeft;
    private boolean mDataChanged;
    /** A child took the current gesture's down event. */
    private boolean mChildTouched;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mNextX = 0;
            onChanged();
        }
    };

    private final Runnable mRequestLayout = new Runnable() {
        @Override
        public void run() {
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                setScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                getParent().requestDisallowInterceptTouchEvent(true);
                setScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL);
                mNextX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mScroller.fling(mNextX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
                setScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        if (!mChildTouched) {
                            int position = mFirstPosition + i;
                            performItemClick(child, position, mAdapter.getItemId(position));
                        }
                        return true;
                    }
                }
                if (mClickListener != null) {
                    mClickListener.onClick(HorizontalListView.this);
                }
                return true;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        mRecycled = null;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataObserver);
            mRecycled = new ArrayDeque[adapter.getViewTypeCount()];
            for (int i = 0; i < mRecycled.length; i++) {
                mRecycled[i] = new ArrayDeque<>();
            }
        }
        removeAllViewsInLayout();
        mScroller.forceFinished(true);
        mCurrentX = mNextX = mFirstPosition = mFirstLeft = 0;
        mMaxX = Integer.MAX_VALUE;
        mDataChanged = false;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** This list has no selection. */
    @Override
    public void setSelection(int position) {
    }

    /** AdapterView refuses click listeners; this list calls it for a tap beside its items. */
    @Override
    public void setOnClickListener(OnClickListener l) {
        mClickListener = l;
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        mScrollListener = listener;
    }

    private void setScrollState(OnScrollStateChangedListener.ScrollState state) {
        if (mScrollState != state) {
            mScrollState = state;
            if (mScrollListener != null) {
                mScrollListener.onScrollStateChanged(state);
            }
        }
    }

    /** Watches every gesture, and takes it over from a child once it becomes a drag. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only a down reaches here while no child holds the gesture, later events go to onTouchEvent.
        mChildTouched = ev.getActionMasked() != MotionEvent.ACTION_DOWN;
        mGesture.onTouchEvent(ev);
        endTouchScroll(ev);
        return mScrollState == OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The down of a gesture no child took was already seen by onInterceptTouchEvent.
        if (ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            mGesture.onTouchEvent(ev);
            endTouchScroll(ev);
        }
        return true;
    }

    private void endTouchScroll(MotionEvent ev) {
        int action = ev.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && mScrollState == OnScrollStateChangedListener.ScrollState.SCROLL_STATE_TOUCH_SCROLL) {
            setScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
        }
    }

    /** With a height that is not fixed, the list is as tall as its first item. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
            View child = obtainView(0);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            mRecycled[mAdapter.getItemViewType(0)].add(child);
            int height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        if (mDataChanged) {
            // Rebuilt from the first item; the scroll position is kept as far as the new data reaches.
            mDataChanged = false;
            removeAllViewsInLayout();
            mFirstPosition = mFirstLeft = 0;
            mMaxX = Integer.MAX_VALUE;
        }
        if (mScroller.computeScrollOffset()) {
            mNextX = mScroller.getCurrX();
        }
        if (mNextX < 0 || mNextX > mMaxX) {
            mNextX = Math.max(0, Math.min(mNextX, mMaxX));
            mScroller.forceFinished(true);
        }
        mCurrentX = mNextX;
        fillList();
        if (mCurrentX > mMaxX) {
            // The end of the data was found short of the wanted position.
            mCurrentX = mNextX = mMaxX;
            mScroller.forceFinished(true);
            fillList();
        }

        int childLeft = getPaddingLeft() + mFirstLeft - mCurrentX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            child.layout(childLeft, getPaddingTop(), childLeft + childWidth, getPaddingTop() + child.getMeasuredHeight());
            childLeft += childWidth;
        }

        if (!mScroller.isFinished()) {
            postOnAnimation(mRequestLayout);
        } else if (mScrollState == OnScrollStateChangedListener.ScrollState.SCROLL_STATE_FLING) {
            setScrollState(OnScrollStateChangedListener.ScrollState.SCROLL_STATE_IDLE);
        }
    }

    /** Detaches the children scrolled out of sight and attaches those scrolled in. */
    private void fillList() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        removeLeftChildren();
        int right = mFirstLeft;
        for (int i = 0; i < getChildCount(); i++) {
            right += getChildAt(i).getMeasuredWidth();
        }
        while (getChildCount() > 0 && right - getChildAt(getChildCount() - 1).getMeasuredWidth() >= mCurrentX + width) {
            right -= getChildAt(getChildCount() - 1).getMeasuredWidth();
            recycleChild(getChildCount() - 1, mFirstPosition + getChildCount() - 1);
        }
        while (mFirstPosition > 0 && mFirstLeft > mCurrentX) {
            mFirstPosition--;
            mFirstLeft -= addChild(mFirstPosition, 0);
        }
        int count = mAdapter.getCount();
        while (mFirstPosition + getChildCount() < count && right < mCurrentX + width) {
            right += addChild(mFirstPosition + getChildCount(), -1);
        }
        if (mFirstPosition + getChildCount() >= count) {
            mMaxX = Math.max(0, right - width);
        }
        // A long jump attaches the items it passed over: let them go again.
        removeLeftChildren();
    }

    private void removeLeftChildren() {
        while (getChildCount() > 0 && mFirstLeft + getChildAt(0).getMeasuredWidth() <= mCurrentX) {
            mFirstLeft += getChildAt(0).getMeasuredWidth();
            recycleChild(0, mFirstPosition++);
        }
    }

    /** Attaches the view of a position at index and returns its width. */
    private int addChild(int position, int index) {
        View child = obtainView(position);
        LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }
        addViewInLayout(child, index, params, true);
        int heightSpec = ViewGroup.getChildMeasureSpec(
                MeasureSpec.makeMeasureSpec(getHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY), 0, params.height);
        int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
        return child.getMeasuredWidth();
    }

    private View obtainView(int position) {
        return mAdapter.getView(position, mRecycled[mAdapter.getItemViewType(position)].poll(), this);
    }

    private void recycleChild(int index, int position) {
        View child = getChildAt(index);
        removeViewInLayout(child);
        mRecycled[mAdapter.getItemViewType(position)].add(child);
    }
}
