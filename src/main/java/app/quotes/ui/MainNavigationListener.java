package app.quotes.ui;

import com.ixvenex.page.MainActivity;

import com.google.android.material.navigation.NavigationView;

/**
 * Holds the main activity; it declares no methods of its own.
 */
public final class MainNavigationListener implements NavigationView.b {

    public final MainActivity activity;

    public MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
