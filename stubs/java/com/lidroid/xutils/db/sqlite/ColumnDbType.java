// Stand-in for xUtils 2 (com.lidroid.xutils), written for this project.
package com.lidroid.xutils.db.sqlite;

/** SQLite column affinities used by DbUtils' tables. */
public enum ColumnDbType {
    INTEGER, REAL, TEXT
}
