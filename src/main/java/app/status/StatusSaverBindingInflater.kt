/*
 * Builds a FragmentStatusSaverBinding by hand from the fragment_status_saver layout, and
 * StatusSaverFragment passes it to its base class as the inflater function. Each required view is
 * looked up by ID through AppUtils.findViewByIdRecursive. If one is missing, inflation stops with
 * a NullPointerException naming that resource. The root is cast to LinearLayout, so any other root
 * type fails with a ClassCastException.
 */
package app.status

import android.view.LayoutInflater
import android.widget.LinearLayout
import app.consent.AppUtils
import com.melvevel.R
import com.melvevel.databinding.FragmentStatusSaverBinding

object StatusSaverBindingInflater : (LayoutInflater) -> FragmentStatusSaverBinding {
    override fun invoke(inflater: LayoutInflater): FragmentStatusSaverBinding {
        // With a null parent and attachToRoot false, the root comes back detached from any view
        // group.
        val root = inflater.inflate(R.layout.fragment_status_saver, null, false)
        // The cast to a nullable card lets a missing view fall through to the elvis branch. A view
        // of a different type throws ClassCastException here instead.
        val btnSaved = AppUtils.findViewByIdRecursive(R.id.btn_saved, root) as com.google.android.material.card.MaterialCardView?
            ?: run {
                val r = root.resources
                val name = r.getResourceName(R.id.btn_saved)
                throw NullPointerException("Missing required view with ID: $name")
            }
        val btnStatus = AppUtils.findViewByIdRecursive(R.id.btn_status, root) as com.google.android.material.card.MaterialCardView?
            ?: run {
                val r = root.resources
                val name = r.getResourceName(R.id.btn_status)
                throw NullPointerException("Missing required view with ID: $name")
            }
        val fragmentView = AppUtils.findViewByIdRecursive(R.id.fragment_view, root) as android.widget.FrameLayout?
            ?: run {
                val r = root.resources
                val name = r.getResourceName(R.id.fragment_view)
                throw NullPointerException("Missing required view with ID: $name")
            }
        val txtSaved = AppUtils.findViewByIdRecursive(R.id.txt_saved, root) as android.widget.TextView?
            ?: run {
                val r = root.resources
                val name = r.getResourceName(R.id.txt_saved)
                throw NullPointerException("Missing required view with ID: $name")
            }
        val txtStatus = AppUtils.findViewByIdRecursive(R.id.txt_status, root) as android.widget.TextView?
            ?: run {
                val r = root.resources
                val name = r.getResourceName(R.id.txt_status)
                throw NullPointerException("Missing required view with ID: $name")
            }
        return FragmentStatusSaverBinding(root as LinearLayout, btnSaved, btnStatus, fragmentView, txtSaved, txtStatus)
    }
}
