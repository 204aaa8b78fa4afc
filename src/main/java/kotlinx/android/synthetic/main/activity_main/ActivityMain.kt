/*
 * Gives the main activity typed access to its layout's views, finding each one by id on every
 * read. ScreensTest uses these same ids to reach the drawer, its navigation view and the toolbar
 * whose toggle opens it.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.lanbero.androidapp.R

// The views of layout activity_main, looked up by id on the activity that shows it.

val Activity.adTip: LinearLayout get() = findViewById(R.id.adTip)

/**
 * Typed as DrawerLayout, so callers can open and close the drawer without a cast.
 */
val Activity.layoutContainer: DrawerLayout get() = findViewById(R.id.layoutContainer)

val Activity.leftNavView: NavigationView get() = findViewById(R.id.leftNavView)

val Activity.rclCategoryItem: RecyclerView get() = findViewById(R.id.rclCategoryItem)

val Activity.tbTitle: Toolbar get() = findViewById(R.id.tbTitle)
