package app.layout

/** A window-layout update handed to an [UpdateReceiver]. */
interface Update
