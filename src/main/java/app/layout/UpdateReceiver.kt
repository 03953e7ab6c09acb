package app.layout

/** Receives window-layout [Update]s. */
interface UpdateReceiver
