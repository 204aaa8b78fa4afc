package app.quotes.ui;

import android.content.Intent;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvenex.page.ContentItemActivity;
import com.ixvenex.page.MainActivity;
import com.lanbero.androidapp.R;

import com.google.android.material.navigation.NavigationView;

/**
 * Handles the drawer menu: the category item keeps the main screen, the other two open their lists.
 */
public final class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.leftMenuFavourite || itemId == R.id.leftMenuPopular) {
            Intent intent = new Intent(activity, ContentItemActivity.class);
            // 17 lists the favourite quotes, 18 the popular ones.
            intent.putExtra("CATEGORY_SHOW_TYPE", itemId == R.id.leftMenuFavourite ? 17 : 18);
            activity.startActivity(intent);
        }
        ((DrawerLayout) activity.findViewById(R.id.layoutContainer)).closeDrawers();
        // Only the category item stays checked: it is the screen that stays open.
        return itemId == R.id.leftMenuCategory;
    }
}
