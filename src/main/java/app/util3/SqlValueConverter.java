/*
 * Default SqlResultConverter: read returns null, and both convert and convertAt return the given
 * object unchanged, ignoring the result set and the index. Subclasses override only the steps they
 * need.
 */
package app.util3;

import java.sql.SQLException;
import y9.SqlResultConverter;
import y9.SqlResultSet;

public abstract class SqlValueConverter implements SqlResultConverter {
    @Override
    public Object read(SqlResultSet sqlResultSet) throws SQLException {
        return null;
    }

    @Override
    public Object convert(SqlResultSet sqlResultSet, Object object) throws SQLException {
        return object;
    }

    public Object convertAt(SqlResultSet sqlResultSet, Object object, int n) throws SQLException {
        return object;
    }
}
