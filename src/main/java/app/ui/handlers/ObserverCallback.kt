package app.ui.handlers

/** The same observer adapter as [FunctionObserver], under the name some callers use. */
typealias ObserverCallback<T> = FunctionObserver<T>
