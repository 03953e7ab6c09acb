/*
 * Three signing modes declared in the order DEFAULT, SIGNED, FIXED, which gives them ordinals 0 to
 * 2.
 */
package app.util3;

public enum SigningScheme {
  DEFAULT,
  SIGNED,
  FIXED
}
