package sql

/** A plain SQL query for Room (androidx.sqlite's SimpleSQLiteQuery). */
typealias SqlQuery = androidx.sqlite.db.SimpleSQLiteQuery
