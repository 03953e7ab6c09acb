// Stand-in for an obfuscated library verification mode (specs.CheckMode): how a failed check is reported.
package specs;

public enum CheckMode {
    STRICT, LOG, QUIET
}
