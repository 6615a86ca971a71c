/*
 * Adds a title line to the simple item presenter. When widgets are registered, it puts a title
 * builder under the name "Title" into the holder: the one given to Builder, or else a default
 * TitleWidget.Builder. On each bind of an item that implements IModel, it fetches that widget and
 * sets the title and subtitle text from the item.
 */
package solradex.item.presenter;

import solradex.item.widget.LazyWidgetsHolder;
import solradex.item.widget.TitleWidget;
import solradex.leanback.Presenter;

/**
 * A SimpleItemPresenter that shows the item's title and subtitle in a TitleWidget.
 */
public class TitleItemPresenter extends SimpleItemPresenter {
    public static final String WIDGET_TITLE = "Title";

    public interface IModel extends SimpleItemPresenter.IModel {
        String getTitle();

        String getSubTitle();

        String getScore();
    }

    public static class Builder extends SimpleItemPresenter.Builder {
        TitleWidget.Builder titleWidgetBuilder;

        public Builder setTitleWidgetBuilder(TitleWidget.Builder builder) {
            titleWidgetBuilder = builder;
            return this;
        }

        @Override
        public TitleItemPresenter build() {
            return new TitleItemPresenter(this);
        }
    }

    public TitleItemPresenter(Builder builder) {
        super(builder);
    }

    @Override
    public void onRegisterWidgetBuilder(LazyWidgetsHolder widgetsHolder) {
        super.onRegisterWidgetBuilder(widgetsHolder);
        // The cast expects mBuilder to be this class's Builder, which is what the constructor
        // hands to the superclass.
        TitleWidget.Builder builder = ((Builder) mBuilder).titleWidgetBuilder;
        widgetsHolder.registerLazyWidget(WIDGET_TITLE,
                builder != null ? builder : new TitleWidget.Builder(widgetsHolder.getContext()));
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        super.onBindViewHolder(viewHolder, item);
        // Items that do not implement IModel get only the base bind, and the title widget is not
        // asked for on their behalf.
        if (item instanceof IModel) {
            // getWidget builds the widget and adds it to the host the first time it is asked for,
            // using the builder registered in onRegisterWidgetBuilder.
            TitleWidget title = (TitleWidget) ((LazyWidgetsHolder) viewHolder).getWidget(WIDGET_TITLE);
            title.setTitle(((IModel) item).getTitle());
            title.setSubTitle(((IModel) item).getSubTitle());
        }
    }
}
