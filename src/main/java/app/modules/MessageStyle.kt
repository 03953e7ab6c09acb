/*
 * Holds an optional image and title and body text colours, each null unless passed to the
 * constructor.
 */
package app.modules

class MessageStyle (image : String? = null, titleTextColor : String? = null, bodyTextColor : String? = null){
    val image : String?
    val titleTextColor : String?
    val bodyTextColor : String?

    init {
        this.image = image
        this.titleTextColor = titleTextColor
        this.bodyTextColor = bodyTextColor
    }
}
