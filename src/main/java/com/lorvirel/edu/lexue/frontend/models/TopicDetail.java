package com.lorvirel.edu.lexue.frontend.models;

import java.util.List;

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
