/*
 * For each item view it builds an ItemHostView wrapped in a LazyWidgetsHolder and registers widget
 * builders: cover, focus border and shadow as the Builder allows, then the subclass's or plugin's
 * own. Border and shadow are fetched at once, and the cover is fetched when an item is bound. A
 * focus change scales the host over 200 ms and tells the built widgets, the shimmer and the hook,
 * while a size change reaches onItemHostViewSizeChanged. A bind sets the cover from a resource id
 * or loads an image address through Glide with ItemCenter's settings, cancels the previous bind's
 * tasks and posts new ones at the Builder's delays. The hooks forward to the Builder's plugin when
 * one is set.
 */
package solradex.item.presenter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import solradex.item.ItemCenter;
import solradex.item.host.FrameLayoutHostView;
import solradex.item.host.ItemHostView;
import solradex.item.widget.AbsWidget;
import solradex.item.widget.BuilderWidget;
import solradex.item.widget.FocusBorderWidget;
import solradex.item.widget.LazyWidgetsHolder;
import solradex.leanback.Presenter;
import solradex.render.DrawableNode;

/**
 * Shows an item as a host view with widgets: its cover image, a focus border, a shimmer and a
 * shadow as the Builder enables them. The host scales up while focused; a Plugin and the hooks
 * add widgets and views, and the delayed tasks run after each bind.
 */
public class SimpleItemPresenter extends Presenter implements LazyWidgetsHolder.WidgetInitializedListener {
    /**
     * The names under which widgets are registered in, and looked up from, the holder; the shimmer
     * name is used as a facet key instead.
     */
    public static final String WIDGET_COVER = "Cover";
    public static final String WIDGET_BORDER = "Border";
    public static final String WIDGET_SHADOW = "Shadow";
    public static final String WIDGET_SHIMMER = "SHIMMER";

    /** An item with a cover: a drawable resource id or an image address. */
    public interface IModel {
        /**
         * bindCover reads this: a non-zero Integer is a drawable resource, a non-empty String is
         * loaded by Glide, and anything else shows the placeholder.
         */
        Object getCover();

        int getNumIndex();

        int getItemNumViewShow();

        float getNumberScaleOffset();
    }

    /** An item that sets its own size. */
    public interface SizeVariable {
        float getWidth();

        float getHeight();
    }

    /** Adds views, widgets and bindings to a presenter without subclassing it. */
    public interface Plugin {
        /**
         * Returning null lets the presenter inflate its layout or make a FrameLayoutHostView.
         */
        ItemHostView onCreateHostView(ViewGroup parent);

        void onRegisterWidgetBuilder(LazyWidgetsHolder widgetsHolder);

        void onWidgetInitialized(AbsWidget widget, LazyWidgetsHolder holder);

        void onHostViewFocusChanged(ItemHostView hostView, boolean hasFocus, LazyWidgetsHolder widgetsHolder);

        void onItemHostViewSizeChanged(LazyWidgetsHolder holder, ItemHostView hostView, int width, int height);

        /**
         * taskID is the index of the delay in the Builder's updateTaskDelayTime array.
         */
        void onExecuteTask(LazyWidgetsHolder holder, Object item, int taskID);

        void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item);

        void onUnbindViewHolder(Presenter.ViewHolder viewHolder);

        void onViewAttachedToWindow(Presenter.ViewHolder holder);

