/*
 * Maps UserModel objects to the user_info table, whose five columns id, userId, userAccount,
 * headThumb and loginTime keep that order in every SQL string and binder. The SQL methods give
 * DBFlow its statements, the bind methods fill placeholders or ContentValues from the getters, and
 * loadFromCursor refills a model through the setters. SQLite generates the id on insert and
 * updateAutoIncrement writes it back, and an id of 0 or less counts as unsaved.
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

public final class UserModel_Table extends ModelAdapter<UserModel> {

  /**
   * Primary Key id Association
   */
  public static final Property<Long> id = new Property<Long>(UserModel.class, "id");

  /**
   * Holds the name for the userId column in this table.
   */
  public static final Property<Long> userId = new Property<Long>(UserModel.class, "userId");

  /**
   * Holds the name for the userAccount column in this table.
   */
  public static final Property<String> userAccount = new Property<String>(UserModel.class, "userAccount");

  /**
   * Holds the name for the headThumb column in this table.
   */
  public static final Property<String> headThumb = new Property<String>(UserModel.class, "headThumb");

  /**
   * Holds the name for the loginTime column in this table.
   */
  public static final Property<Long> loginTime = new Property<Long>(UserModel.class, "loginTime");

  /**
   * All of the properties for this table, including {@link ModelAdapter} properties.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {
    id,userId,userAccount,headThumb,loginTime};

  public UserModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserModel> getModelClass() {
    return UserModel.class;
  }

  @Override
  public final String getTableName() {
    return "`user_info`";
  }

  @Override
  public final UserModel newInstance() {
    return new UserModel();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalises the name to the backquoted form used by the case labels, so "userId" and
    // "`userId`" both resolve to the userId property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`userId`": {
        return userId;
      }
      case "`userAccount`": {
        return userAccount;
      }
      case "`headThumb`": {
        return headThumb;
      }
      case "`loginTime`": {
        return loginTime;
      }
      default:
        // Names that are not one of the five columns throw rather than yield null.
        throw new  IllegalArgumentException("Invalid column name passed. Ensure you are calling " + ("the correct table's column"));
    }
  }

  /**
   * Takes the key SQLite assigned to a new row and stores it as the model id, so later updates and
   * deletes address that row.
   */
  @Override
  public final void updateAutoIncrement(UserModel model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(UserModel model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  /**
   * The saver works with getAutoIncrementingId and updateAutoIncrement, which supply and receive
   * the id during a save.
   */
  @Override
  public final ModelSaver<UserModel> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Puts userId and loginTime in as numbers. It leaves id out so SQLite assigns it on insert.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, UserModel model) {
    values.put("`userId`", model.getUserId());
    values.put("`userAccount`", model.getUserAccount());
    values.put("`headThumb`", model.getHeadThumb());
    values.put("`loginTime`", model.getLoginTime());
  }

  @Override
  public final void bindToContentValues(ContentValues values, UserModel model) {
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Every position is offset by start. Start 0 fills positions 1 to 4 of the insert query, and
   * start 1 fills 2 to 5 of the compiled query after the id. Null userAccount or headThumb values
   * bind as SQL NULL.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserModel model,
                                    int start) {
    statement.bindLong(1 + start, model.getUserId());
    statement.bindStringOrNull(2 + start, model.getUserAccount());
    statement.bindStringOrNull(3 + start, model.getHeadThumb());
    statement.bindLong(4 + start, model.getLoginTime());
  }

  /**
   * Binds id at position 1, then reuses the insert binder with start 1 so all five placeholders of
   * getCompiledStatementQuery are filled.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, UserModel model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * SET takes positions 1 to 5 and WHERE takes position 6. Binding the same id at 1 and 6 keeps
   * the key unchanged.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserModel model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2 , model.getUserId());
    statement.bindStringOrNull(3 , model.getUserAccount());
    statement.bindStringOrNull(4 , model.getHeadThumb());
    statement.bindLong(5 , model.getLoginTime());
    statement.bindLong(6, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserModel model) {
    statement.bindLong(1, model.getId());
  }

  /**
   * userId and loginTime come back through getLongOrDefault, so a null in either column yields the
   * default instead of an exception.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, UserModel model) {
    model.setId(cursor.getLongOrDefault("id"));
    model.setUserId(cursor.getLongOrDefault("userId"));
    model.setUserAccount(cursor.getStringOrDefault("userAccount"));
    model.setHeadThumb(cursor.getStringOrDefault("headThumb"));
    model.setLoginTime(cursor.getLongOrDefault("loginTime"));
  }

  /**
   * A non-positive id returns false at once. Only a positive id runs the count query built from
   * getPrimaryConditionClause.
   */
  @Override
  public final boolean exists(UserModel model, DatabaseWrapper wrapper) {
    return model.getId() > 0
    && SQLite.selectCountOf()
    .from(UserModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * The id column alone identifies a row. userId is not part of the key, and the table has no
   * unique constraint on it, so duplicate userId values are allowed.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(UserModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has four placeholders, one per data column, in the order bindToInsertStatement fills them at
    // start 0.
    return "INSERT INTO `user_info`(`userId`,`userAccount`,`headThumb`,`loginTime`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `user_info`(`id`,`userId`,`userAccount`,`headThumb`,`loginTime`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `user_info` SET `id`=?,`userId`=?,`userAccount`=?,`headThumb`=?,`loginTime`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes by id only, which bindToDeleteStatement fills at position 1.
    return "DELETE FROM `user_info` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Because of IF NOT EXISTS, running this on an existing database changes nothing. userId and
    // loginTime are stored as INTEGER.
    return "CREATE TABLE IF NOT EXISTS `user_info`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER, `userAccount` TEXT, `headThumb` TEXT, `loginTime` INTEGER)";
  }
}
