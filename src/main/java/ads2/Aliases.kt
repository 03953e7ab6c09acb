package ads2

// InterstitialAdManager names its load listeners by role; the classes carry numbered names.
// Priority = One, Counter = Two, Fallback = Three; the preload ones are the plain listeners.
typealias GooglePriorityLoadCallback = GoogleInterstitialListenerOne
typealias GoogleCounterLoadCallback = GoogleInterstitialListenerTwo
typealias GoogleFallbackLoadCallback = GoogleInterstitialListenerThree
typealias GooglePreloadCallback = InterstitialLoadCallback
typealias GoogleDismissCallback = AdDismissHandler
typealias FacebookPriorityAdListener = FacebookInterstitialListenerOne
typealias FacebookCounterAdListener = FacebookInterstitialListenerTwo
typealias FacebookFallbackAdListener = FacebookInterstitialListenerThree
typealias FacebookPreloadListener = FacebookInterstitialListener
