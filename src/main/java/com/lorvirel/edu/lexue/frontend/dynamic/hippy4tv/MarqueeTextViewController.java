/*
 * Hippy controller for the MarqueeTextView component. It creates the view and maps three JS
 * properties onto it: content for the text, size for the text size and color for the text color.
 */
package com.lorvirel.edu.lexue.frontend.dynamic.hippy4tv;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.dynamic.view.MarqueeTextView;
import com.tencent.mtt.hippy.annotation.HippyController;
import com.tencent.mtt.hippy.annotation.HippyControllerProps;
import com.tencent.mtt.hippy.uimanager.HippyViewController;

/**
 * 滚动文字的 JSUI。
 *
 */
@HippyController(name = MarqueeTextViewController.CLASS_NAME)
public class MarqueeTextViewController extends HippyViewController<MarqueeTextView> {
    /**
     * The JS side must use this component name and the three property names below exactly.
     */
    public static final String CLASS_NAME = "MarqueeTextView";

    public static final String TEXT_CONTENT = "content";
    public static final String TEXT_SIZE = "size";
    public static final String TEXT_COLOR = "color";

    @Override
    protected View createViewImpl(Context context) {
        return new MarqueeTextView(context);
    }


    @HippyControllerProps(name = TEXT_CONTENT,defaultType = HippyControllerProps.STRING)
    public void setTextString( MarqueeTextView textView, String content) {
        textView.setText(content);
    }

    /**
     * The default type is declared as NUMBER to match the int setter. The value goes
     * unchanged to setTextSize.
     */
    @HippyControllerProps(name = TEXT_SIZE,defaultType = HippyControllerProps.NUMBER)
    public void setTextSize( MarqueeTextView textView, int  size) {
        // The size is passed on as a whole number, so any fractional part from JS is lost.
        textView.setTextSize(size);
    }

    @HippyControllerProps(name = TEXT_COLOR,defaultType = HippyControllerProps.STRING)
    public void setTextColor( MarqueeTextView textView, String colorStr) {

        // A null or empty color is ignored; any other text that Color.parseColor cannot read
        // throws IllegalArgumentException.
        if (colorStr == null || colorStr.isEmpty()) {
            return;
        }
        int color = Color.parseColor(colorStr);
        textView.setTextColor(color);
    }
}
