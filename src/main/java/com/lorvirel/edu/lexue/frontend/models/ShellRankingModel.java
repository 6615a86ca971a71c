/*
 * Holds the ranking rows together with the my-prefixed rank and shell count, filled by
 * Json2ModelParser.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = Json2ModelParser.class)
public class ShellRankingModel {

    /**
     * The rank is text while the count is an int, so an absent rank is null but an absent count is
     * 0.
     */
    public String myRank;
    public int myShellCount;
    /**
     * Rows keep the order of the JSON array; null when the key is absent.
     */
    public List<ShellRankingItemModel> shellRankingList;

    public String getMyRank() {
        return myRank;
    }

    public void setMyRank(String myRank) {
        this.myRank = myRank;
    }

    public int getMyShellCount() {
        return myShellCount;
    }

    public void setMyShellCount(int myShellCount) {
        this.myShellCount = myShellCount;
    }

    public List<ShellRankingItemModel> getShellRankingList() {
        return shellRankingList;
    }

    public void setShellRankingList(List<ShellRankingItemModel> shellRankingList) {
        this.shellRankingList = shellRankingList;
    }
}
