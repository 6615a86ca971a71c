/*
 * Draws a one-line title bar by hand: an icon then text pinned to the left padding, and text then
 * an icon pinned to the right padding. The constructor reads both texts, their sizes and colours,
 * the two icon drawables, an optional fixed icon size and the icon-to-text gap from XML
 * attributes. onDraw lays out each side from those fields and the current view size. onMeasure
 * keeps the width the parent gives but sets the height to the padding plus the tallest icon, and
 * both icons and texts are vertically centred in that height.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;

/**
 * <p>
 * 自定义带有双icon 且带有文字的标题控件
 * </p>
 */
public class DoubleIconTitle extends View {

    //左侧文字画笔
    private Paint mLeftTextPaint = new Paint();
    //右侧文字画笔
    private Paint mRightTextPaint = new Paint();
    //文字
    private CharSequence mRightText, mLeftText;
    //左侧bitmap
    private Bitmap mLeftBitmap;
    //右侧bitmap
    private Bitmap mRightBitmap;

    //icon height && width
    private int mIconWidth,mIconHeight;
    //icon 与text 之间的间距
    private int mSpacing;

    public DoubleIconTitle(Context context) {
        this(context, null);
    }

    public DoubleIconTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleIconTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes not set in XML fall back to the defStyle attribute, and the array is recycled
        // only after every value has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleIconTitle, defStyle, 0);
        if (typedArray != null) {
            //左侧画笔大小
            mLeftTextPaint.setTextSize(typedArray.getDimensionPixelSize(R.styleable.DoubleIconTitle_dit_h_left_text_size, 22));
            //左侧画笔颜色
            mLeftTextPaint.setColor(typedArray.getColor(R.styleable.DoubleIconTitle_dit_g_left_text_color, Color.WHITE));
            //左侧文字
            mLeftText = typedArray.getText(R.styleable.DoubleIconTitle_dit_f_left_text);

            //右侧文字大小
            mRightTextPaint.setTextSize(typedArray.getDimensionPixelSize(R.styleable.DoubleIconTitle_dit_k_right_text_size, 22));
            //右侧文字颜色
            mRightTextPaint.setColor(typedArray.getColor(R.styleable.DoubleIconTitle_dit_j_right_text_color, Color.WHITE));
            //右侧文字内容
            mRightText = typedArray.getText(R.styleable.DoubleIconTitle_dit_i_right_text);

            //左右两侧图标
            mLeftBitmap = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(R.styleable.DoubleIconTitle_dit_a_left_icon,0));
            // A null bitmap here makes onDraw skip that whole side, its text included.
            mRightBitmap = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(R.styleable.DoubleIconTitle_dit_b_right_icon,0));

            // A value of 0 (the default) means the bitmap's own size is used. Width and height are
            // checked separately, so only one of them may be fixed. Both icons share these values.
            mIconWidth = typedArray.getDimensionPixelOffset(R.styleable.DoubleIconTitle_dit_d_icon_width,0);
            mIconHeight = typedArray.getDimensionPixelOffset(R.styleable.DoubleIconTitle_dit_e_icon_height,0);
            mSpacing = typedArray.getDimensionPixelOffset(R.styleable.DoubleIconTitle_dit_c_spacing,0);
            typedArray.recycle();
        }

        //执行初始化操作
        init();

    }

    /**
     * 初始化设置
     */
    private void init() {
        // Set after the attributes are read so that it applies to both paints whatever the XML
        // says.
        mLeftTextPaint.setAntiAlias(true);
        mRightTextPaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        //绘制左侧

        if(mLeftBitmap != null && !TextUtils.isEmpty(mLeftText)){
            // The left side is drawn only when both its bitmap and its text are present, and the
            // icon is scaled into an iconWidth by iconHeight box.
            int iconWidth,iconHeight;

            if(mIconWidth != 0){
                iconWidth = mIconWidth;
            }else {
                iconWidth = mLeftBitmap.getWidth();
            }
            if(mIconHeight != 0){
                iconHeight = mIconHeight;
            }else{
                iconHeight = mLeftBitmap.getHeight();
            }

            Rect rect = new Rect();
            rect.left = getPaddingLeft();
            // Centres the icon in the content height. For example, with height 100, top and bottom
            // padding 10 and an icon of 40, the top is 10 + (80/2 - 20) = 30, so the icon spans 30
            // to 70.
            rect.top = getPaddingTop()+( (getHeight() - getPaddingTop() - getPaddingBottom())/2  - iconHeight/2);
            rect.right = rect.left + iconWidth;
            rect.bottom = rect.top + iconHeight;

            // A null source rect stretches the whole bitmap into rect.
            canvas.drawBitmap(mLeftBitmap, null, rect, null);

            Paint.FontMetricsInt fontMetricsInt = mLeftTextPaint.getFontMetricsInt();
            // Centres the text's font box in the full measured height (padding is not considered).
            // Top is negative and bottom positive: with height 100, top -30 and bottom 8, the
            // baseline is (100 - 8 - 30)/2 + 30 = 61, so the box spans 31 to 69.
            int baseline =(getMeasuredHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
            // The text starts after the icon and the gap, measured from the left padding.
            canvas.drawText(String.valueOf(mLeftText), getPaddingLeft() + rect.width()+mSpacing, baseline, mLeftTextPaint);

        }

        if(mRightBitmap != null && !TextUtils.isEmpty(mRightText)){
            Rect textRect = new Rect();
            //绘制右侧
            mRightTextPaint.getTextBounds(String.valueOf(mRightText), 0, mRightText.length(), textRect);

            Paint.FontMetricsInt fontMetricsInt = mRightTextPaint.getFontMetricsInt();
            int baseline =(getMeasuredHeight() - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;

            // For example, a width of 500, a text width of 80 and right padding of 12 put the text
            // at x = 408.
            int left = getWidth() - textRect.width() - getPaddingRight();
            canvas.drawText(String.valueOf(mRightText), left, baseline, mRightTextPaint);

            int iconWidth,iconHeight;
            if(mIconWidth != 0){
                iconWidth = mIconWidth;
            }else {
                iconWidth = mRightBitmap.getWidth();
            }

            if(mIconHeight != 0){
                iconHeight = mIconHeight;
            }else{
                iconHeight = mRightBitmap.getHeight();
            }


            Rect rect = new Rect();
            // The icon sits to the left of the text with mSpacing between them. With text at 408,
            // an icon of 40 and a gap of 8, it spans 360 to 400.
            rect.left = left - iconWidth - mSpacing;
            rect.top =  getPaddingTop()+((getHeight() - getPaddingTop() - getPaddingBottom() )/2  - iconHeight/ 2);
            rect.right = rect.left + iconWidth;
            rect.bottom = rect.top + iconHeight;

            canvas.drawBitmap(mRightBitmap, null, rect, null);

        }

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super fixes the measured width from the parent's spec, and only the height is replaced
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int leftHeight = mLeftBitmap == null ? 0 : mLeftBitmap.getHeight();
        int rightHeight = mRightBitmap == null ? 0 : mRightBitmap.getHeight();

        // A fixed icon height wins over the bitmap heights, and a missing bitmap counts as 0. With
        // no icons and no fixed size, the height is just the padding, because text size is not
        // considered.
        int iconMaxHeight = mIconHeight != 0 ? mIconHeight : Math.max(leftHeight, rightHeight);
        setMeasuredDimension(getMeasuredWidth(), getPaddingTop() + iconMaxHeight + getPaddingBottom());
    }
}
