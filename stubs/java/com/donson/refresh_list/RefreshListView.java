/*
 * Stand-in for the refresh_list library's RefreshListView, written for this app from its callers
 * only: a plain ListView with pull-down refresh and load-more at the last row, no animations and
 * no header or footer art.
 */
package com.donson.refresh_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	/** How far (px) a touch must move down from the top before its release asks for a refresh. */
	private static final int PULL_THRESHOLD = 60;

	private OnRefreshListener refreshListener;
	private OnLoadListener loadListener;
	private int pageCount = 20;
	private int page = 1;
	private boolean refreshing;
	private boolean loading;

	/** Where a touch started at the top, or -1 when the touch did not start at the top. */
	private float downY = -1;

	/*
	 * The adapter and data row count of the last load asked for. A relayout also calls onScroll,
	 * so without this a load answered with no new rows would be asked for again at once; the
	 * user's next drag clears it.
	 */
	private ListAdapter askedAdapter;
	private int askedCount = -1;

	public RefreshListView(Context context) {
		super(context);
		setOnScrollListener(this);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	public void setonLoadListener(OnLoadListener listener) {
		this.loadListener = listener;
	}

	/** Ends the refresh state; page is the page the list now shows up to. */
	public void onRefreshComplete(int page) {
		this.page = page;
		refreshing = false;
	}

	/** Ends the load state; page is the page the list now shows up to. */
	public void onLoadComplete(int page) {
		this.page = page;
		loading = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Watched here rather than in onTouchEvent, so touches that start on clickable rows or
		// header views count too.
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && ev.getY() - downY > PULL_THRESHOLD && !refreshing
					&& refreshListener != null) {
				refreshing = true;
				refreshListener.onRefresh();
			}
			downY = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
			askedAdapter = null;
			askedCount = -1;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (totalItemCount == 0 || firstVisibleItem + visibleItemCount < totalItemCount) {
			return;
		}
		ListAdapter adapter = getAdapter();
		if (adapter == null || loadListener == null || loading || refreshing) {
			return;
		}
		int dataCount = adapter.getCount() - getHeaderViewsCount() - getFooterViewsCount();
		// long: callers pass Integer.MAX_VALUE to switch loading off.
		if (dataCount <= 0 || dataCount < (long) page * pageCount) {
			return;
		}
		if (adapter == askedAdapter && dataCount == askedCount) {
			return;
		}
		askedAdapter = adapter;
		askedCount = dataCount;
		loading = true;
		loadListener.onLoad();
	}

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadListener {
		void onLoad();
	}
}
