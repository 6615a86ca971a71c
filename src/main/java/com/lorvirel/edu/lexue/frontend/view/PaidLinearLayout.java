/*
 * A LinearLayout that builds a grid of order items as stacked horizontal rows, leaving item
 * creation and data binding to an ItemView callback. The row count is static, so every instance
 * shares it, and ControlScrollView reads it for key scrolling. Callers set numColumn, the row
 * count and the ItemView before setPaidAdapter, which adds the rows and then asks the callback to
 * fill in item data.
 */
package com.lorvirel.edu.lexue.frontend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.skinmanager.SkinManager;

public class PaidLinearLayout extends LinearLayout {
	ItemView itemView = null;
	/**
	 * Because this is static, a setCountRow call on any instance changes the value seen by every
	 * instance and by ControlScrollView.
	 */
	private static int row = 0;
	private int numColumn;
	private float density;
	Context context;

	public PaidLinearLayout(Context context) {
		super(context);
		this.context = context;
	}

	public PaidLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public PaidLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void setNumColumn(int numColumn) {
		this.numColumn = numColumn;
		// The density stored here is the divisor for the margins in addChildViews and getViews, so
		// this method must run before either of them.
		density = getResources().getDisplayMetrics().density;

	}

	public void addChildViews(Context con) {
		// Each row has weight 1 and the same side margins. addItemView is called once per column
		// with the column and row index and is expected to add its item into `linear`.
		if (row > 0) {
			for (int rows = 0; rows < row; rows++) {
				LinearLayout linear = new LinearLayout(con);
				LayoutParams rowlayout = new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
				int margin = (int) (getResources().getDimension(
						R.dimen.dip_size_positive_60) / density);
				rowlayout.setMargins(margin, 0, margin, 0);
				linear.setLayoutParams(rowlayout);
				linear.setOrientation(LinearLayout.HORIZONTAL);
				for (int column = 0; column < numColumn; column++) {
					// itemView must be set through setItemView first, or this call throws a
					// NullPointerException.
					itemView.addItemView(con, column, rows, linear);
				}
				addView(linear);
			}
		}
	}

	public View getViews(Context con, int position) {
		// This inflates one order item and applies the current skin to the background group, both
		// buttons, and each direct child of the group.
		View v = inflate(con, R.layout.order_item_layout, null);
		ViewGroup group = (ViewGroup) v.findViewById(R.id.item_order_bg);
		Button mIntoButton = (Button) v.findViewById(R.id.item_order_into);
		Button mBuyButton = (Button) v.findViewById(R.id.item_order_buy);
		SkinManager.setViewBackgroundWithCurrentSkin(con, group, false);
		SkinManager.setViewBackgroundWithCurrentSkin(con, mIntoButton, false);
		SkinManager.setViewBackgroundWithCurrentSkin(con, mBuyButton, false);
		View child = null;
		for (int i = 0; i < group.getChildCount(); i++) {
			child = group.getChildAt(i);
			SkinManager.setViewBackgroundWithCurrentSkin(con, child, false);
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                 LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
	 
		// Every item except the first gets a left margin, so the gap appears only between items in
		// a row.
		if (position > 0) {
			lp.setMargins((int) (getResources().getDimension(R.dimen.dip_size_positive_20)/ density), 0, 0, 0);
		}
		v.setLayoutParams(lp);
		return v;
	}

	public static int getCountRow() {
		return row;
	}

	public void setCountRow(int size) {
		if (size > 0) {
			// This is a ceiling division of items by columns. For example, 7 items in 3 columns
			// gives 7/3 = 2, plus 1 for the remainder, so 3 rows. A numColumn of 0 throws
			// ArithmeticException for any positive size.
			row = size % numColumn == 0 ? size / numColumn : size / numColumn + 1;
		} else {
			row = 0;
		}
	}

	public void setPaidAdapter(Context con) {
		addChildViews(con);
		itemView.setItemInfo();
	}

	public void setItemView(ItemView itemView) {
		this.itemView = itemView;
	}

	public interface ItemView {
		void addItemView(Context context, int column, int row,
                         LinearLayout linear);

		void setItemInfo();
	}

}
