package app.event

import theme.ThemeUpdateRequest

/** The app's one in-app event, [ThemeUpdateRequest], under the names some screens use. */
typealias MessageEvent = ThemeUpdateRequest
typealias AppEvent = ThemeUpdateRequest
