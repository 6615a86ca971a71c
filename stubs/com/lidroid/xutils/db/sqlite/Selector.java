// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the rows of a bean's table that match one condition.
package com.lidroid.xutils.db.sqlite;

public class Selector {
    public final Class<?> entityType;
    WhereBuilder where;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String column, String operator, Object value) {
        where = WhereBuilder.b(column, operator, value);
        return this;
    }

    public String whereSql() {
        return where == null ? null : where.sql();
    }

    public String[] whereArgs() {
        return where == null ? null : where.args();
    }
}
