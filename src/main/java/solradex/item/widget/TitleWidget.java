/*
 * Makes its text nodes through a TitlesGenerator: the builder's, or else a default that makes only
 * a title. It stacks them at the bottom of the host, with the subtitle aligned to the bottom edge
 * and the title offset above it. setTitle and setSubTitle change only text, and the subtitle hides
 * itself when its text is empty.
 */
package solradex.item.widget;

import android.content.Context;
import android.graphics.Color;

import solradex.item.utils.DimensUtil;
import solradex.render.Layout;
import solradex.render.TextNode;

/**
 * A title line at the bottom of the host, with an optional subtitle line under it.
 */
public class TitleWidget extends BuilderWidget<TitleWidget.Builder> {
    private final TextNode mTitle;
    private final TextNode mSubTitle;

    public TitleWidget(Builder builder) {
        super(builder);
        setSize(MATCH_PARENT, MATCH_PARENT);
        TitlesGenerator generator = builder.mTitlesGenerator != null
                ? builder.mTitlesGenerator : new TitlesGenerator() {
        };
        mTitle = generator.generateTitle(getContext());
        mSubTitle = generator.generateSubTitle(getContext());
        if (mSubTitle != null) {
            mSubTitle.setLayout(new Layout.Relative().alignParentBottom());
            add(mSubTitle);
            // Offsets the title by the subtitle's height, which is 24 dp for a node from
            // defaultSubTitle; with no subtitle the title keeps an offset of 0.
            mTitle.setY(mSubTitle.getHeight());
        }
        mTitle.setLayout(new Layout.Relative().alignParentBottom());
        add(mTitle);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setSubTitle(CharSequence subTitle) {
        if (mSubTitle != null) {
            mSubTitle.setText(subTitle);
            // Null or empty text hides the subtitle line and any other text shows it; without a
            // subtitle node the call does nothing.
            mSubTitle.setVisible(subTitle != null && subTitle.length() > 0, false);
        }
    }

    @Override
    public String getName() {
        return "Title";
    }

    /** Makes the text nodes of the title and the subtitle (null for none). */
    public interface TitlesGenerator {
        default TextNode generateTitle(Context context) {
            return defaultTitle(context);
        }

        default TextNode generateSubTitle(Context context) {
            // Returns null by default, so the widget has a title line only; an implementation that
            // wants a subtitle can return defaultSubTitle.
            return null;
        }

        default TextNode defaultTitle(Context context) {
            TextNode title = new TextNode();
            // The height uses the given context's metrics, while the text size goes through sp2Px,
            // which uses the application's or the system's metrics.
            title.setSize(TextNode.MATCH_PARENT, DimensUtil.dp2Px(context, 24));
            title.setTextSize(DimensUtil.sp2Px(14));
            title.setTextColor(Color.WHITE);
            title.setPaddingLR(DimensUtil.dp2Px(context, 4));
            title.setGravity(TextNode.Gravity.LEFT);
            return title;
        }

        default TextNode defaultSubTitle(Context context) {
            // Starts from a title node, so the subtitle shares its height, padding and gravity and
            // changes only its size and colour.
            TextNode subTitle = defaultTitle(context);
            subTitle.setTextSize(DimensUtil.sp2Px(12));
            subTitle.setTextColor(Color.LTGRAY);
            return subTitle;
        }
    }

    public static class Builder extends BuilderWidget.Builder<TitleWidget> {
        TitlesGenerator mTitlesGenerator;

        public Builder(Context context) {
            super(context);
        }

        public Builder setTitlesGenerator(TitlesGenerator generator) {
            mTitlesGenerator = generator;
            return this;
        }

        @Override
        public TitleWidget build() {
            return new TitleWidget(this);
        }
    }
}
