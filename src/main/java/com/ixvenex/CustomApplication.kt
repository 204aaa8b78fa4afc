/*
 * Sets up process-wide state when the app starts: it publishes itself as appContext, registers the
 * shared lifecycle callbacks, initialises the Audience Network SDK, records whether the Play Store
 * installed the app, caches screen metrics in Dimens and seeds the databases folder from a bundled
 * asset. Other classes reach this state through appContext, as ContentItemActivity does to
 * increment destroyCount, so appContext is assigned before anything else in onCreate.
 */
package com.ixvenex

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import app.model.ApiInfo
import app.util.Dimens
import com.ixvenex.utils.AppLifecycle
import com.facebook.ads.AudienceNetworkAds
import java.io.File
import java.io.FileOutputStream

class CustomApplication : Application(), AudienceNetworkAds.InitListener {

    companion object {
        lateinit var appContext: CustomApplication
    }

    /**
     * Incremented once each time a ContentItemActivity is destroyed.
     */
    var destroyCount = 0;

    lateinit var mSharedPreferences: SharedPreferences

    var fromPlayStore = false
    var config = ApiInfo()

    override fun onCreate() {
        super.onCreate()
        // appContext is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        appContext = this

        registerActivityLifecycleCallbacks(AppLifecycle.appLifecycle)

        // The isInitialized check skips a second SDK initialisation, and onInitialized receives
        // the result without acting on it.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.buildInitSettings(this)
                .withInitListener(this)
                .initialize()
        }
        val pm: PackageManager = packageManager;
        try {
            val appInfo = pm.getApplicationInfo(packageName, 0)
            val installerPackageName = pm.getInstallerPackageName(appInfo.packageName)
            // getInstallerPackageName returns null for an app with no recorded installer, and that
            // null compares unequal, so fromPlayStore stays false.
            fromPlayStore = "com.android.vending" == installerPackageName;

            Log.e("FBAd", fromPlayStore.toString())
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        mSharedPreferences = getSharedPreferences("data_local", Context.MODE_PRIVATE)
        val dm = DisplayMetrics()

        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay
        wm.defaultDisplay.getMetrics(dm)
        // widthPixels comes from the default display in its orientation at startup.
        Dimens.screenWidth = dm.widthPixels
        Dimens.density = dm.density

        // The app's own databases folder, where greenDAO's helper opens "database.db".
        val path = dataDir.absolutePath + "/databases"
        val fi = File(path)
        // The bundled database is only copied when the databases folder is created
        if (!fi.exists()) {
            fi.mkdirs()
            val db_file = File(fi, "database.db")
            try {
                // When the folder already exists, nothing here creates or restores database.db.
                if (!db_file.exists()) {
                    val `is` = resources.assets.open("data/database.db")
                    val os = FileOutputStream(db_file)
                    val buffer = ByteArray(10280)
                    // Copies the asset in chunks of up to 10280 bytes until read returns -1 at the
                    // end of the stream.
                    while (true) {
                        val length = `is`.read(buffer)
                        if (length <= 0) break
                        os.write(buffer, 0, length)
                    }
                    os.close()
                    `is`.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onInitialized(result: AudienceNetworkAds.InitResult?) {
    }
}
