/*
 * A list adapter base that shows either the whole list or one fixed-size page of it, with
 * subclasses supplying getView. With autoPaging on, getCount, getItem and remove turn page
 * positions into list indices through the offset (currentPage - 1) * pageSize. setCurrentPage
 * clamps the page and tells the PageListener when the request overshoots. setData keeps the
 * caller's list reference, so later changes to that list show once the adapter refreshes.
 */
package com.lorvirel.edu.tvplayer.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Collection;
import java.util.List;

public abstract class CommonAdapter<V> extends BaseAdapter {
	private static final String TAG = CommonAdapter.class.getSimpleName();
	protected List<V> list = null;
	protected int currentPage = 1;
	protected int pageSize = 5;
	/**
	 * Offset of the current page's first item; getCount, setCurrentPage and setPageSize store it,
	 * while the other methods compute their own local copy.
	 */
	protected int cursor = 0;
	protected boolean autoPaging = true;
	protected PageListener pageListener;
	protected Context context;
	protected Object tag;

	/**
	 * Called from setCurrentPage when the requested page lies past the last page (isLastPage) or
	 * before the first (isFirstPage).
	 */
	public interface PageListener {
		void isFirstPage();

		void isLastPage();
	}

	public CommonAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The copy shares this adapter's list object, so edits made through either one show in both.
	 * setData resets the page to 1, which is why the page is set after it, and after the page size
	 * that the page is checked against.
	 */
	public CommonAdapter<V> copyAdapter() {
		CommonAdapter<V> adapter = new CommonAdapter<V>(context) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The copy counts and pages on its own but takes its views from this adapter's
				// getView, passing the copy's positions.
				Log.i("copyAdapter", this.getData().size() + ","
						+ CommonAdapter.this.getData().size());
				return CommonAdapter.this.getView(position, convertView, parent);
			}
		};
		adapter.setData(list);
		adapter.setPageSize(pageSize);
		adapter.setCurrentPage(currentPage);
		adapter.setAutoPaging(autoPaging);
		adapter.setPageListener(pageListener);
		adapter.setTag(tag);
		return adapter;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (list != null && list.size() > 0) {
			if (autoPaging) {
				// Example: page 3 with size 5 gives cursor 10; with 12 items, 2 remain, so the
				// count is 2.
				cursor = (currentPage - 1) * pageSize;
				if (list.size() > cursor) {
					int remaining = list.size() - cursor;
					if (remaining < pageSize) {
						count = remaining;
					} else {
						count = pageSize;
					}
				} else {
					// Page 1 past the end cannot happen with items present. Otherwise the page
					// steps back and is counted again: 3 items, size 5, page 3 goes to page 2,
					// then to page 1, and the count becomes 3.
					if (currentPage == 1) {
						count = 0;
					} else {
						setCurrentPage(currentPage);
						count = getCount();
					}
				}
			} else {
				count = list.size();
			}
		}
		return count;
	}

	@Override
	public V getItem(int position) {
		V item = null;
		// The position is relative to the current page; an index past the end gives null instead
		// of throwing, and list must already be set.
		if (autoPaging) {
			int cursor = (currentPage - 1) * pageSize;
			if ((cursor + position) < list.size()) {
				item = list.get(cursor + position);
			}
		} else {
			if (position < list.size()) {
				item = list.get(position);
			}
		}
		return item;
	}

	/**
	 * Maps a page position to a list index: page 2, size 5, position 3 gives 8. The page offset is
	 * applied even when autoPaging is off.
	 */
	public int getRealPosition(int position) {
		int cursor = (currentPage - 1) * pageSize;


		return (cursor + position);
	}

	/**
	 * Inverse of getRealPosition: index 8 on page 2 with size 5 gives 3.
	 */
	public int getCurrentPagePosition(int mPosition) {
		int cursor = (currentPage - 1) * pageSize;

		return (mPosition - cursor);
	}

	/**
	 * 1-based page holding a 0-based index: index 4 with size 5 gives p=5, 5/5=1 with no
	 * remainder, so page 1; index 5 gives p=6, so page 2.
	 */
	public int getPageIndexByRealPosition(int realPosition) {
		int p = realPosition + 1;
		int index = p / pageSize;
		if (p % pageSize != 0) {
			index++;
		}
		return index;
	}

	/**
	 * Resets to page 1 without notifying observers; callers refresh afterwards.
	 */
	public void setData(List<V> list) {
		this.list = list;
		this.currentPage = 1;
	}

	public List<V> getData() {
		return this.list;
	}


	public void remove(int position) {
		if (list != null && list.size() > 0) {
			if (autoPaging) {
				int cursor = (currentPage - 1) * pageSize;
				// When the offset position would run past the end, position is used as a raw list
				// index instead.
				if (list.size() > (cursor + position)) {
					position += cursor;
				}
			}
			list.remove(position);
		}
	}

	public void remove(V v) {
		if (list != null && list.size() > 0) {
			list.remove(v);
		}
	}

	public void removeAll() {
		if (list != null) {
			list.clear();
		}
	}

	public void removeAll(Collection<?> collection) {
		if (list != null) {
			list.removeAll(collection);
		}
	}

	/**
	 * Adds to the list from setData in place, so that list must exist and accept additions.
	 */
	public void append(List<V> list) {
		if (list != null) {
			this.list.addAll(list);
		}
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * Clamps only with autoPaging on and a non-empty list. A page above the count drops by one
	 * (request 7 of 4 pages gives 6, which getCount then walks back) and reports isLastPage; a
	 * page below 1 becomes 1 and reports isFirstPage.
	 */
	public void setCurrentPage(int currentPage) {
		if (autoPaging) {
			if (list != null && list.size() > 0) {
				int pageCount = getPageCount();
				if (currentPage > pageCount) {
					currentPage--;
					if (pageListener != null) {
						pageListener.isLastPage();
					}
				}
				if (currentPage < 1) {
					currentPage = 1;
					if (pageListener != null) {
						pageListener.isFirstPage();
					}
				}
			} else {
				// An empty or unset list pins the page to 1 without calling the listener.
				currentPage = 1;
			}
		}
		this.currentPage = currentPage;
		cursor = (currentPage - 1) * pageSize;

		notifyDataSetChanged();
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * Keeps currentPage even if it now lies past the end; getCount steps it back when asked.
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
		cursor = (currentPage - 1) * pageSize;
	}

	public int getPageCount() {
		int count = 0;
		if (list != null && list.size() > 0) {
			// Ceiling division: 12 items with size 5 gives 2 remainder 2, so 3 pages; pageSize
			// must be above zero.
			count = list.size() % pageSize == 0 ? (list.size() / pageSize) : (list.size()
					/ pageSize + 1);
		}
		return count;
	}

	public boolean isAutoPaging() {
		return autoPaging;
	}

	public void setAutoPaging(boolean autoPaging) {
		this.autoPaging = autoPaging;
	}

	public PageListener getPageListener() {
		return pageListener;
	}

	public void setPageListener(PageListener pageListener) {
		this.pageListener = pageListener;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		// Null observers are dropped here because the base observable rejects null.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);

}
