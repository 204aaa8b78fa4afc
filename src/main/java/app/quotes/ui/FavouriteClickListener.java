/*
 * Toggles the favourite flag of the quote shown in ItemDetailsActivity on each click. The flag
 * flips between 0 and 1, a coroutine on the view model's scope saves the quote, and the label and
 * icon change at once to match. Adding a favourite also plays a short pulse on the icon; removing
 * one only swaps the text and image. With a null quote the click does nothing.
 */
package app.quotes.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvenex.R$id;
import com.ixvenex.page.ItemDetailsActivity;
import com.lanbero.androidapp.R;

import app.model.Quote;
import app.viewmodel.AppViewModel;
import app.viewmodel.UpdateQuoteCoroutineKt;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Objects;

public final class FavouriteClickListener implements View.OnClickListener {

    public final Quote quote;

    public final ItemDetailsActivity activity;

    public FavouriteClickListener(Quote quote, ItemDetailsActivity itemDetailsActivity) {
        this.quote = quote;
        this.activity = itemDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        Quote quote = this.quote;
        ItemDetailsActivity itemDetailsActivity = this.activity;
        int defaultType = ItemDetailsActivity.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(itemDetailsActivity, "this$0");
        // quote may be null when the screen holds no quote, and then neither state nor views
        // change.
        if (quote != null) {
            // Any positive value counts as favourite and becomes 0; 0 or a negative value becomes
            // 1.
            quote.setFavourite(quote.getFavourite() > 0 ? 0 : 1);
            AppViewModel appViewModel = itemDetailsActivity.getViewModel();
            Objects.requireNonNull(appViewModel);
            Intrinsics.checkNotNullParameter(quote, "quotes");
            Intrinsics.checkNotNullParameter(appViewModel, "$this$viewModelScope");
            // Reuse the view model's coroutine scope, creating and storing it on first use
            CoroutineScope scope = ViewModelKt.getViewModelScope(appViewModel);
            // Persist the changed favourite state in the background
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> UpdateQuoteCoroutineKt.updateCoroutine(quote, c));
            // The views update right after the launch without waiting for the save, so they
            // reflect the in-memory flag even if the coroutine has not run yet.
            if (quote.getFavourite() > 0) {
                ((TextView) itemDetailsActivity.findViewById(R$id.tvFavourite)).setText(itemDetailsActivity.getString(R.string.text_favourite_added));
                ((ImageView) itemDetailsActivity.findViewById(R$id.ivFavourite)).setImageResource(R.mipmap.icon_quote_favourite_added);
                ImageView imageView = (ImageView) itemDetailsActivity.findViewById(R$id.ivFavourite);
                // Scale goes from 1.0 to 1.5 and back over 300 ms on both axes, so the icon grows
                // by half and returns to its size.
                float[] scales = {1.0f, 1.5f, 1.0f};
                ObjectAnimator duration = ObjectAnimator.ofPropertyValuesHolder(imageView, PropertyValuesHolder.ofFloat("scaleX", Arrays.copyOf(scales, 3)), PropertyValuesHolder.ofFloat("scaleY", Arrays.copyOf(scales, 3))).setDuration(300L);
                Intrinsics.checkNotNullExpressionValue(duration, "ofPropertyValuesHolder(target, scaleX, scaleY)\n            .setDuration(duration)");
                duration.start();
                return;
            }
            ((TextView) itemDetailsActivity.findViewById(R$id.tvFavourite)).setText(itemDetailsActivity.getString(R.string.text_favourite));
            ((ImageView) itemDetailsActivity.findViewById(R$id.ivFavourite)).setImageResource(R.mipmap.icon_quote_favourite);
        }
    }
}
