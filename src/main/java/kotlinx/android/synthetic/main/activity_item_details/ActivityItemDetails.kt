/*
 * Gives the details activity typed access to its layout's views. Each read looks the view up again
 * through findViewById. ivBack and layoutLoad share their names and ids with the other layouts'
 * packages.
 */
package kotlinx.android.synthetic.main.activity_item_details

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lanbero.androidapp.R

// The views of layout activity_item_details, looked up by id on the activity that shows it.

val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)

/**
 * This id and the one for tvFavourite are also exposed as ints through com.ixvenex.R$id, for the
 * Java callers there.
 */
val Activity.ivFavourite: ImageView get() = findViewById(R.id.ivFavourite)

val Activity.layoutLoad: LinearLayout get() = findViewById(R.id.layoutLoad)

val Activity.llCopy: LinearLayout get() = findViewById(R.id.llCopy)

val Activity.llFavourite: LinearLayout get() = findViewById(R.id.llFavourite)

val Activity.tvFavourite: TextView get() = findViewById(R.id.tvFavourite)

val Activity.tvQuoteDetails: TextView get() = findViewById(R.id.tvQuoteDetails)
