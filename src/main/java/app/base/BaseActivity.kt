/*
 * Sets up each subclass in onCreate: it inflates the subclass layout, colors the navigation bar,
 * then hands off to initPage.
 */
package app.base

import android.os.Bundle
import android.view.KeyEvent
import com.lanbero.androidapp.R
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/**
 * 添加导航栏 颜色
 * 默认 colorPrimaryDark
 * 顶部 需要自行处理
 */
abstract class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Declared as an extension so subclasses can recolor the navigation bar later with any
         * color resource.
         */
        fun BaseActivity.applyNavigationBarColor(colorRes:Int = R.color.colorPrimaryDark) {
            this.window.apply {
                navigationBarColor = ContextCompat.getColor(this@applyNavigationBarColor, colorRes)
            }
        }
    }

   override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
       // A layout id of 0 or less skips all setup, including initPage.
       if (getLayoutResId() > 0) {
           setContentView(getLayoutResId())
           // initPage comes last so it can use the inflated views.
           applyNavigationBarColor()
           initPage(savedInstanceState)
       }
   }

    abstract fun getLayoutResId():Int
    abstract fun initPage(savedInstanceState: Bundle?)

    /**
     * Back finishes the activity before the default key handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) finish()
        return super.onKeyDown(keyCode, event)
    }
}
