/*
 * Wraps a recommendation list. getRecommendList returns null if no list was filled.
 */
package com.lorvirel.edu.lexue.frontend.models;

import java.util.List;

public class DetailRecommendModel {
    private List<RecommendModel> recommendList;

    public List<RecommendModel> getRecommendList() {
        return recommendList;
    }
}
