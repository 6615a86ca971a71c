/*
 * Builds the port library's parameter objects from app events and hands each to its report task's
 * upload. Every task goes through at first, which sets the upload URL from UrlConfig just before
 * uploading. Overloads without a Context use the one from ContextWrapper.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;

import tv.huan.port_library.ActivityReportTask;
import tv.huan.port_library.CategoryProductReportTask;
import tv.huan.port_library.CompReportTask;
import tv.huan.port_library.PlateDetailReportTask;
import tv.huan.port_library.ReportTask;
import tv.huan.port_library.SearchReportTask;
import tv.huan.port_library.TabReportTask;
import tv.huan.port_library.VideoReportTask;
import tv.huan.port_library.entity.params.CategoryProduct;
import tv.huan.port_library.entity.params.Comp;
import tv.huan.port_library.entity.params.PlayHistory;
import tv.huan.port_library.entity.params.Search;
import tv.huan.port_library.entity.params.Staytime;

/**
 * Hands the app's monitor events (stay time, clicks, plays, orders) to the port library's report
 * tasks.
 */
public class PortUtil {

    /** Points a report task at the monitor server (UrlConfig.PORT_URL, ending with "/"). */
    private static <T extends ReportTask<?>> T at(T task) {
        // This runs on every call rather than once, so a change to PORT_URL reaches the next
        // upload without reconfiguring the task.
        task.setUploadUrl(UrlConfig.INSTANCE.getPORT_URL());
        return task;
    }

    public static void portActivity(String activityName, long duration) {
        // An activity stay carries only name and duration. portTab adds the tab name to the same
        // Staytime shape and sends it through TabReportTask instead.
        Staytime staytime = new Staytime();
        staytime.set_acti(activityName);
        staytime.set_d(duration);
        at(ActivityReportTask.getInstance(ContextWrapper.getContext())).upload(staytime);
    }

    public static void portTab(String activityName, String tabName, long duration) {
        portTab(ContextWrapper.getContext(), activityName, tabName, duration);
    }

    public static void portTab(Context context, String activityName, String tabName, long duration) {
        Staytime staytime = new Staytime();
        staytime.set_acti(activityName);
        staytime.set_tab(tabName);
        staytime.set_d(duration);
        at(TabReportTask.getInstance(context)).upload(staytime);
    }

    public static void portCategoryProductClick(CategoryProduct categoryProduct) {
        // The caller fills the CategoryProduct, and it is passed on unchanged.
        at(CategoryProductReportTask.getInstance(ContextWrapper.getContext())).upload(categoryProduct);
    }

    public static void portPlateDetailClick(String cid) {
        portPlateDetailClick(ContextWrapper.getContext(), cid);
    }

    public static void portPlateDetailClick(Context context, String cid) {
        // The plate id goes up as a bare string, with no parameter object around it.
        at(PlateDetailReportTask.getInstance(context)).upload(cid);
    }

    public static void portSearchClick(Search search) {
        at(SearchReportTask.getInstance(ContextWrapper.getContext())).upload(search);
    }

    public static void portVideoPlay(PlayHistory playHistory) {
        portVideoPlay(ContextWrapper.getContext(), playHistory);
    }

    public static void portVideoPlay(Context context, PlayHistory playHistory) {
        at(VideoReportTask.getInstance(context)).upload(playHistory);
    }

    public static void portOrderModule(Comp comp) {
        at(CompReportTask.getInstance(ContextWrapper.getContext())).upload(comp);
    }
}