        void onViewDetachedFromWindow(Presenter.ViewHolder holder);
    }

    /**
     * Every hook is empty; extend it and override only the hooks needed.
     */
    public static class PluginImpl implements Plugin {
        @Override
        public ItemHostView onCreateHostView(ViewGroup parent) {
            return null;
        }

        @Override
        public void onRegisterWidgetBuilder(LazyWidgetsHolder widgetsHolder) {
        }

        @Override
        public void onWidgetInitialized(AbsWidget widget, LazyWidgetsHolder holder) {
        }

        @Override
        public void onHostViewFocusChanged(ItemHostView hostView, boolean hasFocus, LazyWidgetsHolder widgetsHolder) {
        }

        @Override
        public void onItemHostViewSizeChanged(LazyWidgetsHolder holder, ItemHostView hostView, int width, int height) {
        }

        @Override
        public void onExecuteTask(LazyWidgetsHolder holder, Object item, int taskID) {
        }

        @Override
        public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        }

        @Override
        public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        }

        @Override
        public void onViewAttachedToWindow(Presenter.ViewHolder holder) {
        }

        @Override
        public void onViewDetachedFromWindow(Presenter.ViewHolder holder) {
        }
    }

    /** A shadow that draws nothing. */
    public static class EmptyShadow extends BuilderWidget<EmptyShadow.Builder> {
        public EmptyShadow(Builder builder) {
            super(builder);
        }

        public static class Builder extends BuilderWidget.Builder<EmptyShadow> {
            public Builder(Context context) {
                super(context);
                // Takes the shadow name, which is the same key it is registered under.
                setName(WIDGET_SHADOW);
            }

            @Override
            public EmptyShadow build() {
                return new EmptyShadow(this);
            }
        }
    }

    /** The cover image over the whole host, under the other widgets. */
    static class CoverWidget extends BuilderWidget<CoverWidget.Builder> {
        /**
         * The node that bindCover and CoverTarget put images into; it starts empty.
         */
        final DrawableNode image = new DrawableNode(null);

        CoverWidget(Builder builder) {
            super(builder);
            setSize(MATCH_PARENT, MATCH_PARENT);
            add(image);
        }

        static class Builder extends BuilderWidget.Builder<CoverWidget> {
            Builder(Context context) {
                super(context);
                setName(WIDGET_COVER);
                // A z order of -2 keeps the cover below the other widgets, such as the shimmer at
                // 500.
                setZOrder(-2);
            }

            @Override
            public CoverWidget build() {
                return new CoverWidget(this);
            }
        }
    }

    /** A light veil over the host while it is focused. */
    static class ShimmerWidget extends BuilderWidget<ShimmerWidget.Builder> {
        ShimmerWidget(Builder builder) {
            super(builder);
            setSize(MATCH_PARENT, MATCH_PARENT);
            // An ARGB colour with alpha 0x33 (51 of 255) over white, so the host shows through the
            // veil.
            add(new DrawableNode(new ColorDrawable(0x33FFFFFF)));
            // Hidden until the host first gains focus.
            setVisible(false, false);
        }

        @Override
        public void onFocusChanged(boolean hasFocus) {
            setVisible(hasFocus, false);
        }

        static class Builder extends BuilderWidget.Builder<ShimmerWidget> {
            Builder(Context context) {
                super(context);
                setName(WIDGET_SHIMMER);
                setZOrder(500);
            }

            @Override
            public ShimmerWidget build() {
                return new ShimmerWidget(this);
            }
        }
    }

    public static class Builder {
        boolean enableCover = true;
        boolean enableBorder = true;
        boolean enableShimmer;
        boolean activeDefaultShadow;
        boolean activeFocusShadow;
        /**
         * With 1.1, a focused host grows by 10%; with 1, the focus listener skips the scale
         * animation entirely.
         */
        float focusScale = 1.1f;
        /**
         * Zero here, and in the two fields below it, means none: no layout, no placeholder and no
         * rounding.
         */
        int hostViewLayout;
        int imgPlaceHolder;
        int roundCorner;
        int shimmerHostViewID;
        /**
         * Empty by default, so no delayed tasks are posted.
         */
        int[] updateTaskDelayTime = new int[0];
        Plugin plugin;

        public Builder enableCover(boolean enable) {
            enableCover = enable;
            return this;
        }

        public Builder enableBorder(boolean enable) {
            enableBorder = enable;
            return this;
        }

        public Builder enableShimmer(boolean enable) {
            enableShimmer = enable;
            return this;
        }

        public Builder setActiveDefaultShadow(boolean active) {
            activeDefaultShadow = active;
            return this;
        }

        public Builder setActiveFocusShadow(boolean active) {
            activeFocusShadow = active;
            return this;
        }

        public Builder setFocusScale(float scale) {
            focusScale = scale;
            return this;
        }

        public Builder setHostViewLayout(int layout) {
            hostViewLayout = layout;
            return this;
        }

        public Builder setImgPlaceHolder(int drawableRes) {
            imgPlaceHolder = drawableRes;
            return this;
        }

        public Builder setRoundCorner(int radius) {
            roundCorner = radius;
            return this;
        }

        /** The id of the host's child ItemHostView that shows the shimmer; 0 for the host itself. */
        public Builder setShimmerHostViewID(int id) {
            shimmerHostViewID = id;
            return this;
        }

        /** The delays after a bind at which the tasks 0, 1, 2... run (onExecuteTask). */
        public Builder setUpdateTaskDelayTime(int... delays) {
            updateTaskDelayTime = delays;
            return this;
        }

        public Builder setPlugin(Plugin plugin) {
            this.plugin = plugin;
            return this;
        }

        public SimpleItemPresenter build() {
            return new SimpleItemPresenter(this);
        }
    }

    protected final Builder mBuilder;
    /**
     * Replaced at each onCreateViewHolder with the context of that parent.
     */
    private Context mContext;

    public SimpleItemPresenter() {
        this(new Builder());
    }

    public SimpleItemPresenter(Builder builder) {
        mBuilder = builder;
    }

    /** The builder this presenter reads its flags from at each view creation. */
    public Builder getBuilder() {
        return mBuilder;
    }

    /** The context of the last parent a view was made for. */
    public Context getContext() {
        return mContext;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        mContext = parent.getContext();
        final ItemHostView hostView = onCreateHostView(parent);
        final LazyWidgetsHolder holder = new LazyWidgetsHolder(hostView, this);
        View view = hostView.getHostView();
        if (view.getFocusable() == View.FOCUSABLE_AUTO) { // a host layout that says focusable="false" leaves the focus to its inner view
            view.setFocusable(true);
        }
        // The order of registration is cover, border, shadow, and then whatever
        // onRegisterWidgetBuilder adds.
        if (mBuilder.enableCover) {
            holder.registerLazyWidget(WIDGET_COVER, new CoverWidget.Builder(mContext));
        }
        if (mBuilder.enableBorder) {
            holder.registerLazyWidget(WIDGET_BORDER, new FocusBorderWidget.Builder(mContext)
                    .setRoundCorner(mBuilder.roundCorner).setName(WIDGET_BORDER));
        }
        // Either shadow flag registers the shadow; onCreateShadowBuilder decides its kind, which
        // is an empty shadow by default.
        if (mBuilder.activeDefaultShadow || mBuilder.activeFocusShadow) {
            holder.registerLazyWidget(WIDGET_SHADOW, onCreateShadowBuilder(holder));
        }
        onRegisterWidgetBuilder(holder);
        // Border and shadow are fetched at once so they exist before the first focus change; the
        // cover is fetched by the first bind that needs it.
        for (String name : new String[]{WIDGET_BORDER, WIDGET_SHADOW}) {
            holder.getWidget(name);
        }
        if (mBuilder.enableShimmer) {
            // An id of 0, or an id whose view is not an ItemHostView, puts the shimmer on the host
            // itself.
            View shimmerHost = mBuilder.shimmerHostViewID == 0 ? null : view.findViewById(mBuilder.shimmerHostViewID);
            ShimmerWidget shimmer = new ShimmerWidget.Builder(mContext).build();
            (shimmerHost instanceof ItemHostView ? (ItemHostView) shimmerHost : hostView).addWidget(shimmer);
            // The shimmer is stored as a facet rather than registered, and the focus listener
            // reads it back by this name.
            holder.setFacetByName(WIDGET_SHIMMER, shimmer);
        }
        view.setOnFocusChangeListener((v, hasFocus) -> {
            // With a scale of 1, no animation runs; with 1.1, gaining focus animates to 1.1 and
            // losing it animates back to 1, each over 200 ms.
            if (mBuilder.focusScale != 1f) {
                float scale = hasFocus ? mBuilder.focusScale : 1f;
                v.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
            }
            // Each widget the holder has built so far hears the focus change.
            for (AbsWidget widget : holder.builtWidgets()) {
                widget.onFocusChanged(hasFocus);
            }
            // When the shimmer is off, nothing is stored under this name and this step does
            // nothing.
            Object shimmer = holder.getFacetByName(WIDGET_SHIMMER);
            if (shimmer instanceof AbsWidget) {
                ((AbsWidget) shimmer).onFocusChanged(hasFocus);
            }
            onHostViewFocusChanged(hostView, hasFocus, holder);
        });
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only a change in width or height fires the hook; a pure move, such as left going
            // from 0 to 10 and right from 100 to 110, keeps width 100 and is ignored.
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                onItemHostViewSizeChanged(holder, hostView, right - left, bottom - top);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, final Object item) {
        final LazyWidgetsHolder holder = (LazyWidgetsHolder) viewHolder;
        // A cover is bound only with the flag set and an IModel item; otherwise the cover node
        // keeps what the last bind gave it.
        if (mBuilder.enableCover && item instanceof IModel) {
            bindCover(holder, ((IModel) item).getCover());
        }
        if (mBuilder.plugin != null) {
            mBuilder.plugin.onBindViewHolder(viewHolder, item);
        }
        // Tasks posted by the previous bind of this recycled view are removed first, so they
        // cannot run against the new item.
        Object oldTasks = holder.getFacetByName("tasks");
        if (oldTasks instanceof List) {
            for (Object task : (List<?>) oldTasks) {
                holder.view.removeCallbacks((Runnable) task);
            }
        }
        List<Runnable> tasks = new ArrayList<>();
        // One task per delay, with the index as its id: delays {0, 500} post task 0 for the next
        // loop turn and task 1 after 500 ms, both for this item.
        for (int i = 0; i < mBuilder.updateTaskDelayTime.length; i++) {
            final int taskID = i;
            Runnable task = () -> onExecuteTask(holder, item, taskID);
            tasks.add(task);
            holder.view.postDelayed(task, mBuilder.updateTaskDelayTime[i]);
        }
        // Stored so that the next bind or unbind can cancel these tasks.
        holder.setFacetByName("tasks", tasks);
    }

    private void bindCover(LazyWidgetsHolder holder, Object cover) {
        final CoverWidget widget = (CoverWidget) holder.getWidget(WIDGET_COVER);
        Context context = holder.getContext();
        // The previous load is cleared before a new one starts, so a late image cannot land on the
        // next item.
        Object oldTarget = holder.getFacetByName("coverTarget");
        if (oldTarget instanceof CoverTarget) {
            Glide.with(context).clear((CoverTarget) oldTarget);
        }
        // A placeholder id of 0 gives a null drawable.
        Drawable placeHolder = mBuilder.imgPlaceHolder == 0 ? null
                : context.getResources().getDrawable(mBuilder.imgPlaceHolder, null);
        // A resource id of 0 falls through to the placeholder branch.
        if (cover instanceof Integer && (Integer) cover != 0) {
            widget.image.setDrawable(context.getResources().getDrawable((Integer) cover, null));
        } else if (cover instanceof String && !((String) cover).isEmpty()) {
            widget.image.setDrawable(placeHolder);
            View view = holder.view;
            // Before layout the width is 0, so the target, like one made with
            // useOriginalImageSize, uses CustomTarget's original-size default; otherwise Glide
            // sizes the image to the host, e.g. 300×200.
            CustomTarget<Drawable> target = ItemCenter.useOriginalImageSize || view.getWidth() <= 0
                    ? new CoverTarget(widget) : new CoverTarget(widget, view.getWidth(), view.getHeight());
            Glide.with(context).load((String) cover)
                    .diskCacheStrategy(ItemCenter.diskCacheStrategy)
                    .skipMemoryCache(ItemCenter.skipMemoryCache)
                    .into(target);
            // Remembered so the next bindCover can clear it.
            holder.setFacetByName("coverTarget", target);
        } else {
            widget.image.setDrawable(placeHolder);
        }
    }

    private static class CoverTarget extends CustomTarget<Drawable> {
        private final CoverWidget mWidget;

        CoverTarget(CoverWidget widget) {
            mWidget = widget;
        }

        CoverTarget(CoverWidget widget, int width, int height) {
            super(width, height);
            mWidget = widget;
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            // The loaded image replaces the placeholder in the cover node.
            mWidget.image.setDrawable(resource);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            // Runs when the load is cleared, as bindCover does before a new load; the node takes
            // whatever drawable Glide passes in.
            mWidget.image.setDrawable(placeholder);
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        unbindViewHolder(viewHolder);
    }

    /** Lets go of what a bind set up: its pending tasks and the plugin's part. */
    public void unbindViewHolder(Presenter.ViewHolder viewHolder) {
        // This repeats the task cancellation from bind, so no delayed task runs after unbind.
        LazyWidgetsHolder holder = (LazyWidgetsHolder) viewHolder;
        Object tasks = holder.getFacetByName("tasks");
        if (tasks instanceof List) {
            for (Object task : (List<?>) tasks) {
                holder.view.removeCallbacks((Runnable) task);
            }
        }
        if (mBuilder.plugin != null) {
            mBuilder.plugin.onUnbindViewHolder(viewHolder);
        }
    }

    @Override
    public void onViewAttachedToWindow(Presenter.ViewHolder holder) {
        if (mBuilder.plugin != null) {
            mBuilder.plugin.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(Presenter.ViewHolder holder) {
        if (mBuilder.plugin != null) {
            mBuilder.plugin.onViewDetachedFromWindow(holder);
        }
    }

    /** The plugin's host view, else the host layout inflated, else a FrameLayoutHostView. */
    public ItemHostView onCreateHostView(ViewGroup parent) {
        // The plugin comes first; a null from it falls through to the options below.
        if (mBuilder.plugin != null) {
            ItemHostView hostView = mBuilder.plugin.onCreateHostView(parent);
            if (hostView != null) {
                return hostView;
            }
        }
        if (mBuilder.hostViewLayout != 0) {
            // The layout's root must implement ItemHostView, or this cast throws a
            // ClassCastException.
            return (ItemHostView) LayoutInflater.from(parent.getContext())
                    .inflate(mBuilder.hostViewLayout, parent, false);
        }
        // This default host keeps a focus scale of 1 of its own, so only the listener's animation
        // resizes it.
        return new FrameLayoutHostView(parent.getContext());
    }

    /**
     * Override this to supply a real shadow; the default draws nothing.
     */
    public BuilderWidget.Builder<? extends BuilderWidget> onCreateShadowBuilder(LazyWidgetsHolder holder) {
        return new EmptyShadow.Builder(holder.getContext());
    }

    /**
     * A subclass that overrides this without calling super leaves the plugin's widgets
     * unregistered.
     */
    public void onRegisterWidgetBuilder(LazyWidgetsHolder widgetsHolder) {
        if (mBuilder.plugin != null) {
            mBuilder.plugin.onRegisterWidgetBuilder(widgetsHolder);
        }
    }

    @Override
    public void onWidgetInitialized(AbsWidget widget, LazyWidgetsHolder holder) {
        if (mBuilder.plugin != null) {
            mBuilder.plugin.onWidgetInitialized(widget, holder);
        }
    }

    protected void onHostViewFocusChanged(ItemHostView hostView, boolean hasFocus, LazyWidgetsHolder widgetsHolder) {
        if (mBuilder.plugin != null) {
            mBuilder.plugin.onHostViewFocusChanged(hostView, hasFocus, widgetsHolder);
        }
    }

    public void onItemHostViewSizeChanged(LazyWidgetsHolder holder, ItemHostView hostView, int width, int height) {
        if (mBuilder.plugin != null) {
            mBuilder.plugin.onItemHostViewSizeChanged(holder, hostView, width, height);
        }
    }

    /**
     * Runs on the main thread, since each task is posted to the host view.
     */
    public void onExecuteTask(LazyWidgetsHolder holder, Object item, int taskID) {
        if (mBuilder.plugin != null) {
            mBuilder.plugin.onExecuteTask(holder, item, taskID);
        }
    }
}
