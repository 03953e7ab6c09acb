/*
 * Filters the search activity's suggested sites while the user types and toggles between two
 * views: scroll, the default content, and listOne, the filtered results. Only onTextChanged does
 * any work; the other two callbacks are empty.
 */
package app.ui.handlers

import app.binding.MainSearchBinding
import app.data.BrowseHistory
import app.util.AppUtils
import com.melvevel.ui.activity.SearchActivity

class SearchTextWatcher constructor(private val flag: kotlin.jvm.internal.Ref.BooleanRef, private val activity: SearchActivity, private val views: MainSearchBinding) : android.text.TextWatcher {
                  override fun afterTextChanged(s: android.text.Editable?) {
                  }

                  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int): Unit {
                  }

                  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int): Unit {
                      // Filtering runs only when the shared flag is true and private mode is off.
                      // Otherwise control falls through to show scroll and hide listOne.
                      if (this.flag.element) {
                          if (!AppUtils.cachedHelper!!.isPrivate) {
                              // An empty query or an empty suggestion list also shows scroll,
                              // rather than an empty results list.
                              if (this.activity.suggestedSites.isEmpty() || s.length == 0) {
                                  this.views.scroll.setVisibility(0)
                                  this.views.listOne.setVisibility(8)
                                  return
                              }
                              this.views.scroll.setVisibility(8)
                              this.views.listOne.setVisibility(0)
                              val query = s.toString()
                              val arrayList = java.util.ArrayList<BrowseHistory>()
                              for (element in this.activity.suggestedSites) {
                                  val site = element as BrowseHistory
                                  // The match is a case-sensitive substring test on the title or
                                  // the URL. For example, query "new" matches a URL "news.site"
                                  // but not a title "News".
                                  if (site.title.contains(query) || site.url.contains(query)) {
                                      arrayList.add(site)
                                  }
                              }
                              // A new list is built and submitted on each text change.
                              // trendingAdapter must be non-null here, or the !! assertion throws.
                              this.activity.trendingAdapter!!.submitList(arrayList)
                              return
                          }
                      }
                      this.views.scroll.setVisibility(0)
                      this.views.listOne.setVisibility(8)
                  }
              }
