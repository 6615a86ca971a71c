/*
 * Scrolls a WaterfallPageView one page at a time and chooses where the page should stop.
 * snapToNextPage looks at the last visible item when moving down, or the first when moving up. If
 * that item is fully visible, snapWholePage scrolls by the view height. Otherwise it aligns the
 * view to a target: first a nearby section title from findTargetSectionTitle, then a focusable
 * view that crosses the padded page edge. lastTitleView and the scratch array tempLocation are
 * shared between calls.
 */
package solradex.waterfall;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

class PageScroller {
    public static String TAG = "PageScroller";
    /**
     * Copied from Waterfall.DEBUG when the class is initialised.
     */
    static boolean DEBUG = Waterfall.DEBUG;


    int pagePaddingTop;
    int pagePaddingBottom;
    /**
     * Title returned by the last findTargetSectionTitle call, used so the same title is not
     * returned twice in a row.
     */
    View lastTitleView;
    /**
     * Scratch array for getLocationInWindow, reused across calls.
     */
    int[] tempLocation = new int[2];

    public PageScroller(int PagePaddingTop, int PagePaddingBottom) {
        pagePaddingTop = PagePaddingTop;
        pagePaddingBottom = PagePaddingBottom;
    }

    public void setPagePaddingTop(int PagePaddingTop) {
        pagePaddingTop = PagePaddingTop;
    }

    public void setPagePaddingBottom(int PagePaddingBottom) {
        pagePaddingBottom = PagePaddingBottom;
    }

    /**
     * Only downward moves look for a title. A visible section title is taken directly; otherwise
     * the title of the section whose first component is visible may be chosen.
     */
    View findTargetSectionTitle(boolean isNext, WaterfallPageView view, View visibleChild, int completelyVisibleChild, int waterFallBottom) {
        View child = null;
        //寻找下一个section的title
        if (visibleChild != null && isNext) {
            WrappedItem item = view.findWrappedItem(visibleChild);

            if (!item.isSectionTitle()) {
                child = null;
            } else {
                child = visibleChild;
            }

            // Applies only when the visible item is the first component of a section that has a
            // title.
            if (child == null && item.isComponent() && item.mAttachedComponent != null && item.mAttachedSection.hasTitle() && item.mAttachedComponent.indexOfSection == 0) {
                int position = item.mAttachedSection.titlePosition;
                View titleView = view.linearComponentLayoutManager.findViewByPosition(position);
                if (titleView != null) {
                    titleView.getLocationInWindow(tempLocation);
                    int titleTop = tempLocation[1];
                    // 标题离底边不足半页时才选为目标
                    if ((waterFallBottom - titleTop) < (int) (0.5 * getPageHeight(view))) {
                        child = titleView;
                    }
                    Log.d(TAG, "titleBottom " + titleTop + " waterfallBottom is " + waterFallBottom);
                }
            }
        }
        if (DEBUG) {
            Log.d(TAG, "findTargetSectionTitle target is " + child);
        }

        // The same title twice in a row gives null and resets lastTitleView. A third call can
        // therefore return that title again.
        if (lastTitleView == child) {
            child = null;
        }
        lastTitleView = child;
        return child;
    }

