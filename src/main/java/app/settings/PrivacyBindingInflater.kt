/*
 * Inflates the privacy layout and collects its required views into a SettingsBinding, failing
 * early when any of them is absent. Each lookup is nested inside the previous one's let, so a null
 * from findViewById stops the chain. missingId is updated before every lookup, so once the chain
 * stops it still holds the id that failed and the error message can name it.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.juky.squircleview.views.SquircleConstraintLayout
import com.melvevel.R
import app.binding.SettingsBinding
import app.binding.ShortPopupBinding
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Builds the privacy binding by hand. It can be passed wherever a (LayoutInflater) ->
 * SettingsBinding function is expected.
 */
object PrivacyBindingInflater: (LayoutInflater) -> SettingsBinding {
    /**
     * Returns only from the innermost block, which is reached when every lookup succeeds. Every
     * other path falls through to the throw at the end.
     */
    override fun invoke(p1: LayoutInflater): SettingsBinding {
        // The layout is inflated with no parent and is not attached, so the returned root stands
        // alone and whoever uses the binding must place it.
        val rootView = p1.inflate(R.layout.activity_privacy, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId: Int
        // Example: if bg_ad_switch is found but bg_data_switch is not, missingId has already been
        // set to R.id.bg_data_switch. The let body is then skipped, and the exception names that
        // resource.
        missingId = R.id.bg_ad_switch
        rootView.findViewById<SquircleConstraintLayout>(R.id.bg_ad_switch)?.let { bgAdSwitch ->
            missingId = R.id.bg_data_switch
            rootView.findViewById<SquircleConstraintLayout>(R.id.bg_data_switch)?.let { bgDataSwitch ->
                missingId = R.id.btn_ad_block
                rootView.findViewById<LinearLayout>(R.id.btn_ad_block)?.let { btnAdBlock ->
                    missingId = R.id.btn_cookies
                    rootView.findViewById<LinearLayout>(R.id.btn_cookies)?.let { btnCookies ->
                        missingId = R.id.btn_data_save
                        rootView.findViewById<LinearLayout>(R.id.btn_data_save)?.let { btnDataSave ->
                            missingId = R.id.btn_privacy
                            rootView.findViewById<TextView>(R.id.btn_privacy)?.let { btnPrivacy ->
                                missingId = R.id.btn_terms
                                rootView.findViewById<TextView>(R.id.btn_terms)?.let { btnTerms ->
                                    missingId = R.id.img_privacy
                                    rootView.findViewById<ImageButton>(R.id.img_privacy)?.let { imgPrivacy ->
                                        missingId = R.id.switch_block_pop
                                        rootView.findViewById<SwitchMaterial>(R.id.switch_block_pop)?.let { switchPop ->
                                            missingId = R.id.switch_safe_browse
                                            rootView.findViewById<SwitchMaterial>(R.id.switch_safe_browse)?.let { switchSafeBrowse ->
                                                missingId = R.id.toolbar
                                                rootView.findViewById<View>(R.id.toolbar)?.let { toolbarView ->
                                                    val toolbarBinding = ShortPopupBinding.bind(toolbarView)
                                                    missingId = R.id.txt_ad_block
                                                    // The txt_* lookups below are part of the same
                                                    // chain, so each of them must exist for the binding
                                                    // to be built.
                                                    rootView.findViewById<TextView>(R.id.txt_ad_block)?.let { txtAdBlock ->
                                                        missingId = R.id.txt_ad_switch
                                                        rootView.findViewById<TextView>(R.id.txt_ad_switch)?.let { txtAdSwitch ->
                                                            missingId = R.id.txt_cookies
                                                            rootView.findViewById<TextView>(R.id.txt_cookies)?.let { txtCookies ->
                                                                missingId = R.id.txt_data_switch
                                                                rootView.findViewById<TextView>(R.id.txt_data_switch)?.let { txtDataSwitch ->
                                                                    missingId = R.id.txt_enable
                                                                    rootView.findViewById<TextView>(R.id.txt_enable)?.let { txtEnable ->
                                                                        missingId = R.id.txt_enable_mess
                                                                        rootView.findViewById<TextView>(R.id.txt_enable_mess)?.let { txtEnableMess ->
                                                                            missingId = R.id.txt_save_data
                                                                            // The cast fails with ClassCastException unless the
                                                                            // layout's root is a ConstraintLayout. The arguments
                                                                            // are positional, so their order must match the
                                                                            // SettingsBinding constructor exactly.
                                                                            rootView.findViewById<TextView>(R.id.txt_save_data)?.let { txtSaveData ->
                                                                                return SettingsBinding(
                                                                                    rootView as ConstraintLayout,
                                                                                    bgAdSwitch,
                                                                                    bgDataSwitch,
                                                                                    btnAdBlock,
                                                                                    btnCookies,
                                                                                    btnDataSave,
                                                                                    btnPrivacy,
                                                                                    btnTerms,
                                                                                    imgPrivacy,
                                                                                    switchPop,
                                                                                    switchSafeBrowse,
                                                                                    toolbarBinding,
                                                                                    txtAdSwitch,
                                                                                    txtCookies,
                                                                                    txtDataSwitch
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
                    }
                }
            }
        }
        // Here missingId is always the id whose lookup returned null. It is turned into its full
        // resource name so the message is readable.
        val resourceName = rootView.resources.getResourceName(missingId)
        // A layout change that removes or renames any listed view therefore shows up as this
        // exception during inflation, not later as a null reference.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
