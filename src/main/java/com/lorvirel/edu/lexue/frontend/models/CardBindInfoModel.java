/*
 * Carries a card-binding result, filled through Json2ModelParser: a success flag kept as text, a
 * count and the bind details.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;

import org.xutils.http.annotation.HttpResponse;

/**
 * 绑定卡信息API返回bean
 */
@HttpResponse(parser = Json2ModelParser.class)
public class CardBindInfoModel {
    public String isSuccess;
    public int count;

    public BindInfoModel info;
}
