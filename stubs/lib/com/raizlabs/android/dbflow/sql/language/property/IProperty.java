// Stand-in for DBFlow (com.raizlabs.android.dbflow): a column usable in ORDER BY.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    String getQuery();
}