    boolean snapToNextPage(WaterfallPageView view, boolean next) {

        WaterfallPageView.CustomLayoutManager layoutManager = view.linearComponentLayoutManager;

        //当前屏幕第一个或者最后一个可见或者不可见的childview
        //（1.显示或未显示完 2.未完整显示）
        int targetChild = 0;
        if (next) {
            targetChild = layoutManager.findLastVisibleItemPosition();
        } else {
            targetChild = layoutManager.findFirstVisibleItemPosition();
        }

        //当前屏幕第一个或者最后一个完整显示的childview
        int completeChild = 0;
        if (next) {
            completeChild = layoutManager.findLastCompletelyVisibleItemPosition();
        } else {
            completeChild = layoutManager.findFirstCompletelyVisibleItemPosition();
        }

        if (DEBUG) {
            Log.d(TAG, "targetChild:" + targetChild + " completeChild:" + completeChild);
        }

        // Equal positions mean the edge item is fully visible, so there is no partly shown item to
        // align to and the scroll moves a whole page.
        if (targetChild == completeChild) {
            return snapWholePage(view, next);
        }

        //当前屏幕第一个或者最后一个可见的childview
        View visibleChild = layoutManager.findViewByPosition(targetChild);

        View targetFocus = null;
        // Returns false without scrolling when the edge position has no laid-out view.
        if (visibleChild == null) {
            if (DEBUG) {
                Log.d(TAG, "snapToNextPage lastVisibleChild is null , return");
            }
            return false;
        }

        //关联搜索focus
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int c_currentTop = location[1];
        // Page edges in window coordinates, inset by the paddings. For example, a top of 100,
        // padding top 20, height 600 and padding bottom 30 give edges at 120 and 690.
        int waterfallTop = c_currentTop + pagePaddingTop;
        int waterfallBottom = waterfallTop + view.getHeight() - pagePaddingBottom;
        Rect globalVisibleRect = new Rect();
        view.getGlobalVisibleRect(globalVisibleRect);

        //1.优先选择section title作为焦点View
        targetFocus = findTargetSectionTitle(next, view, visibleChild, completeChild, waterfallBottom);

        if (targetFocus == null) {
            //2.focusable child作为焦点View
            ArrayList<View> potentialFocuses = new ArrayList();
            // Focusables are gathered only from inside the partly visible edge item.
            visibleChild.addFocusables(potentialFocuses, next ? View.FOCUS_FORWARD : View.FOCUS_BACKWARD, View.FOCUSABLES_ALL);
            if (DEBUG) {
                Log.d(TAG, "potential size:" + potentialFocuses.size());
            }
            Rect viewRect = new Rect();
            for (int index = 0; index < potentialFocuses.size(); index++) {
                View v = potentialFocuses.get(index);
                v.getGlobalVisibleRect(viewRect);
                v.getLocationInWindow(location);
                //选择跨越瀑布流底边（向上时为顶边）的view
                int viewTop = location[1];
                int viewBottom = viewTop + v.getHeight();
                if (next) {
                    // When moving down, a candidate must straddle the bottom edge, meaning its top
                    // is above the edge and its bottom is below it.
                    if (viewBottom <= waterfallBottom || viewTop >= waterfallBottom) {
                        continue;
                    }
                    if (DEBUG) {
                        Log.d(TAG, "targetBottom:" + viewBottom + " waterfallBottom : " + waterfallBottom);
                    }
                } else {
                    // When moving up, the candidate must straddle the top edge in the same way.
                    if (viewBottom <= waterfallTop || viewTop >= waterfallTop) {
                        continue;
                    }
                    if (DEBUG) {
                        Log.d(TAG, "viewTop:" + viewTop + " waterfallTop : " + waterfallTop);
                    }
                }
                targetFocus = v;
                break;
            }
        }


        if (targetFocus != null) {
            int dy;
            targetFocus.getLocationInWindow(location);
            int targetTop = location[1];
            if (next) {
                // Moving down brings the target's top to the padded top edge.
                dy = targetTop - waterfallTop;
            } else {
                int targetBottom = targetTop + targetFocus.getHeight();
                // Moving up brings the target's bottom to the bottom of the view's global visible
                // rect.
                dy = targetBottom - globalVisibleRect.bottom;
            }

            if (DEBUG) {
                Log.d(TAG, "snapToNextPage dy : " + dy);
            }

            if (dy != 0) {
                view.smoothScrollBy(0, dy);
            }
            // Reports false when the target is already aligned and nothing scrolls.
            return dy != 0;
        } else {
            // With no title and no straddling focusable, the scroll falls back to a full page.
            return snapWholePage(view, next);
        }
    }


    boolean snapWholePage(WaterfallPageView view, boolean next) {
        int height = getPageHeight(view);

        if (DEBUG) {
            Log.d(TAG, "snapWholePage dy :  " + height);
        }

        // Scrolls by the full view height without the paddings, and always reports true.
        view.smoothScrollBy(0, (next ? 1 : -1) * height);
        return true;

    }

    /**
     * The page height is the whole view height, which is also used for the half-page title
     * threshold.
     */
    int getPageHeight(WaterfallPageView view) {
        return view.getHeight();
    }

}
