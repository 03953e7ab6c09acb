package app.viewmodel

/** The bookmark screens use the browser view model under this name. */
typealias BookmarkViewModel = BrowserViewModel
