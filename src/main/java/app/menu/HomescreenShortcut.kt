/*
 * Pins a home-screen shortcut for a web address. addToHomescreen first checks that pinning is
 * supported, then loads the site's favicon with Glide as a bitmap. On either success or failure it
 * hands an icon to pinShortcut, which builds the view intent and the shortcut and asks the
 * launcher to pin it.
 */
package app.menu

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melvevel.R
import com.melvevel.ui.activity.MainActivity

/**
 * Pins a home-screen shortcut that opens url in the app (MainActivity routes an incoming link to
 * the browser). The icon is the site's favicon under baseUrl, or the app icon when it can't be
 * loaded.
 */
fun addToHomescreen(dialog: AddHomescreenDialog, url: String, name: String, baseUrl: String) {
    // Using the application context ties the Glide load to the application instead of the dialog's
    // lifecycle.
    val context = dialog.requireContext().applicationContext
    if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
        Toast.makeText(context, R.string.adding_shortcuts_is_not_supported_on_this_device, Toast.LENGTH_SHORT).show()
        return
    }
    Glide.with(context).asBitmap().load("$baseUrl/favicon.ico").into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            pinShortcut(context, url, name, IconCompat.createWithBitmap(resource))
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            pinShortcut(context, url, name, IconCompat.createWithResource(context, R.mipmap.ic_launcher))
        }

        // Nothing is held to clear, because the bitmap is used only inside onResourceReady.
        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}

private fun pinShortcut(context: Context, url: String, name: String, icon: IconCompat) {
    val intent = Intent(context, MainActivity::class.java)
        .setAction(Intent.ACTION_VIEW)
        .setData(Uri.parse(url))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // An empty name falls back to the address as the label.
    val label = name.ifEmpty { url }
    // The address doubles as the shortcut id, so the same url always maps to the same id.
    val shortcut = ShortcutInfoCompat.Builder(context, url)
        .setShortLabel(label)
        .setIcon(icon)
        .setIntent(intent)
        .build()
    // The toast shows when the pin request is accepted, not after the user confirms it.
    if (ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)) {
        Toast.makeText(context, R.string.shortcut_added_to_home_screen, Toast.LENGTH_SHORT).show()
    }
}
