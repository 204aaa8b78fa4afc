/*
 * Both functions go through CustomApplication.appContext, so the application object must exist
 * before either is called.
 */
package common.prefs

import com.ixvenex.CustomApplication

// Whole numbers kept in the app's "data_local" preferences.

/** The stored value, or 0 when none is stored. */
fun getInt(key: String): Int = CustomApplication.appContext.mSharedPreferences.getInt(key, 0)

fun putInt(key: String, value: Int) {
    // apply writes to disk in the background, but a getInt right after the call already returns
    // the new value.
    CustomApplication.appContext.mSharedPreferences.edit().putInt(key, value).apply()
}
