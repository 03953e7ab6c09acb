/*
 * Builds a bottom-sheet menu from a grid of cards and the exit action passed to its constructor.
 * When its view is created, it inflates the grid, then sets the icon tint and "enabled"/"disabled"
 * title for four toggle rows. Three of those rows read boolean keys through i_2.n(); the fourth
 * reads the privateMode field. It then attaches click listeners to the cards. All state is read
 * once, at view creation, so later changes show only when the view is created again.
 */
package app.menu

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.GridCardsBinding
import app.ui.handlers.ClickDispatcher
import app.ui.handlers.ResultCallback
import app.viewmodel.BrowserViewModel
import com.melvevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.common.reflect.i_2
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

/**
 * onExitClick is kept as a public JVM field and runs only when closeApp is called.
 */
public class MenuSheet(@JvmField public val onExitClick: () -> Unit) : BottomSheetDialogFragment() {
   private lateinit var dialogBinding: GridCardsBinding

   var settingsHolder: BrowserViewModel? = null
   /**
    * The !! makes any read throw NullPointerException while settingsHolder is still null, so
    * callers must assign settingsHolder first.
    */
   val dbViewModel: BrowserViewModel get() = settingsHolder!!

   /** True when the sheet was opened from the browser screen. */
   var dismissed: Boolean = false
   /**
    * This is read only in onCreateView, so it must be set before the view is created; changing it
    * later does not retint the private-mode card.
    */
   public var privateMode: Boolean = false

   fun closeApp() {
      onExitClick()
   }

   public override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
   ): View {
      // getDialog() can be null at this point, so the soft-input mode is applied only when a
      // window exists.
      val window = this.getDialog()?.getWindow()
      if (window != null) {
         window.setSoftInputMode(0)
      }

      // The layout is inflated with no parent and attachToParent false; the fragment attaches the
      // returned root itself.
      val binding = GridCardsBinding.inflate(this.getLayoutInflater(), null as ViewGroup?, false)
      this.dialogBinding = binding

      // Enabled options are tinted with the user's primary colour, disabled ones with the text colour.
      val darkText: String
      if (i_2.n().getBoolean("night_mode", false)) {
         // Color.parseColor throws on a malformed stored string; the catch then leaves the icon's
         // tint unchanged, but the title still reads "enabled".
         try {
            binding.iconB.setColorFilter(Color.parseColor(i_2.n().getString("color_primary", "#8F27C9").toString()))
         } catch (e: Exception) {
            e.printStackTrace()
         }
         darkText = this.getString(R.string.enabled)
      } else {
         binding.iconB.setColorFilter(
            this.getResources().getColor(R.color.color_text_primary, this.requireActivity().getTheme())
         )
         darkText = this.getString(R.string.disabled)
      }
      binding.titleB.setText(darkText)

      // The launcher is created here and passed, together with the binding, to card C's
      // ClickDispatcher; no other card receives a launcher.
      val launcher = this.registerForActivityResult(StartActivityForResult(), ResultCallback(1))
      binding.cardC.setOnClickListener(ClickDispatcher(this, launcher, 5, binding))

      val adBlockText: String
      if (i_2.n().getBoolean("ad_block_enable", false)) {
         try {
            binding.iconA.setColorFilter(Color.parseColor(i_2.n().getString("color_primary", "#8F27C9").toString()))
         } catch (e: Exception) {
            e.printStackTrace()
         }
         adBlockText = this.getString(R.string.enabled)
      } else {
         binding.iconA.setColorFilter(
            this.getResources().getColor(R.color.color_text_primary, this.requireActivity().getTheme())
         )
         adBlockText = this.getString(R.string.disabled)
      }
      binding.titleA.setText(adBlockText)

      val dataSaverText: String
      if (i_2.n().getBoolean("save_data", false)) {
         try {
            binding.iconC.setColorFilter(Color.parseColor(i_2.n().getString("color_primary", "#8F27C9").toString()))
         } catch (e: Exception) {
            e.printStackTrace()
         }
         dataSaverText = this.getString(R.string.enabled)
      } else {
         binding.iconC.setColorFilter(
            this.getResources().getColor(R.color.color_text_primary, this.requireActivity().getTheme())
         )
         dataSaverText = this.getString(R.string.disabled)
      }
      binding.titleC.setText(dataSaverText)

      val privateText: String
      // Unlike the three rows above, this row's state comes from the privateMode field, not from
      // i_2.n().
      if (this.privateMode) {
         try {
            binding.iconD.setColorFilter(Color.parseColor(i_2.n().getString("color_primary", "#8F27C9").toString()))
         } catch (e: Exception) {
            e.printStackTrace()
         }
         privateText = this.getString(R.string.enabled)
      } else {
         binding.iconD.setColorFilter(
            this.getResources().getColor(R.color.color_text_primary, this.requireActivity().getTheme())
         )
         privateText = this.getString(R.string.disabled)
      }
      binding.titleD.setText(privateText)

      // Each remaining card gets its own MenuClickListener that holds this sheet and a distinct
      // code from 0 to 10; card C is wired separately above.
      binding.cardA.setOnClickListener(MenuClickListener(this, 3))
      binding.cardD.setOnClickListener(MenuClickListener(this, 4))
      binding.cardK.setOnClickListener(MenuClickListener(this, 5))
      binding.cardL.setOnClickListener(MenuClickListener(this, 6))
      binding.cardG.setOnClickListener(MenuClickListener(this, 7))
      binding.cardE.setOnClickListener(MenuClickListener(this, 8))
      binding.cardB.setOnClickListener(MenuClickListener(this, 9))
      binding.cardJ.setOnClickListener(MenuClickListener(this, 10))
      binding.cardI.setOnClickListener(MenuClickListener(this, 0))
      binding.cardH.setOnClickListener(MenuClickListener(this, 1))
      binding.cardF.setOnClickListener(MenuClickListener(this, 2))

      // This returns the same root stored in dialogBinding, so the binding stays reachable after
      // this method returns.
      return this.dialogBinding.root
   }
}
