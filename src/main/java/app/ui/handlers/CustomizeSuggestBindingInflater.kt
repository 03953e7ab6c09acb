/*
 * Inflates the suggestion-settings layout and binds it by hand. Each required view is looked up
 * recursively in a fixed order, and a SettingsBinding4 is built only when every lookup succeeds.
 * The local id always holds the ID being looked up, so when any lookup returns null the nested ifs
 * fall through to the end, where that ID becomes a resource name in the thrown error. The toolbar
 * is not kept as a raw view but is wrapped in its own ShortPopupBinding.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.consent.AppUtils
import com.melvevel.R
import app.binding.SettingsBinding4
import app.binding.ShortPopupBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.switchmaterial.SwitchMaterial

object CustomizeSuggestBindingInflater : (LayoutInflater) -> SettingsBinding4 {
   override fun invoke(inflater: LayoutInflater): SettingsBinding4 {
      // With a null parent and attachToRoot false, no parent layout params are applied, and the
      // caller decides where the root goes.
      val view = inflater.inflate(R.layout.activity_customize_suggest, null, false)
      // Tracks the ID currently being searched and is reassigned just before each lookup. After a
      // failure it names the first missing view: for example, R.id.switch_history if every earlier
      // view was found but the history switch is absent.
      var id = R.id.btn_search_engine
      // Casting to a nullable type lets a missing view become null and reach the error path, while
      // a view of the wrong type would throw ClassCastException instead.
      val btnSearchEngine = AppUtils.findViewByIdRecursive(R.id.btn_search_engine, view) as LinearLayout?
      if (btnSearchEngine != null) {
         id = R.id.btn_search_widget
         val btnSearchWidget = AppUtils.findViewByIdRecursive(R.id.btn_search_widget, view) as LinearLayout?
         if (btnSearchWidget != null) {
            id = R.id.img_search_engine
            val imgSearchEngine = AppUtils.findViewByIdRecursive(R.id.img_search_engine, view) as ShapeableImageView?
            if (imgSearchEngine != null) {
               id = R.id.switch_autocomplete
               val switchAutocomplete = AppUtils.findViewByIdRecursive(R.id.switch_autocomplete, view) as SwitchMaterial?
               if (switchAutocomplete != null) {
                  id = R.id.switch_bookmarks
                  val switchBookmarks = AppUtils.findViewByIdRecursive(R.id.switch_bookmarks, view) as SwitchMaterial?
                  if (switchBookmarks != null) {
                     id = R.id.switch_copied_text
                     val switchCopiedText = AppUtils.findViewByIdRecursive(R.id.switch_copied_text, view) as SwitchMaterial?
                     if (switchCopiedText != null) {
                        id = R.id.switch_history
                        val switchHistory = AppUtils.findViewByIdRecursive(R.id.switch_history, view) as SwitchMaterial?
                        if (switchHistory != null) {
                           id = R.id.switch_mostvisit
                           val switchMostvisit = AppUtils.findViewByIdRecursive(R.id.switch_mostvisit, view) as SwitchMaterial?
                           if (switchMostvisit != null) {
                              id = R.id.switch_recent_search
                              val switchRecentSearch = AppUtils.findViewByIdRecursive(R.id.switch_recent_search, view) as SwitchMaterial?
                              if (switchRecentSearch != null) {
                                 id = R.id.switch_search_engine_suggest
                                 val switchSearchEngineSuggest = AppUtils.findViewByIdRecursive(R.id.switch_search_engine_suggest, view) as SwitchMaterial?
                                 if (switchSearchEngineSuggest != null) {
                                    id = R.id.switch_suggest_sites
                                    val switchSuggestSites = AppUtils.findViewByIdRecursive(R.id.switch_suggest_sites, view) as SwitchMaterial?
                                    if (switchSuggestSites != null) {
                                       id = R.id.switch_trending_search
                                       val switchTrendingSearch = AppUtils.findViewByIdRecursive(R.id.switch_trending_search, view) as SwitchMaterial?
                                       if (switchTrendingSearch != null) {
                                          id = R.id.toolbar
                                          // Left untyped because it is only handed to
                                          // ShortPopupBinding.bind, which builds the nested
                                          // binding that SettingsBinding4 stores.
                                          val toolbar = AppUtils.findViewByIdRecursive(R.id.toolbar, view)
                                          if (toolbar != null) {
                                             val toolbarBinding = ShortPopupBinding.bind(toolbar)
                                             id = R.id.txt_search_engine
                                             val txtSearchEngine = AppUtils.findViewByIdRecursive(R.id.txt_search_engine, view) as TextView?
                                             if (txtSearchEngine != null) {
                                                // Reached only when all fourteen lookups returned
                                                // non-null. The root is cast to ConstraintLayout, so
                                                // the layout's top element must be one. Arguments
                                                // are positional, so their order must follow the
                                                // constructor's parameters.
                                                return SettingsBinding4(
                                                   view as ConstraintLayout,
                                                   btnSearchEngine,
                                                   btnSearchWidget,
                                                   imgSearchEngine,
                                                   switchAutocomplete,
                                                   switchBookmarks,
                                                   switchCopiedText,
                                                   switchHistory,
                                                   switchMostvisit,
                                                   switchRecentSearch,
                                                   switchSearchEngineSuggest,
                                                   switchSuggestSites,
                                                   switchTrendingSearch,
                                                   toolbarBinding,
                                                   txtSearchEngine
                                                )
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Every failed branch ends up here, and getResourceName turns the numeric ID into its
      // package:type/name form so the message is readable.
      val resourceName = view.resources.getResourceName(id)
      // Throwing instead of returning null means callers never receive a partially bound screen.
      throw NullPointerException("Missing required view with ID: $resourceName")
   }
}
