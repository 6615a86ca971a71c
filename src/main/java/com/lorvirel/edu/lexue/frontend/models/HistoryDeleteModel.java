/*
 * Holds the outcome of a history delete as a boxed Boolean, so a response without result leaves it
 * null rather than false.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = Json2ModelParser.class)
public class HistoryDeleteModel {

    public Boolean result;

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }
}
