/*
 * Wraps a fixed SQL string and a set of table names as a SupportSQLiteQuery. It binds no
 * arguments, so any ? placeholders in the SQL are left unbound.
 */
package app.codec;

import android.arch.persistence.db.SupportSQLiteProgram;
import android.arch.persistence.db.SupportSQLiteQuery;

import java.util.Set;

public class SqlQuery implements SupportSQLiteQuery {

    private final String sql;
    private final Set<String> tables;

    public SqlQuery(String sql, Set<String> tables) {

        this.sql = sql;
        this.tables = tables;

    }


    @Override
    public final String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {

    }

    @Override
    public int getArgCount() {
        return 0;
    }

    /**
     * Returns the same set passed to the constructor, not a copy.
     */
    public final Set<String> getTables() {
        return tables;
    }
}
