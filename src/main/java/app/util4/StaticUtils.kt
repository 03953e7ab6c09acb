/*
 * Declares a class whose private constructor blocks creating instances from outside it.
 */
package app.util4

class StaticUtils private constructor()
