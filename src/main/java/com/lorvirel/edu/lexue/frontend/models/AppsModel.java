package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.bean.AppInfo;

/** An app to open or download (edu_getApp, a template's app): the older screens' AppInfo. */
@org.xutils.http.annotation.HttpResponse(parser = com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser.class)
public class AppsModel extends AppInfo {
}
