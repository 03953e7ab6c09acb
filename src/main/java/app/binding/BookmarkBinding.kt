package app.binding

/** The bookmark list screen's binding goes by this name too. */
typealias BookmarkBinding = ActivityBookmarkBinding
