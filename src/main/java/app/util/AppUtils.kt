/*
 * Gathers app-wide helpers in one object: view fade and scale animations, keyboard and clipboard
 * control, URL parsing, size formatting, Content-Disposition filename parsing, wallpaper rotation
 * and file snapshots. Most helpers are Kotlin extensions, and the wrappers at the top let other
 * code call them as AppUtils.x(arg). The current tab is kept in one shared mutable field that can
 * be reached under two names. refreshDailyWallpaper reads and writes the app preferences and posts
 * a sticky theme event on the default EventBus.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import com.melvevel.AppLifeCycle
import com.melvevel.R

import app.data.BrowseTabs
import app.extensions.setBackgroundColor
import app.util3.CommonUtils.putPreferenceValue
import app.ui.handlers.DataLoadLogger
import theme.ThemeUpdateRequest

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus

object AppUtils {
    /**
     * Backing store for currentSettings, so writing either name changes what both return.
     */
    var cachedHelper: BrowseTabs? = null
    /** The current tab: callers read and set it under this name too. */
    var currentSettings: BrowseTabs? get() = cachedHelper; set(value) { cachedHelper = value }

    // Static forms of the extensions below, as callers write them: AppUtils.x(arg).
    @JvmName("animateViewInOf") fun animateViewIn(view: View) = view.animateViewIn()
    /**
     * Wrapping the listener as { listener() } turns a () -> Any? into the () -> Unit the extension
     * takes. This overload takes the listener first, so its JVM signature differs from the
     * extension's and it needs no JvmName.
     */
    fun animateViewOut(listener: () -> Any?, view: View) = view.animateViewOut { listener() }
    /**
     * This wrapper has the same argument order as the extension View.animateViewOut, so without
     * the JvmName both would compile to one JVM signature and clash.
     */
    @JvmName("animateViewOutOf") fun animateViewOut(view: View, listener: () -> Any?) = view.animateViewOut { listener() }
    fun fadeOutThen(listener: () -> Any?, view: LinearLayout) = view.fadeOutThen { listener() }
    @JvmName("removeActivityTransitionOf") fun removeActivityTransition(activity: Activity) = activity.removeActivityTransition()
    @JvmName("setKeyboardVisibleOf") fun setKeyboardVisible(editText: EditText, hide: Boolean) = editText.setKeyboardVisible(hide)
    /**
     * Another name for setKeyboardVisible: hide = true hides the keyboard, and false shows it.
     */
    fun closeKeyboard(editText: EditText, hide: Boolean) = editText.setKeyboardVisible(hide)
    @JvmName("extractDomainOf") fun extractDomain(url: String) = url.extractDomain()
    @JvmName("extractHostOf") fun extractHost(url: String) = url.extractHost()
    @JvmName("isWebUrlOf") fun isWebUrl(url: String) = url.isWebUrl()
    @JvmName("buildFaviconUrlOf") fun buildFaviconUrl(url: String) = url.buildFaviconUrl()
    /**
     * Gives the same result as buildFaviconUrl under a second name.
     */
    fun getFaviconUrl(url: String) = url.buildFaviconUrl()
    @JvmName("parseFileNameOf") fun parseFileName(contentDisposition: String) = contentDisposition.parseFileName()

    fun log(tag: String, msg: String) { Log.d(tag, msg) }
    /**
     * All theme messages go under one fixed log tag, with the caller's tag as a prefix, so they
     * can be filtered together.
     */
    fun logDebugTheme(tag: String, value: String?) { Log.d("--theme--", "$tag: $value") }

    /** The copied text in URL-encoded form, or "" when it can't be encoded. */
    fun getEncodedText(text: String): String = try { URLEncoder.encode(text, "UTF-8") } catch (e: Exception) { "" }

    /** A site address as a full URL: "https://" is put before an address that has no scheme; null for a blank one. */
    fun changeUrl(url: String?): String? =
        if (url.isNullOrBlank()) null else if (url.contains("://")) url else "https://$url"

    /**
     * Returns true only when the active network reports the internet capability; no active network
     * or no capabilities gives false. The capability means the network claims internet access, not
     * that a connection was tested.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
    /**
     * Pops the view in: it is made visible at half size and fully transparent, then grows to full
     * size and opacity over 100 ms.
     */
    fun View.animateViewIn() {
        visibility = View.VISIBLE
        alpha = 0f
        scaleX = 0.5f
        scaleY = 0.5f
        animate()
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(100)
            .start()
    }

    /**
     * Reverses animateViewIn by shrinking to half size and fading out over 100 ms. When the
     * animation ends, a ViewHideRunnable built with this view, the listener and the value 1 runs.
     */
    fun View.animateViewOut(listener: () -> Unit) {
        animate()
            .alpha(0f)
            .scaleX(0.5f)
            .scaleY(0.5f)
            .setDuration(100)
            .withEndAction(ViewHideRunnable(this, listener, 1))
            .start()
    }

    /**
     * Gives a short size label with two decimals and a one-letter 1024-based unit. 1536 gives kilo
     * 1.5 with mega below 1, so "1.50K"; 500 gives kilo of about 0.49, so "500Byte". Zero or
     * negative sizes give "0K". String.format uses the device locale, so the decimal separator
     * follows it.
     */
    @SuppressLint("DefaultLocale")
    fun formatCompactSize(size: Long): String {

        if (size > 0) {
            val kilo: Double = size.toDouble() / 1024

            val mega = kilo / 1024;
            val giga = mega / 1024;
            val tera = giga / 1024;
            val format = "%.2f"
            if (kilo < 1 && kilo > 0) return "${size}Byte"
            if (mega < 1) return String.format(format, kilo) + "K"
            if (giga < 1) return String.format(format, mega) + "M"
            if (tera < 1) return String.format(format, giga) + "G"
            return String.format(format, tera) + "T"
        }
        return "0K"
    }

    /**
     * Labels a size with the largest 1024-based unit it reaches: 1536 gives "1.50 KB", 3221225472
     * gives "3.00 GB" and 512 gives "512 B". Negative sizes fall through to bytes.
     */
    @SuppressLint("DefaultLocale")
    fun formatFileSize(size: Long): String {
        val kilobyte = 1024 // Using 1024 for KB
        val megabyte = kilobyte * 1024 // 1 MB = 1024 KB
        // gigabyte is 1073741824, which still fits in an Int; size is a Long, so the comparisons
        // widen it.
        val gigabyte = megabyte * 1024 // 1 GB = 1024 MB

        return when {
            size >= gigabyte -> "%.2f GB".format(size.toDouble() / gigabyte)
            size >= megabyte -> "%.2f MB".format(size.toDouble() / megabyte)
            size >= kilobyte -> "%.2f KB".format(size.toDouble() / kilobyte)
            else -> "$size B"
        }
    }

    /**
     * Turns off the open animation for this activity. From Android 14 the per-activity override
     * call is used; older versions use the pending-transition call with no animations.
     */
    fun Activity.removeActivityTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
        else
            overridePendingTransition(0, 0)
    }

    /**
     * Copies the text as plain clip data and shows a short toast. The toast says "URL copied" when
     * the whole text matches the web URL pattern, else "Text copied".
     */
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
        if (text.isWebUrl())
            Toast.makeText(context, "URL copied", Toast.LENGTH_SHORT).show()
        else
            Toast.makeText(context, "Text copied", Toast.LENGTH_SHORT).show()
    }

    /**
     * hide = true hides the cursor, drops focus and closes the soft keyboard for this window;
     * false brings the cursor back, takes focus and asks for the keyboard. Focus is requested
     * first because showSoftInput acts on the focused view.
     */
    fun EditText.setKeyboardVisible(
        hide: Boolean
    ) {
        isCursorVisible = !hide
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (hide) {
            clearFocus()
            imm.hideSoftInputFromWindow(windowToken, 0)
        } else {
            this.requestFocus()
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun String.extractDomain(): String {
        return try {
            URL(this).host.removePrefix("www.")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Builds the Google favicon service address for this site at 256 px. The input is lowercased
     * and its spaces removed, but it is not URL-encoded, so characters such as "&" go into the
     * query as they are.
     */
    fun String.buildFaviconUrl(): String {
        return "https://www.google.com/s2/favicons?sz=256&domain_url=${
            this
                .lowercase(Locale.getDefault())
                .replace(" ", "")
        }"
    }

    fun String.extractHost(): String {
        return try {
            Uri.parse(this).host ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Matches the whole string against Android's WEB_URL pattern, so a URL with other text around
     * it does not match.
     */
    fun String.isWebUrl() = android.util.Patterns.WEB_URL.matcher(this)
        .matches()

    /**
     * Fades this layout to transparent over 500 ms, then runs a ViewHideRunnable built with the
     * layout, the listener and the value 0.
     */
    fun LinearLayout.fadeOutThen(listener: () -> Unit) {
        this.animate()
            .alpha(0f)
            .setDuration(500)
            .withEndAction(
                ViewHideRunnable(this, listener, 0)
            )
            .start()
    }

    /**
     * Builds a dialog without showing it. Back presses and outside taps can't cancel it, and it
     * shows R.layout.dialog_loading on a transparent window that is full width with wrapped
     * height. The no-title feature is requested before setContentView because window features
     * can't be requested once content is set.
     */
    fun createLoadingDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundColor(Color.TRANSPARENT)
        // The layout is inflated with a null parent, so its root layout parameters are not
        // applied; setLayout below sizes the window instead.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        dialog.setContentView(dialogView)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    /**
     * Generic binary MIME types, which carry no hint about the real file type.
     */
    val OCTET_STREAM_TYPES: Array<String> = arrayOf(
        "application/octet-stream",
        "binary/octet-stream",
        "application/unknown",
    )

    /**
     * Matches a disposition type and a filename. The filename is either quoted with backslash
     * escapes, with its inner text in group 3, or unquoted up to the next semicolon in group 2. An
     * optional filename* may follow, with its charset in group 4 and its encoded value in group 5.
     */
    val CONTENT_DISPOSITION_PATTERN: Pattern = Pattern.compile(
        "(inline|attachment)\\s*;\\s*filename\\s*=\\s*(\"((?:\\\\.|[^\"\\\\])*)\"|[^;]*)"
                + "\\s*(?:;\\s*filename\\*\\s*=\\s*(utf-8|iso-8859-1)'[^']*'(\\S*))?",
        Pattern.CASE_INSENSITIVE
    )
    /**
     * Matches a header that carries only the extended filename* parameter, with the charset in
     * group 2 and the encoded value in group 3.
     */
    val CONTENT_DISPOSITION_EXT_PATTERN: Pattern = Pattern.compile(
        "(inline|attachment)\\s*;\\s*filename\\*\\s*=\\s*(utf-8|iso-8859-1)'[^']*'(\\S*)",
        Pattern.CASE_INSENSITIVE,
    )
    /**
     * Each match is one token: a percent escape of two hex digits, or one allowed literal
     * character. The decoder skips characters outside the class.
     */
    val ENCODING_TOKEN_PATTERN: Pattern = Pattern.compile(
        "%[0-9a-f]{2}|[0-9a-z!#\$&+-.^_`|~]",
        Pattern.CASE_INSENSITIVE,
    )

    /**
     * Returns the filename from a Content-Disposition value, or null when nothing matches; an
     * extended filename* wins over the plain one. For attachment; filename="a\"b.txt", group 3 is
     * a\"b.txt and the escape pass gives a"b.txt. For attachment; filename=report.pdf, group 3 is
     * null and group 2, "report.pdf", is returned.
     */
    @Throws(UnsupportedEncodingException::class)
    fun String.parseFileName(): String? {
        val matcher = CONTENT_DISPOSITION_PATTERN.matcher(this)
        return if (matcher.find()) {
            // Despite the local names, group 5 holds the encoded value and group 4 holds the
            // charset, which matches the (encoded, encoding) order of percentDecode.
            val encoding = matcher.group(5)
            val encodedName = matcher.group(4)
            if (encoding != null && encodedName != null) {
                // Extended filename* parameter.
                percentDecode(encoding, encodedName)
            } else {
                // Fallback to plain ASCII or unquoted form, with escape processing.
                val plainName = matcher.group(3)
                if (plainName != null) {
                    plainName.replace("\\\\(.)".toRegex(), "$1")
                } else matcher.group(2)
            }
        } else {
            null
        }
    }


    /**
     * Turns each escape into one byte and each allowed character into its code, then decodes the
     * bytes with the given charset. In UTF-8, "a%20b" becomes "a b" and "%C3%A9" becomes "é". An
     * unknown charset name throws UnsupportedEncodingException.
     */
    @Throws(UnsupportedEncodingException::class)
    fun percentDecode(encoded: String, encoding: String): String {
        val matcher: Matcher = ENCODING_TOKEN_PATTERN.matcher(encoded)
        val outputStream = ByteArrayOutputStream()
        while (matcher.find()) {
            val token = matcher.group()
            if (token.contains("%")) {
                outputStream.write(token.substring(1).toInt(16))
            } else {
                // Only characters matched by the token pattern get here, and all of them are
                // ASCII, so each code fits in one byte.
                outputStream.write(token.toCharArray()[0].code)
            }
        }
        return outputStream.toString(encoding)
    }


    /**
     * Gives one 100 ms buzz at default strength, and does nothing on devices with no vibrator.
     */
    fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * A color counts as light when its weighted brightness is over 128 on a 0 to 255 scale, with
     * green weighted most. White gives 255 and pure green about 182, so both are light; pure red
     * gives about 54, so it is dark. Alpha is ignored.
     */
    fun isLightColor(color: Int): Boolean {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val luminance = (0.2126 * red + 0.7152 * green + 0.0722 * blue)
        return luminance.toInt() > 128
    }

    /**
     * Creates an empty, uniquely named file in the app's external Pictures folder. The name is
     * JPEG_ plus the current time and an underscore, then a part generated by createTempFile, then
     * ".jpg". If the external folder is unavailable, getExternalFilesDir returns null and
     * createTempFile uses the system temp directory.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = AppLifeCycle.instance.applicationContext.getExternalFilesDir(
            Environment.DIRECTORY_PICTURES
        )
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }

    fun reportTabValue(tab:String,value:String){
    }

    /**
     * Returns filesDir/folder and creates it with any missing parents, so a nested name such as
     * "Wallpaper/Nature" works.
     */
    fun getFilesSubdir(context: Context, folder: String): File {
        val dir = File(context.filesDir, folder)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * Swaps in a random wallpaper from the chosen category at most once per calendar day. A blank
     * category, a missing folder or an empty folder leaves everything unchanged.
     */
    fun refreshDailyWallpaper(context: Context) {
        val preferences = AppLifeCycle.appPreferences
        if (preferences.getString(
                "daily_wallpaper_category_name",
                ""
            ).toString().isNotEmpty()
        ) {
            val root = getFilesSubdir(
                context,
                "Wallpaper" + File.separator + preferences.getString(
                    "daily_wallpaper_category_name",
                    ""
                )
            )
            val dir = File(root.absolutePath)
            if (dir.exists() && dir.isDirectory) {
                val files = dir.listFiles()
                if (files.isNullOrEmpty())
                    return
                // The stored time defaults to 0, the epoch, so on the first run its date differs
                // from today and a wallpaper is picked at once. Days are compared as yyyyMMdd
                // strings in the device time zone.
                val lastChangeTime = preferences.getLong("current_day", 0L);
                val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val isSameDay = format.format(lastChangeTime)
                    .toString() == format.format(System.currentTimeMillis()).toString()
                // Today is stored first, so a later call on the same day finds isSameDay true and
                // does nothing.
                if (!isSameDay) {
                    preferences.edit().putLong("current_day", System.currentTimeMillis()).apply()
                }
                if (!isSameDay) {
                    val randomWallpaper =
                        dir.listFiles().random().absolutePath
                    // The wallpaper path and a white theme color are saved, then a sticky event is
                    // posted so that subscribers registering later still get the latest update.
                    putPreferenceValue(
                        preferences,
                        "wallpaper",
                        randomWallpaper
                    )
                    putPreferenceValue(
                        preferences,
                        "wallpaper_theme_color",
                        "#FFFFFF"
                    )
                    EventBus.getDefault().postSticky(
                        ThemeUpdateRequest(null, "wallpaper_update")
                    )
                }
            }
        }
    }


    /**
     * Renders the view into filesDir/Tabs/<current millis>.jpg at full JPEG quality and returns
     * that file, after deleting the file at oldPath if one exists. It returns null if the file
     * can't be opened or if compressing fails with an IOException. Any other throwable closes the
     * stream and is passed on.
     */
    @Throws(IOException::class)
    fun saveViewSnapshot(context: Context, view: View, oldPath: String): File? {
        val oldFile = File(oldPath)
        if (oldFile.exists()) {
            oldFile.delete()
        }
        // The drawing cache is copied with createBitmap before the cache is turned off, because
        // turning it off releases the cached bitmap.
        view.isDrawingCacheEnabled = true;
        val bitmap = Bitmap.createBitmap(view.drawingCache);
        view.isDrawingCacheEnabled = false
        // Scales the bitmap to the view's width and height, so the saved image matches the view's
        // laid-out size.
        val mBitmap = Bitmap.createScaledBitmap(bitmap, view.width, view.height, true)
        val dir = getFilesSubdir(context, "Tabs")
        dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}.jpg")
        val fOut: FileOutputStream = try {
            FileOutputStream(file)
        } catch (e: IOException) {
            e.printStackTrace();
            return null;
        }
        try {
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
            fOut.flush()
        } catch (e: IOException) {
            e.printStackTrace();
            fOut.close()
            return null
        } catch (e: Throwable) {
            fOut.close()
            throw e
        }
        fOut.close()
        return file;
    }
}
