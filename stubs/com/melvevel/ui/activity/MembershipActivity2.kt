// Stand-in for the membership purchase screen (billing is not rebuilt): it says that no membership is active and unlocks nothing.
package com.melvevel.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melvevel.R

class MembershipActivity2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.membership_not_active) })
    }
}
