package app.home

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.util.Locale

/**
 * Speed card of the home page. The values are the link bandwidths and the signal strength that
 * the system reports for the active network; with no network they read "0".
 */
class SpeedViewModel(application: Application) : AndroidViewModel(application) {
    /** Download bandwidth in Mb/s, as a number string. */
    val speedData = MutableLiveData<String>()
    /** Upload bandwidth in Mb/s, as a number string. */
    val statusData = MutableLiveData<String>()
    val downloadSpeed = MutableLiveData<String>()
    val uploadSpeed = MutableLiveData<String>()
    val signalLevel = MutableLiveData<String>()

    private fun capabilities(): NetworkCapabilities? {
        val manager = getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork ?: return null
        return manager.getNetworkCapabilities(network)
    }

    private fun mbps(kbps: Int?): String = String.format(Locale.US, "%.1f", (kbps ?: 0) / 1000.0)

    fun read() {
        loadFirstSample()
        loadSecondSample()
        loadThirdSample()
    }

    fun readSpeed() {
        speedData.value = mbps(capabilities()?.linkDownstreamBandwidthKbps)
    }

    fun readStatus() {
        statusData.value = mbps(capabilities()?.linkUpstreamBandwidthKbps)
    }

    fun loadFirstSample() {
        downloadSpeed.value = mbps(capabilities()?.linkDownstreamBandwidthKbps) + " Mb/s"
    }

    fun loadSecondSample() {
        uploadSpeed.value = mbps(capabilities()?.linkUpstreamBandwidthKbps) + " Mb/s"
    }

    fun loadThirdSample() {
        val strength = capabilities()?.signalStrength ?: NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED
        signalLevel.value = if (strength == NetworkCapabilities.SIGNAL_STRENGTH_UNSPECIFIED) "0" else "$strength dBm"
    }
}
