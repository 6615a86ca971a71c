/*
 * Lets a widget keep its settings in a Builder. The constructor copies the context and zOrder from
 * the builder once, but getName reads the builder's name on every call, so renaming the builder
 * after build renames the widget. Subclasses add setters to their own Builder subclass, and
 * build() makes the widget from it.
 */
package solradex.item.widget;

import android.content.Context;

import solradex.item.host.ItemHostView;

/**
 * A widget made from a Builder that holds its settings; it takes the builder's name and zOrder.
 */
public abstract class BuilderWidget<B extends BuilderWidget.Builder> extends AbsWidget {
    private final B mBuilder;

    public BuilderWidget(B builder) {
        super(builder.getContext());
        mBuilder = builder;
        // The zOrder is copied once, so changing the builder's zOrder later does not move a widget
        // that is already built.
        setZOrder(builder.getZOrder());
    }

    public B getBuilder() {
        return mBuilder;
    }

    @Override
    public String getName() {
        return mBuilder.getName();
    }

    public static abstract class Builder<W extends BuilderWidget> {
        private final Context mContext;
        private String mName;
        private int mZOrder;
        private ItemHostView mItemHostView;

        public Builder(Context context) {
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        public String getName() {
            return mName;
        }

        public Builder<W> setName(String name) {
            mName = name;
            return this;
        }

        public int getZOrder() {
            return mZOrder;
        }

        public void setZOrder(int zOrder) {
            mZOrder = zOrder;
        }

        public ItemHostView getItemHostView() {
            return mItemHostView;
        }

        public void setItemHostView(ItemHostView itemHostView) {
            mItemHostView = itemHostView;
        }

        public abstract W build();
    }
}
