/*
 * Inflates the browse layout through data binding into a WebBrowserBaseBinding, exposed as a
 * function object.
 */
package app.ui.handlers

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.WebBrowserBaseBinding
import com.melvevel.R

object BrowseBindingInflater : (LayoutInflater) -> WebBrowserBaseBinding {
    override fun invoke(inflater: LayoutInflater): WebBrowserBaseBinding {
           // A null parent with attach set to false leaves the root view unattached, so the caller
           // decides where it goes.
           return DataBindingUtil.inflate(inflater, R.layout.activity_browse, null, false)
    }
}
