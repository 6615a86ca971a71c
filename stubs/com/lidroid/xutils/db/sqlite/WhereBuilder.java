// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: a one-condition WHERE clause, its value bound as a parameter.
package com.lidroid.xutils.db.sqlite;

import java.util.Arrays;
import java.util.List;

public class WhereBuilder {
    private static final List<String> OPERATORS = Arrays.asList("=", "!=", "<>", "<", ">", "<=", ">=", "LIKE");
    final String column;
    final String operator;
    final Object value;

    private WhereBuilder(String column, String operator, Object value) {
        // Only one plain column and these operators pass; xUtils also takes IN and BETWEEN, which
        // throw here.
        if (!column.matches("\\w+") || !OPERATORS.contains(operator.toUpperCase())) {
            throw new IllegalArgumentException("bad condition " + column + " " + operator);
        }
        this.column = column;
        this.operator = operator;
        this.value = value;
    }

    public static WhereBuilder b(String column, String operator, Object value) {
        return new WhereBuilder(column, operator, value);
    }

    public String sql() {
        return column + " " + operator + " ?";
    }

    public String[] args() {
        return new String[]{String.valueOf(value)};
    }
}
