/*
 * Sends statistics maps through a data-report Reporter on the TaskExecutor, with either report or
 * constantlyReport. Before sending, fillCommonParams writes time, device, account, version and a
 * fresh session id into the caller's map, and splits an eventcode into type and position. The
 * singleton is built when the class loads. Its constructor reads SdkUtils.appContext at that
 * moment, so the context must be set before StatsReporter is first used.
 */
package com.ju.component.rights.gamesdk.util;

import com.ju.component.account.manager.AccountInfoManager;
import com.ju.component.account.net.TaskExecutor;
import com.ju.lib.datareport.ReportManager;
import com.ju.lib.datareport.Reporter;

import java.util.HashMap;
import java.util.UUID;

public class StatsReporter {
    private static StatsReporter instance = new StatsReporter();
    private Reporter reporter;

    public static StatsReporter getInstance() {
        return instance;
    }

    /**
     * The caller's map is filled in place on the worker thread, after this call has already
     * returned.
     */
    public void reportConstantly(final HashMap<String, String> params) {
        TaskExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                fillCommonParams(params);

                try {
                    // Exceptions thrown while sending are printed and dropped.
                    reporter.constantlyReport(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void report(final HashMap<String, String> params) {
        TaskExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                fillCommonParams(params);

                try {
                    reporter.report(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public StatsReporter() {
        ReportManager reportManager = ReportManager.getInstance(SdkUtils.appContext, SdkUtils.getDeviceId(), SdkUtils.getVersionCode());
        reporter = reportManager.getReporter("1172218646");
    }

    private void fillCommonParams(HashMap<String, String> reportInfo) {
        if (reportInfo == null) {
            reportInfo = new HashMap<String, String>();
        }
        String eventcode = reportInfo.get("eventcode");
        if (eventcode != null) {
            // The first three characters become the type and the rest the position, e.g. "101002"
            // gives "101" and "002". A code shorter than three characters makes substring throw.
            reportInfo.put("eventType", eventcode.substring(0, 3));
            reportInfo.put("eventPos", eventcode.substring(3));
        }

        // These keys overwrite any values the caller put in the map.
        reportInfo.put("eventtime", String.valueOf(System.currentTimeMillis()));
        reportInfo.put("deviceid", SdkUtils.getDeviceId());
        reportInfo.put("customerid", AccountInfoManager.getInstance().getCustomerId2());
        reportInfo.put("subscriberid", AccountInfoManager.getInstance().getSubscriberId2());
        reportInfo.put("appversionname", SdkUtils.getVersionName());
        reportInfo.put("appversioncode", SdkUtils.getVersionCode());
        // A new UUID for every report, with dashes removed (32 hex characters), so no two events
        // share a session id.
        reportInfo.put("sessionid", UUID.randomUUID().toString().replace("-", ""));
        reportInfo.put("logstamp", "132");
        reportInfo.put("version", "1.0");
        reportInfo.put("productcode", "5");
        reportInfo.put("devicemsg", SdkUtils.getDeviceModel());
    }
}
