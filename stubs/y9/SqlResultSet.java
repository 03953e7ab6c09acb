// Stand-in for ORMLite's DatabaseResults (renamed y9.SqlResultSet): a type only here.
package y9;

public interface SqlResultSet {
}
