/*
 * Builds the download screen's view binding by inflating fragment_download without a parent and
 * looking up its 13 required child views. Each lookup is cast to its expected widget type, so a
 * view of another type fails with ClassCastException. A view that is absent instead produces a
 * NullPointerException that names its resource ID. Implementing Function1 lets the object be
 * passed wherever a (LayoutInflater) -> FragmentDownloadBinding factory is expected.
 */
package app.status

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentDownloadBinding
import app.consent.AppUtils
import com.melvevel.R

object DownloadBindingInflater : Function1<LayoutInflater, FragmentDownloadBinding> {

    override operator fun invoke(p1: LayoutInflater): FragmentDownloadBinding {
        val v = p1.inflate(R.layout.fragment_download, null, false)
        // Each lookup can return null; all of them are checked together below before any view is
        // used.
        val btnAllow = AppUtils.findChildViewById(R.id.btn_allow, v) as CardView?
        val imgEmpty = AppUtils.findChildViewById(R.id.img_empty, v) as ImageView?
        val rvDownloaded = AppUtils.findChildViewById(R.id.rv_downloaded, v) as RecyclerView?
        val rvDownloading = AppUtils.findChildViewById(R.id.rv_downloading, v) as RecyclerView?
        val scroll = AppUtils.findChildViewById(R.id.scroll, v) as NestedScrollView?
        val tabDownloading = AppUtils.findChildViewById(R.id.tab_downloading, v) as TextView?
        val tagDownloaded = AppUtils.findChildViewById(R.id.tag_downloaded, v) as TextView?
        val txtAllow = AppUtils.findChildViewById(R.id.txt_allow, v) as TextView?
        val txtEmpty = AppUtils.findChildViewById(R.id.txt_empty, v) as TextView?
        val viewDownloaded = AppUtils.findChildViewById(R.id.view_downloaded, v) as LinearLayout?
        val viewDownloading = AppUtils.findChildViewById(R.id.view_downloading, v) as LinearLayout?
        val viewEmpty = AppUtils.findChildViewById(R.id.view_empty, v) as LinearLayout?
        val viewPermission = AppUtils.findChildViewById(R.id.view_permission, v) as LinearLayout?

        val missingId = when {
            // Only the first missing view, in this order, is reported. For example, if both scroll
            // and txt_allow are absent, the message names scroll.
            btnAllow == null -> R.id.btn_allow
            imgEmpty == null -> R.id.img_empty
            rvDownloaded == null -> R.id.rv_downloaded
            rvDownloading == null -> R.id.rv_downloading
            scroll == null -> R.id.scroll
            tabDownloading == null -> R.id.tab_downloading
            tagDownloaded == null -> R.id.tag_downloaded
            txtAllow == null -> R.id.txt_allow
            txtEmpty == null -> R.id.txt_empty
            viewDownloaded == null -> R.id.view_downloaded
            viewDownloading == null -> R.id.view_downloading
            viewEmpty == null -> R.id.view_empty
            viewPermission == null -> R.id.view_permission
            else -> null
        }

        if (missingId != null) {
            // getResourceName turns the numeric ID into its package:type/entry name so the
            // exception message is readable.
            val name = v.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $name")
        }

        // The root must be a ConstraintLayout, or this cast throws.
        return FragmentDownloadBinding(
            v as ConstraintLayout, btnAllow, rvDownloaded, rvDownloading,
            scroll, tabDownloading, tagDownloaded, txtAllow, viewDownloaded,
            viewDownloading, viewEmpty, viewPermission
        )
    }
}
