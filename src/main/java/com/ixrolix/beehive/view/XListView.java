/*
 * Extends ListView with a header whose height follows the finger and a footer that can be tapped.
 * onTouchEvent turns downward drags at the top of the list into header height, damped by
 * OFFSET_RADIO. On release it either starts a refresh or collapses the header, and the footer's
 * click starts a load. mPullRefreshing and mPullLoading block a second start until the caller ends
 * that state. The two enable flags switch each feature. Header and footer are added once, by
 * whichever of setAdapter or setXListViewListener runs while a listener is set.
 */
package com.ixrolix.beehive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrolix.beehive.R;

/**
 * A ListView with pull-to-refresh at the top and "load more" at the bottom. Pulling the header
 * down past its height and letting go calls onRefresh; tapping the footer ("load more") calls
 * onLoadMore. The header and footer rows are attached when a listener is
 * set, so a list used without one keeps its rows at their own positions. stopRefresh and
 * stopLoadMore end the two states.
 */
public class XListView extends ListView  {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Finger travel is divided by this, so a 90px drag grows the header by 50px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListViewListener;
    /**
     * -1 means there is no reference point; every event other than down or move resets it to -1.
     */
    private float mLastY = -1;

    private LinearLayout mHeaderView;
    private View mHeaderContent;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private ProgressBar mHeaderProgress;
    /**
     * 60dp in pixels: the height the header must exceed on release to refresh, and the height it
     * holds while refreshing.
     */
    private int mHeaderContentHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private View mFooterView;
    private TextView mFooterHint;
    private ProgressBar mFooterProgress;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;

    /**
     * Guards attachDecor so the header and footer are added at most once.
     */
    private boolean mDecorAttached = false;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mHeaderView = (LinearLayout) inflater.inflate(R.layout.xlistview_header, null);
        mHeaderContent = mHeaderView.findViewById(R.id.xlistview_header_content);
        mHeaderHint = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
        mHeaderTime = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
        mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.xlistview_header_progressbar);
        mHeaderContentHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        // The header starts collapsed.
        setHeaderVisibleHeight(0);

        mFooterView = inflater.inflate(R.layout.xlistview_footer, null);
        mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
        mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.xlistview_footer_progressbar);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Load-more starts disabled, so the footer stays hidden until setPullLoadEnable(true).
        updateFooter();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Runs before super.setAdapter so the header and footer are registered before the list
        // takes the adapter.
        attachDecor();
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
        // Without a listener attachDecor does nothing, so setting the listener after the adapter
        // adds the rows at this point.
        attachDecor();
    }

    private void attachDecor() {
        if (mDecorAttached || mListViewListener == null) {
            return;
        }
        mDecorAttached = true;
        // Added as non-selectable rows. Once attached, the header takes position 0 and adapter
        // rows shift down by one.
        addHeaderView(mHeaderView, null, false);
        addFooterView(mFooterView, null, false);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Disabling collapses the header, but a refresh already running stays flagged until
        // stopRefresh.
        if (!enable) {
            setHeaderVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Turning load-more off also clears a pending load, so the footer no longer shows
        // progress.
        if (!enable) {
            mPullLoading = false;
        }
        updateFooter();
    }

    /**
     * Resets the hint and spinner and collapses the header whether or not a refresh was running.
     */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
        }
        mHeaderHint.setText(R.string.xlistview_header_hint_normal);
        mHeaderProgress.setVisibility(View.INVISIBLE);
        setHeaderVisibleHeight(0);
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
        }
        updateFooter();
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText(time);
    }

    private void updateFooter() {
        mFooterView.setVisibility(mEnablePullLoad ? View.VISIBLE : View.GONE);
        mFooterProgress.setVisibility(mPullLoading ? View.VISIBLE : View.GONE);
        // While loading, the footer reuses the header's loading text.
        mFooterHint.setText(mPullLoading ? R.string.xlistview_header_hint_loading : R.string.xlistview_footer_hint_normal);
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
        // If the content view has no params yet, new ones are made here with MATCH_PARENT width.
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        // Negative heights from an upward drag are clamped to 0.
        lp.height = Math.max(0, height);
        mHeaderContent.setLayoutParams(lp);
    }

    private int getHeaderVisibleHeight() {
        ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    private void startRefresh() {
        // Ignored while a refresh runs or when pull-to-refresh is off, so onRefresh fires once per
        // refresh.
        if (mPullRefreshing || !mEnablePullRefresh) {
            return;
        }
        mPullRefreshing = true;
        mHeaderHint.setText(R.string.xlistview_header_hint_loading);
        mHeaderProgress.setVisibility(View.VISIBLE);
        // The header holds at its content height while refreshing, until stopRefresh collapses it.
        setHeaderVisibleHeight(mHeaderContentHeight);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (mPullLoading || !mEnablePullLoad) {
            return;
        }
        mPullLoading = true;
        updateFooter();
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If ACTION_DOWN was not seen, the first event of the gesture sets the reference point.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mLastY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            float deltaY = ev.getRawY() - mLastY;
            mLastY = ev.getRawY();
            // Resizes the header only at the top of the list, and only when dragging down or when
            // the header is already open, so dragging back up shrinks it again. setSelection(0)
            // keeps the list pinned to the top while the header grows.
            if (mDecorAttached && mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                    && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                int height = getHeaderVisibleHeight() + (int) (deltaY / OFFSET_RADIO);
                setHeaderVisibleHeight(height);
                // The hint switches to the ready text once the header is taller than
                // mHeaderContentHeight.
                mHeaderHint.setText(height > mHeaderContentHeight ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
                setSelection(0);
            }
            break;
        default:
            // Up, cancel and any other action end the drag. A release past the threshold starts
            // the refresh; anything shorter snaps the header shut.
            mLastY = -1;
            if (mDecorAttached && getFirstVisiblePosition() == 0 && !mPullRefreshing) {
                if (getHeaderVisibleHeight() > mHeaderContentHeight) {
                    startRefresh();
                } else {
                    setHeaderVisibleHeight(0);
                }
            }
            break;
        }
        // Every event still goes on to ListView, so normal scrolling and item clicks keep working.
        return super.onTouchEvent(ev);
    }
}
