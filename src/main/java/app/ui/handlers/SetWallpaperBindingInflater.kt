/*
 * Inflates the wallpaper preview layout and binds it by hand into an ItemCardBinding. Views are
 * found recursively one after another, and the first null result stops the chain. The local id
 * then names that view in the NullPointerException thrown at the end.
 */
package app.ui.handlers

import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.consent.AppUtils
import com.melvevel.R
import app.binding.ItemCardBinding
import com.google.android.material.imageview.ShapeableImageView

object SetWallpaperBindingInflater : (LayoutInflater) -> ItemCardBinding {
   override fun invoke(inflater: LayoutInflater): ItemCardBinding {
      val view = inflater.inflate(R.layout.activity_set_wallpaper, null, false)
      // Updated before each lookup, so if btn_set were absent the error would show its resource
      // name, not btn_back's.
      var id = R.id.btn_back
      val btnBack = AppUtils.findViewByIdRecursive(R.id.btn_back, view) as ImageButton?
      if (btnBack != null) {
         id = R.id.btn_favorite
         val btnFavorite = AppUtils.findViewByIdRecursive(R.id.btn_favorite, view) as ImageButton?
         if (btnFavorite != null) {
            id = R.id.btn_set
            val btnSet = AppUtils.findViewByIdRecursive(R.id.btn_set, view) as CardView?
            if (btnSet != null) {
               id = R.id.img_thumbnail
               val imgThumbnail = AppUtils.findViewByIdRecursive(R.id.img_thumbnail, view) as ShapeableImageView?
               if (imgThumbnail != null) {
                  id = R.id.linearLayout
                  val linearLayout = AppUtils.findViewByIdRecursive(R.id.linearLayout, view) as LinearLayout?
                  if (linearLayout != null) {
                     id = R.id.txt_set
                     val txtSet = AppUtils.findViewByIdRecursive(R.id.txt_set, view) as TextView?
                     if (txtSet != null) {
                        // Reached only after all six lookups succeed. The root must be a
                        // ConstraintLayout or the cast throws.
                        return ItemCardBinding(
                           view as ConstraintLayout, btnBack, btnFavorite, btnSet, imgThumbnail, txtSet
                        )
                     }
                  }
               }
            }
         }
      }

      // getResourceName yields a readable package:type/name string for the error message.
      val resourceName = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
   }
}
