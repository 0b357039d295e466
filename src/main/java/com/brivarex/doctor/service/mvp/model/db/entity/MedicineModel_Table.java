/*
 * Maps MedicineModel objects to the medicine_info table. It supplies the SQL for create, insert,
 * update and delete, binds model fields to statement placeholders and ContentValues, and fills
 * models back from cursors. Every statement and binder keeps the column order id, consultId,
 * outMedicineId, medicineInfo, and all placeholder positions depend on that order. DBFlow calls
 * these methods, and the public static Property fields let other code build typed queries against
 * the table.
 */
package com.brivarex.doctor.service.mvp.model.db.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MedicineModel_Table extends ModelAdapter<MedicineModel> {

  /**
   * Primary Key id Association
   */
  public static final Property<Long> id = new Property<Long>(MedicineModel.class, "id");

  /**
   * Holds the name for the consultId column in this table.
   */
  public static final Property<Integer> consultId = new Property<Integer>(MedicineModel.class, "consultId");

  /**
   * Holds the name for the outMedicineId column in this table.
   */
  public static final Property<String> outMedicineId = new Property<String>(MedicineModel.class, "outMedicineId");

  /**
   * Holds the name for the medicineInfo column in this table.
   */
  public static final Property<String> medicineInfo = new Property<String>(MedicineModel.class, "medicineInfo");

  /**
   * All of the properties for this table, including {@link ModelAdapter} properties.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {
    id,consultId,outMedicineId,medicineInfo};

  public MedicineModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MedicineModel> getModelClass() {
    return MedicineModel.class;
  }

  @Override
  public final String getTableName() {
    return "`medicine_info`";
  }

  @Override
  public final MedicineModel newInstance() {
    return new MedicineModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first means both "consultId" and "`consultId`" match the backquoted case labels
    // below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`consultId`": {
        return consultId;
      }
      case "`outMedicineId`": {
        return outMedicineId;
      }
      case "`medicineInfo`": {
        return medicineInfo;
      }
      default:
        // Any name outside the four columns ends here and throws, including one that differs only
        // in case.
        throw new  IllegalArgumentException("Invalid column name passed. Ensure you are calling " + ("the correct table's column"));
    }
  }

  /**
   * Writes the key the database generated for a new row back into the model, converting the Number
   * to long, so later updates and deletes target that row.
   */
  @Override
  public final void updateAutoIncrement(MedicineModel model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(MedicineModel model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<MedicineModel> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Leaves id out so the database assigns it. The keys are backquoted to match the column names in
   * the SQL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, MedicineModel model) {
    values.put("`consultId`", model.getConsultId());
    values.put("`outMedicineId`", model.getOutMedicineId());
    values.put("`medicineInfo`", model.getMedicineInfo());
  }

  /**
   * Puts id first, then reuses the insert binder, so the values hold all four columns.
   */
  @Override
  public final void bindToContentValues(ContentValues values, MedicineModel model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * The start offset shifts all three positions. With start 0 they fill positions 1 to 3 of the
   * insert query, and with start 1 they fill 2 to 4 of the compiled query. Null strings are bound
   * as SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MedicineModel model, int start) {
    statement.bindLong(1 + start, model.getConsultId());
    statement.bindStringOrNull(2 + start, model.getOutMedicineId());
    statement.bindStringOrNull(3 + start, model.getMedicineInfo());
  }

  /**
   * Binds id at position 1 and passes start 1, so the remaining columns land at 2 to 4 and match
   * the four placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, MedicineModel model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Positions 1 to 4 follow the SET list and position 5 is the WHERE key. Because id is bound to
   * both, the row keeps its own id.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, MedicineModel model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2 , model.getConsultId());
    statement.bindStringOrNull(3 , model.getOutMedicineId());
    statement.bindStringOrNull(4 , model.getMedicineInfo());
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, MedicineModel model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * The OrDefault getters return a default for a missing or null column instead of failing.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, MedicineModel model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setConsultId(cursor.getIntOrDefault("consultId"));
    model.setOutMedicineId(cursor.getStringOrDefault("outMedicineId"));
    model.setMedicineInfo(cursor.getStringOrDefault("medicineInfo"));
  }

  /**
   * An id of 0 or less short-circuits to false without touching the database. Otherwise a count
   * query on the id clause decides.
   */
  @Override
  public final boolean exists(MedicineModel model, DatabaseWrapper wrapper) {
    return model.getId() > 0
    && SQLite.selectCountOf()
    .from(MedicineModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Matches on id alone; exists uses this clause to look the row up.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(MedicineModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  /**
   * Omits id so SQLite picks the next key. It pairs with bindToInsertStatement at start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `medicine_info`(`consultId`,`outMedicineId`,`medicineInfo`) VALUES (?,?,?)";
  }

  /**
   * Names id explicitly and pairs with bindToStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `medicine_info`(`id`,`consultId`,`outMedicineId`,`medicineInfo`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `medicine_info` SET `id`=?,`consultId`=?,`outMedicineId`=?,`medicineInfo`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `medicine_info` WHERE `id`=?";
  }

  /**
   * With IF NOT EXISTS, running this again does nothing. AUTOINCREMENT keeps ids of deleted rows
   * from being handed out again.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `medicine_info`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `consultId` INTEGER, `outMedicineId` TEXT, `medicineInfo` TEXT)";
  }
}
