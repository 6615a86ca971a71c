/*
 * Reply listing HistoryInfo login entries under loginList, on top of the fields inherited from
 * BaseJsonReply; toString shows only the list.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HistoryResponse extends BaseJsonReply implements Serializable {
    public List<HistoryInfo> loginList;

    @Override
    public String toString() {
        return "HistoryResponse{" +
                "loginList=" + loginList +
                '}';
    }
}
