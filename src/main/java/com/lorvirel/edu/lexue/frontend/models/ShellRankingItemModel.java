/*
 * Holds one ranking row: an id string and a shell count, which is 0 when its key is absent.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = Json2ModelParser.class)
public class ShellRankingItemModel {

    public String huanId;
    public int shellCount;

    public String getHuanId() {
        return huanId;
    }

    public void setHuanId(String huanId) {
        this.huanId = huanId;
    }

    public int getShellCount() {
        return shellCount;
    }

    public void setShellCount(int shellCount) {
        this.shellCount = shellCount;
    }
}
