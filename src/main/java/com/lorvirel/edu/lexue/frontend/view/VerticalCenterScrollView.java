/*
 * A ScrollView that, on arrow-key navigation, smooth-scrolls so that the row next to the focused
 * row sits centred in the viewport, assuming that row is as tall as the focused one.
 */
package com.lorvirel.edu.lexue.frontend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class VerticalCenterScrollView extends ScrollView {
	private ViewGroup childLayout;
	DisplayMetrics dm = getResources().getDisplayMetrics();

	public VerticalCenterScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean arrowScroll(int direction) {
		// The first child must be a ViewGroup; its directly focused child is taken as the current
		// row.
		childLayout = (ViewGroup) getChildAt(0);
		if (childLayout != null) {
			View focusedView = childLayout.getFocusedChild();

			if (focusedView != null) {
				// Scroll so that the row next to the focused one ends up vertically centred
				int focusedHeight = focusedView.getMeasuredHeight();
				int top = focusedView.getTop();
				int scrollY;
				if (direction == View.FOCUS_DOWN) {
					scrollY = top + focusedHeight;
				} else {
					scrollY = top - focusedHeight;
				}
				// Example: top 300, height 100, viewport 600, moving down: 400 + 50 - 300 = 150,
				// which puts the next row's centre (450) in the middle of the screen.
				scrollY = scrollY + focusedHeight /2 - (getMeasuredHeight() / 2);
				smoothScrollTo(0, scrollY);
			}
		}
		// Returning false without calling super skips ScrollView's own arrow scrolling and reports
		// the key as unhandled.
		return false;
	}

}
