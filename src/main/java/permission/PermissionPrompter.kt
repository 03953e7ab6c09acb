package permission

/** The page host that shows the site permission prompt. */
typealias PermissionPrompter = browser.webview.WebPageChromeClient
