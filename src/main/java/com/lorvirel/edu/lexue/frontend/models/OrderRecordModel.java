/*
 * One past order: create and due times, the entity's id, name and price, the order number, and
 * class and key ids, all read-only strings. Three separate flags, isClass, product and zone,
 * describe the kind of entity, and nothing here makes them exclusive.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class OrderRecordModel {
    private boolean isClass;
    private String createTime;
    private String dueTime;
    private String entityId;
    private String entityName;
    private String entityPrice;
    private String orderNum;
    private String proClassId;
    private String proKeyId;
    private boolean product;
    private boolean zone;

    public boolean isClass() {
        return isClass;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDueTime() {
        return dueTime;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getEntityPrice() {
        return entityPrice;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getProClassId() {
        return proClassId;
    }

    public String getProKeyId() {
        return proKeyId;
    }

    public boolean isProduct() {
        return product;
    }

    public boolean isZone() {
        return zone;
    }
}
