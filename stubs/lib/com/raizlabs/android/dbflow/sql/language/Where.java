// Stand-in for DBFlow (com.raizlabs.android.dbflow): WHERE / ORDER BY, run on the table's database with bound values.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final From<T> from;
    private final List<SQLOperator> conditions = new ArrayList<>();
    private String orderBy;

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        // Each call replaces the previous order; DBFlow's Where adds to a list, so chained orderBy
        // calls sort by every column given.
        orderBy = property.getQuery() + (ascending ? " ASC" : " DESC");
        return this;
    }

    private String getQuery(ModelAdapter<T> adapter, List<Object> args, String limit) {
        StringBuilder query = new StringBuilder(from.statement).append(adapter.getTableName());
        for (int i = 0; i < conditions.size(); i++) {
            query.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(query, args);
        }
        if (orderBy != null) {
            query.append(" ORDER BY ").append(orderBy);
        }
        return query.append(limit).toString();
    }

    private Cursor query(DatabaseWrapper wrapper, ModelAdapter<T> adapter, String limit) {
        List<Object> args = new ArrayList<>();
        String query = getQuery(adapter, args, limit);
        String[] values = new String[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(args.get(i));
        }
        return wrapper.rawQuery(query, values);
    }

    private List<T> load(String limit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> list = new ArrayList<>();
        FlowCursor cursor = new FlowCursor(query(adapter.getDatabaseDefinition().getWritableDatabase(), adapter, limit));
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public List<T> queryList() {
        return load("");
    }

    public T querySingle() {
        List<T> list = load(" LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    public void execute() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<Object> args = new ArrayList<>();
        String query = getQuery(adapter, args, "");
        adapter.getDatabaseDefinition().getWritableDatabase().execSQL(query, args.toArray());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        Cursor cursor = query(wrapper, FlowManager.getModelAdapter(from.table), "");
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }
}
