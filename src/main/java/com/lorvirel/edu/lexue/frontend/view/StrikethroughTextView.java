/*
 * A TextView whose text is drawn struck through by default; the choice is reapplied to its paint
 * on every draw, right before the normal TextView drawing.
 */
package com.lorvirel.edu.lexue.frontend.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class StrikethroughTextView extends TextView {
	
	/**
	 * Starts true, so text is struck through until setStrikethrough(false) is called.
	 */
	private boolean isStrikethrough = true;

	public StrikethroughTextView(Context context) {
		super(context);
	}
	
	public StrikethroughTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public StrikethroughTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public StrikethroughTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	/**
	 * Takes effect at the next onDraw; nothing here requests a redraw.
	 */
	public void setStrikethrough(boolean isStrikethrough) {
		this.isStrikethrough = isStrikethrough;
	}
	
	private void strikethrough() {
		// setFlags replaces every paint flag with just the strike flag, which is why anti-aliasing
		// is switched back on next.
		getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		getPaint().setAntiAlias(true);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (isStrikethrough) {
			strikethrough();
		} else {
			getPaint().setStrikeThruText(false);
		}
		super.onDraw(canvas);
	}
}
