/*
 * Maps PrescriptionModel objects to the prescription_info table, keeping its columns id, consultId
 * and prescriptionInfo in that order. It holds the SQL for create, insert, update and delete,
 * binds model fields to placeholders or ContentValues in the same order, and rebuilds models from
 * cursor rows. SQLite generates the id on insert and it is written back to the model, and an id of
 * 0 or less is treated as not yet saved.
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

public final class PrescriptionModel_Table extends ModelAdapter<PrescriptionModel> {

  /**
   * Primary Key id Association
   */
  public static final Property<Long> id = new Property<Long>(PrescriptionModel.class, "id");

  /**
   * Holds the name for the consultId column in this table.
   */
  public static final Property<Integer> consultId = new Property<Integer>(PrescriptionModel.class, "consultId");

  /**
   * Holds the name for the prescriptionInfo column in this table.
   */
  public static final Property<String> prescriptionInfo = new Property<String>(PrescriptionModel.class, "prescriptionInfo");

  /**
   * All of the properties for this table, including {@link ModelAdapter} properties.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {
    id,consultId,prescriptionInfo};

  public PrescriptionModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PrescriptionModel> getModelClass() {
    return PrescriptionModel.class;
  }

  @Override
  public final String getTableName() {
    return "`prescription_info`";
  }

  @Override
  public final PrescriptionModel newInstance() {
    return new PrescriptionModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Adds backquotes when they are absent, so a caller may pass the bare or the quoted column
    // name.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`consultId`": {
        return consultId;
      }
      case "`prescriptionInfo`": {
        return prescriptionInfo;
      }
      default:
        // Unknown names throw IllegalArgumentException rather than returning null.
        throw new  IllegalArgumentException("Invalid column name passed. Ensure you are calling " + ("the correct table's column"));
    }
  }

  /**
   * Receives the generated key after an insert. longValue converts whatever Number subtype the
   * database layer returns.
   */
  @Override
  public final void updateAutoIncrement(PrescriptionModel model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(PrescriptionModel model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<PrescriptionModel> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Only the two data columns go in, and id is left for the database to assign.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, PrescriptionModel model) {
    values.put("`consultId`", model.getConsultId());
    values.put("`prescriptionInfo`", model.getPrescriptionInfo());
  }

  /**
   * Adds id and then the data columns, giving the full three-column row.
   */
  @Override
  public final void bindToContentValues(ContentValues values, PrescriptionModel model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * With start 0 the two values take positions 1 and 2 of the insert query. With start 1 they take
   * 2 and 3, after the id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PrescriptionModel model,
                                    int start) {
    statement.bindLong(1 + start, model.getConsultId());
    statement.bindStringOrNull(2 + start, model.getPrescriptionInfo());
  }

  /**
   * Position 1 is the id, and the shared insert binder fills the data columns after it, matching
   * the three placeholders of getCompiledStatementQuery.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, PrescriptionModel model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * The SET list uses positions 1 to 3 and the WHERE clause uses position 4. Both id positions get
   * the same value, so an update never changes the key.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, PrescriptionModel model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2 , model.getConsultId());
    statement.bindStringOrNull(3 , model.getPrescriptionInfo());
    statement.bindLong(4, model.getId());
  }

  /**
   * The only placeholder in getDeleteStatementQuery is the id.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, PrescriptionModel model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * Each OrDefault getter returns a default for a missing or null column, so loading does not
   * throw on incomplete rows.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, PrescriptionModel model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setConsultId(cursor.getIntOrDefault("consultId"));
    model.setPrescriptionInfo(cursor.getStringOrDefault("prescriptionInfo"));
  }

  /**
   * Skips the count query entirely when the id is 0 or less, since that model has no stored row.
   */
  @Override
  public final boolean exists(PrescriptionModel model, DatabaseWrapper wrapper) {
    return model.getId() > 0
    && SQLite.selectCountOf()
    .from(PrescriptionModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(PrescriptionModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has two placeholders, one for each data column, and SQLite fills id itself.
    return "INSERT INTO `prescription_info`(`consultId`,`prescriptionInfo`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `prescription_info`(`id`,`consultId`,`prescriptionInfo`) VALUES (?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // The trailing WHERE id=? reuses the model's key as the row selector.
    return "UPDATE `prescription_info` SET `id`=?,`consultId`=?,`prescriptionInfo`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `prescription_info` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Creates the table only when it is absent, with an AUTOINCREMENT key and no constraint on
    // consultId.
    return "CREATE TABLE IF NOT EXISTS `prescription_info`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `consultId` INTEGER, `prescriptionInfo` TEXT)";
  }
}
