package app.subscriber

/** A subscriber to session changes, registered with its [app.session.Dependency]. */
interface AllowClickListener
