/*
 * Holds a region the user has bought: its id, keyId, name and horizontal poster, all read only
 * through getters.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class PurchasedRegionModel {
    private String horizontalPoster;
    private String id;
    private String keyId;
    private String name;

    public String getHorizontalPoster() {
        return horizontalPoster;
    }

    public String getId() {
        return id;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getName() {
        return name;
    }
}
