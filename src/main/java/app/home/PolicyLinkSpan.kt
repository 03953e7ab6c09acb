/*
 * Clickable text span for the onboarding screen that opens a stored link in another app. Type 0
 * reads the Privacy_Policy key and any other type reads Term_Condition, both with an empty
 * default. The parsed URI is then launched as an ACTION_VIEW intent from the fragment.
 */
package app.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import com.google.common.reflect.i_2

class PolicyLinkSpan(private val fragment: OnboardingFragment, private val type: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        when(type){
            0 ->{
                try {
                    val uri: Uri = Uri.parse(
                        i_2.n().getString(
                            "Privacy_Policy",
                            ""
                        ).toString()
                    )
                    val intents = Intent(Intent.ACTION_VIEW, uri)
                    fragment.startActivity(intents)
                } catch (exception: ActivityNotFoundException) {
                    Toast.makeText(fragment.requireContext(), "Activity not found!", Toast.LENGTH_LONG).show()
                }
            }
            else ->{
            // Same steps as type 0, reading the Term_Condition key instead.
            try {
                val uri: Uri = Uri.parse(
                    i_2.n().getString(
                        "Term_Condition",
                        ""
                    ).toString()
                )
                val intents = Intent(Intent.ACTION_VIEW, uri)
                fragment.startActivity(intents)
            } catch (exception: ActivityNotFoundException) {
                Toast.makeText(fragment.requireContext(), "Activity not found!", Toast.LENGTH_LONG).show()
            }
        }
        }
    }
}
