// Stand-in for DBFlow (com.raizlabs.android.dbflow): runs an adapter's update and delete statements for one model.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

public abstract class ModelSaver<T> {
    private ModelAdapter<T> modelAdapter;

    public void setModelAdapter(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    public ModelAdapter<T> getModelAdapter() {
        return modelAdapter;
    }

    protected DatabaseStatement compile(String query) {
        return modelAdapter.getDatabaseDefinition().getWritableDatabase().compileStatement(query);
    }

    public abstract long insert(T model);

    public boolean update(T model) {
        DatabaseStatement statement = compile(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    /**
     * The model keeps its id; DBFlow's delete also resets the auto-increment id to 0 and notifies
     * model listeners.
     */
    public boolean delete(T model) {
        DatabaseStatement statement = compile(modelAdapter.getDeleteStatementQuery());
        try {
            modelAdapter.bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }
}
