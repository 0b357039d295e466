// Stand-in for DBFlow (com.raizlabs.android.dbflow): a table column building conditions.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        // This stub drops the table argument, unlike DBFlow's Property, which keeps it.
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    public Operator<T> is(T value) {
        return new Operator<>(getQuery(), value);
    }

    public Operator<T> eq(T value) {
        return is(value);
    }
}
