/*
 * Text helpers for views: loading a font from the app assets, and fitting text into a set number
 * of lines with a colored trailing marker when it does not fit. toggleEllipsize waits for the
 * first global layout pass, when the view's width is known, then sets the text and the host view's
 * focusability and removes its own listener.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.TextPaint;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import solradex.item.host.ItemHostView;

public class TextUtils {

    /**
     * Loads assets/font/<typeface>.TTF with an upper-case extension; any failure, such as a
     * missing file, returns null, so callers must handle null.
     */
    public static Typeface getFontStyle(String typeface) {
        try {
            return Typeface.createFromAsset(ContextWrapper.getContext().getAssets(), "font/" + typeface + ".TTF");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * <p>Function : 根据长度选择显示方式 </p>
     * @param textView
     * @param itemHostView
     * @param lines
     * @param replace
     * @param endText
     * @param colorStr
     */
    public static void toggleEllipsize(final TextView textView, final ItemHostView itemHostView, final int lines, final String replace, final String endText, final String colorStr) {
        // Empty or null text leaves the view untouched and registers no listener.
        if (android.text.TextUtils.isEmpty(replace)) {
            return;
        }
        if (textView == null) {
            return;
        }
        ViewTreeObserver vto = textView.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener ll = new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                final int padingLeft = textView.getPaddingLeft(),
                        padingRight = textView.getPaddingRight();
                TextPaint paint = textView.getPaint();
                // The marker's width is estimated as text size times character count, not
                // measured; for example, size 20 and "more" give 80 px.
                final float metrics = textView.getTextSize();
                float stringWidth = metrics * endText.length();
                // Space for the text is the inner width times the line count, minus the marker.
                // For example, width 400, padding 20 on each side and 2 lines give 360*2-80 = 640
                // px.
                float pathLength = (textView.getWidth() - padingLeft - padingRight) * lines - stringWidth;
                CharSequence ellipsizeString = android.text.TextUtils.ellipsize(replace, paint, pathLength, android.text.TextUtils.TruncateAt.END);
                // A shorter result means ellipsize cut the text, so the marker is appended in
                // colorStr through HTML and the host view becomes focusable; otherwise the full
                // decoded text is shown and the host view is not focusable.
                if (ellipsizeString.length() < replace.length()) {
                    String span = ellipsizeString +
                            "<font color='" + colorStr + "'>" + endText + "</font>";
                    textView.setText(Html.fromHtml(span.toString()));
                    itemHostView.getHostView().setFocusable(true);
                } else {
                    textView.setText(HtmlUtil.htmlDecode(replace));
                    itemHostView.getHostView().setFocusable(false);
                }
                // Removing the listener after the first pass makes the work run only once; the
                // removal method was renamed in API 16, hence the version check.
                if (Build.VERSION.SDK_INT >= 16) {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        };
        vto.addOnGlobalLayoutListener(ll);
    }

}
