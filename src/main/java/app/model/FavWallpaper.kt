/*
 * Immutable record whose data-class equality and hashing use all five fields.
 */
package app.model

data class FavWallpaper(
    val id: Long,
    val categoryId: Long,
    val image: String,
    val colors: String,
    val fromFile: Boolean
)
