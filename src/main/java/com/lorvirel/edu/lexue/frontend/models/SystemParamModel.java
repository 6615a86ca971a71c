/*
 * Holds the rootId string from a system parameter response, built by Json2ModelParser.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;
import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = Json2ModelParser.class)
public class SystemParamModel {
    public String rootId;
}
