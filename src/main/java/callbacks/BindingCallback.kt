package callbacks

import app.binding.ActivityEditBookmarkBinding

/** Receives a folder's name and shows it as the bookmark's parent folder. */
class BindingCallback(val binding: Any?, val kind: Int) : (String?) -> Unit {
    override fun invoke(title: String?) {
        (binding as ActivityEditBookmarkBinding).cardChildRowTitle.text = title
    }
}
