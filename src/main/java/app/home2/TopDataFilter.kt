package app.home2

import com.melvevel.model.TopData

/**
 * Returns true for entries whose status is false, so removeIf drops them.
 */
@JvmField
val TopDataFilter = { topData: TopData -> !topData.status }
