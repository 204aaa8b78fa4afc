/*
 * Gives an activity typed access to the views of one layout. Each read runs findViewById again, so
 * nothing is cached. Other layouts declare the same names in their own packages, and the import
 * decides which one a caller gets.
 */
package kotlinx.android.synthetic.main.activity_content_item

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanbero.androidapp.R

// The views of layout activity_content_item, looked up by id on the activity that shows it.

val Activity.adTip: LinearLayout get() = findViewById(R.id.adTip)

/**
 * Also declared in the activity_item_details package, with the same id.
 */
val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)

val Activity.layoutLoad: LinearLayout get() = findViewById(R.id.layoutLoad)

val Activity.rclQuoteItem: RecyclerView get() = findViewById(R.id.rclQuoteItem)

val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
