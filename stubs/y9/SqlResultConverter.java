// Stand-in for ORMLite's field converter (renamed y9.SqlResultConverter): reads a value from a result row, converts a read value.
package y9;

import java.sql.SQLException;

public interface SqlResultConverter {
    Object read(SqlResultSet results) throws SQLException;

    Object convert(SqlResultSet results, Object value) throws SQLException;
}
