package app.viewmodel

import android.app.Application
import android.content.Context
import android.net.TrafficStats
import android.net.wifi.WifiManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The home page's speed card: the device's current download and upload rates (in Mb/s, measured
 * from the traffic counters over one second) and the Wi-Fi signal strength.
 */
class SpeedViewModel(application: Application) : AndroidViewModel(application) {
    val speedData = MutableLiveData<String>()
    val statusData = MutableLiveData<String>()
    val downloadSpeed = MutableLiveData<String>()
    val uploadSpeed = MutableLiveData<String>()
    val signalLevel = MutableLiveData<String>()

    /** Card values: download rate into speedData. */
    fun readSpeed() = sample(TrafficStats::getTotalRxBytes, speedData)

    /** Card values: upload rate into statusData. */
    fun readStatus() = sample(TrafficStats::getTotalTxBytes, statusData)

    /** Card values: the Wi-Fi signal into signalLevel. */
    fun read() = loadThirdSample()

    fun loadFirstSample() = sample(TrafficStats::getTotalRxBytes, downloadSpeed)

    fun loadSecondSample() = sample(TrafficStats::getTotalTxBytes, uploadSpeed)

    fun loadThirdSample() {
        viewModelScope.launch(Dispatchers.IO) {
            val text = try {
                val wifi = getApplication<Application>().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
                @Suppress("DEPRECATION")
                val rssi = wifi?.connectionInfo?.rssi
                if (rssi == null || rssi <= -127) "" else "$rssi dBm"
            } catch (e: SecurityException) {
                ""
            }
            signalLevel.postValue(text)
        }
    }

    /** Counts the bytes one counter moves in one second and posts the rate in Mb/s. */
    private fun sample(counter: () -> Long, target: MutableLiveData<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val start = counter()
            delay(1000)
            val bytes = counter() - start
            val mbps = if (start < 0 || bytes < 0) 0.0 else bytes * 8 / 1_000_000.0
            target.postValue(String.format(Locale.US, "%.2f", mbps))
        }
    }
}
