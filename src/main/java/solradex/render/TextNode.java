package solradex.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.TextPaint;

/**
 * Draws one line of text, cut with an ellipsis when the node is narrower than the text.
 */
public class TextNode extends RenderNode {

    public enum Gravity {
        LEFT, CENTER, RIGHT
    }

    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence mText;
    private Gravity mGravity = Gravity.CENTER;
    private RenderNode mBackground;
    private int mPaddingLR;
    private boolean mMarqueAble;

    public TextNode() {
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(20);
        setSize(MATCH_PARENT, MATCH_PARENT);
    }

    public void setText(CharSequence text) {
        mText = text;
        invalidate();
    }

    public CharSequence getText() {
        return mText;
    }

    public void setTextSize(float size) {
        mPaint.setTextSize(size);
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setGravity(Gravity gravity) {
        mGravity = gravity;
        invalidate();
    }

    public void setPaddingLR(int padding) {
        mPaddingLR = padding;
        invalidate();
    }

    /** Kept for callers; a text that does not fit is cut with an ellipsis either way. */
    public void setMarqueAble(boolean marqueAble) {
        mMarqueAble = marqueAble;
    }

    /** A node drawn behind the text, over the whole box. */
    public void setBackGround(RenderNode background) {
        mBackground = background;
        invalidate();
    }

    /** The width the text needs, with its padding. */
    public int getTextWidth() {
        return mText == null ? 0 : (int) Math.ceil(mPaint.measureText(mText, 0, mText.length())) + mPaddingLR * 2;
    }

    /** Sizes a wrap-content (-2) width to the text now, before the next draw. */
    public void forceMeasure() {
        if (getWidth() == -2) {
            setWidth(getTextWidth());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() == -2 ? getTextWidth() : width();
        if (mBackground != null) {
            mBackground.setSize(w, height());
            mBackground.onDraw(canvas);
        }
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        int room = Math.max(0, w - mPaddingLR * 2);
        CharSequence shown = TextUtils.ellipsize(mText, mPaint, room, TextUtils.TruncateAt.END);
        float textWidth = mPaint.measureText(shown, 0, shown.length());
        float left = mPaddingLR;
        if (mGravity == Gravity.CENTER) {
            left = (w - textWidth) / 2;
        } else if (mGravity == Gravity.RIGHT) {
            left = w - mPaddingLR - textWidth;
        }
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float baseline = (height() - metrics.bottom - metrics.top) / 2;
        canvas.drawText(shown, 0, shown.length(), left, baseline, mPaint);
    }
}
