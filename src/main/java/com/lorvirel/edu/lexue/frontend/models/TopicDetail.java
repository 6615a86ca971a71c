/*
 * Describes a topic page, built by Json2ModelParser: its background, up to two buttons with their
 * count, position and size, product pid and pname, roleUrl, mediaProperty and the PackageModel
 * list in newTopicInfoList.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;
import org.xutils.http.annotation.HttpResponse;

import java.util.List;

@HttpResponse(parser = Json2ModelParser.class)
public class TopicDetail {
    public String background;
    public String button1;
    public String button2;
    public int buttonCount;
    public String buttonPositionX;
    public String buttonPositionY;
    public String buttonSize;
    public String mediaProperty;
    public List<PackageModel> newTopicInfoList;
    public String pid;
    public String pname;
    public String roleUrl;
}
