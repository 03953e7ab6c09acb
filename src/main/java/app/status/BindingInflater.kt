package app.status

import com.melvevel.R

/**
 * Inflates the downloader layout and binds its required views. Before each lookup, currentId is
 * set to that id, so a failure can name the missing view.
 */
object BindingInflater : (android.view.LayoutInflater) -> app.binding.FragmentVideoDownloaderBinding {

    override fun invoke(inflater: android.view.LayoutInflater): app.binding.FragmentVideoDownloaderBinding {
        // No parent is passed, so the root is inflated without parent layout params.
        val view = inflater.inflate(R.layout.fragment_video_downloader, null, false)

        var currentId = R.id.btn_allow
        var btnAllow = view.findViewById<androidx.cardview.widget.CardView>(currentId)

        if (btnAllow != null) {
            currentId = R.id.btn_download
            var btnDownload = view.findViewById<androidx.cardview.widget.CardView>(currentId)

            if (btnDownload != null) {
                currentId = R.id.btn_select_file
                var btnSelectFile = view.findViewById<android.widget.LinearLayout>(currentId)

                if (btnSelectFile != null) {
                    currentId = R.id.input_link
                    var inputLink = view.findViewById<android.widget.EditText>(currentId)

                    if (inputLink != null) {
                        currentId = R.id.txt_allow
                        var txtAllow = view.findViewById<android.widget.TextView>(currentId)

                        if (txtAllow != null) {
                            currentId = R.id.txt_download
                            var txtDownload = view.findViewById<android.widget.TextView>(currentId)

                            if (txtDownload != null) {
                                currentId = R.id.txt_path
                                var txtPath = view.findViewById<android.widget.TextView>(currentId)

                                if (txtPath != null) {
                                    currentId = R.id.view_permission
                                    var permissionView = view.findViewById<android.widget.LinearLayout>(currentId)

                                    if (permissionView != null) {
                                        // The cast requires the layout's top element to be a
                                        // ConstraintLayout. Any other root throws
                                        // ClassCastException here.
                                        return app.binding.FragmentVideoDownloaderBinding(
                                            view as androidx.constraintlayout.widget.ConstraintLayout,
                                            btnAllow,
                                            btnDownload,
                                            btnSelectFile,
                                            inputLink,
                                            txtAllow,
                                            txtDownload,
                                            txtPath,
                                            permissionView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. currentId still holds that id, so a missing
        // txt_path is reported as its resource name, e.g. "...:id/txt_path".
        val variableName = view.resources.getResourceName(currentId)
        throw NullPointerException("Missing required view with ID: " + variableName)
    }
}
