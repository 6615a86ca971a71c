/*
 * A TextView that applies or removes strike-through on its paint at every draw, according to a
 * flag that is on by default; a change to the flag takes effect at the next draw.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class StrikethroughTextView extends TextView {

  private boolean isStrikethrough = true;

  public StrikethroughTextView(Context context) {
    super(context);
  }

  public StrikethroughTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StrikethroughTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @TargetApi(21) public StrikethroughTextView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Decides whether onDraw sets or clears the flag.
   */
  public void setStrikethrough(boolean strikethrough) {
    isStrikethrough = strikethrough;
  }

  private void strikethrough() {
    // setFlags replaces the whole flag set with strike-through alone, which is why antialiasing is
    // switched back on right after it.
    getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    getPaint().setAntiAlias(true);
  }

  @Override protected void onDraw(Canvas canvas) {
    if (isStrikethrough) {
      strikethrough();
    } else {
      getPaint().setStrikeThruText(false);
    }
    super.onDraw(canvas);
  }
}
