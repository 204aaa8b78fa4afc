/*
 * An OkHttp callback that parses a JSON app-config response into an ApiInfo, stores it in
 * CustomApplication.appContext.config and then calls onSuccess. A network failure, a missing or
 * mistyped required field, or a non-numeric "proportion" all end in onError, with the stored
 * config left as it was. OkHttp runs these callbacks on its own worker thread, so onError and
 * onSuccess are not called on the main thread.
 */
package app.viewmodel

import android.util.Log
import app.model.ApiInfo
import com.ixvenex.CustomApplication
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class ApiResponseCallback(onError: () -> Unit, onSuccess: () -> Unit) : Callback {

    // 异常
    private val onError: () -> Unit
    // 成功
    private val onSuccess: () -> Unit

    init {
        this.onError = onError
        this.onSuccess = onSuccess
    }

    override fun onFailure(call: Call, e: IOException) {
        onError()
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // A missing body becomes "", which JSONObject rejects, so this case ends in onError.
            val responseText = response.body?.string() ?: ""
            Log.e("sp", responseText)
            val appConfig = ApiInfo()
            val json = JSONObject(responseText)
            appConfig.showAd = json.getInt("show_ad")
            appConfig.adVideo = json.getInt("ad_video")
            appConfig.adBanner = json.getInt("ad_banner")
            appConfig.adInterstitial = json.getInt("ad_interstitial")
            appConfig.adNative = json.getInt("ad_native")
            appConfig.userIP = json.getString("user_ip")
            // "proportion" arrives as a string; "30" gives 30, while "3.5" throws
            // NumberFormatException and goes to onError.
            appConfig.proportion = json.getString("proportion").toInt()
            val show = json.getJSONArray("show")
            // Only the size of "show" is kept, not its entries.
            appConfig.showCount = show.length()
            val country = json.getJSONArray("screen")
            // If an element fails to read, the ones read before it stay in countries and the config
            // is still stored.
            try {
                val count = country.length()
                if (count > 0) {
                    for (index in 0 until count) {
                        appConfig.countries.add(country.getString(index))
                    }
                }
            } catch (e: JSONException) {
            }
            // The config is replaced only after every required field has been read.
            CustomApplication.appContext.config = appConfig
            onSuccess()
        } catch (e: Exception) {
            onError()
        }
    }
}
