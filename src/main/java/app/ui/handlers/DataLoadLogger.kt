/*
 * Reports a loading message through AppUtils.reportTabValue, chosen by the kind fixed at
 * construction. Kinds 2, 3 and 4 report nothing, and kind 5 reports the trending view as loading.
 * Every other kind, including 0, 1 and 6 used by the companion instances, reports the main
 * activity as loading data. The companion keeps one prebuilt instance per kind so that callers
 * share them.
 */
package app.ui.handlers

import app.util.AppUtils

class DataLoadLogger(private val kind: Int) : () -> Unit {
                  override fun invoke() {
                      when(this.kind) {
                          2 -> {
                          }
                          3 -> {
                          }
                          4 -> {
                          }
                          5 -> {
                              AppUtils.reportTabValue("setupTrendingView", "loading...")
                          }
                          else -> {
                              AppUtils.reportTabValue("MainActivity", "loading data...")
                          }
                      }
                  }

                  companion object {
                      val loadDefault: DataLoadLogger = DataLoadLogger(6)
                      val loadMainInit: DataLoadLogger = DataLoadLogger(0)
                      val loadMainResume: DataLoadLogger = DataLoadLogger(1)
                      val loadMainRetry: DataLoadLogger = DataLoadLogger(2)
                      val loadMainOther: DataLoadLogger = DataLoadLogger(3)
                      val loadMainFallback: DataLoadLogger = DataLoadLogger(4)
                      val loadTrendingView: DataLoadLogger = DataLoadLogger(5)
                  }
              }
