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
import app.viewmodel.UpdateQuoteCoroutine;

import e.o.h0;

import g.a.f0;
import g.a.j1;
import g.a.x;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Objects;

/**
 * Toggles the favourite state of one quote on the details screen.
 */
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
        // With no quote the click does nothing.
        if (quote != null) {
            // Any positive value counts as favourite, so 1 and 2 both become 0, while 0 becomes 1.
            quote.setFavourite(quote.getFavourite() > 0 ? 0 : 1);
            h0 appViewModel = (AppViewModel) itemDetailsActivity.viewModel.getValue();
            Objects.requireNonNull(appViewModel);
            Intrinsics.checkNotNullParameter(quote, "quotes");
            Intrinsics.checkNotNullParameter(appViewModel, "$this$viewModelScope");
            // Reuse the view model's coroutine scope, creating and storing it on first use
            x scope = (x) appViewModel.a("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                j1 job = new j1(null);
                g.a.v dispatcher = f0.a;
                f.q.f_2 context = f.q.f_2.a.a_2.d(job, g.a.r1.l.b.q());
                Object tag = appViewModel.c("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new e.o.f_2(context));
                Intrinsics.checkNotNullExpressionValue(tag, "setTagIfAbsent(\n        \u2026Main.immediate)\n        )");
                scope = (x) tag;
            }
            // Persist the changed favourite state in the background
            f.p.a.A(scope, null, null, new UpdateQuoteCoroutine(quote, null), 3, null);
            if (quote.getFavourite() > 0) {
                ((TextView) itemDetailsActivity.findViewById(R$id.tvFavourite)).setText(itemDetailsActivity.getString(R.string.text_favourite_added));
                ((ImageView) itemDetailsActivity.findViewById(R$id.ivFavourite)).setImageResource(R.mipmap.icon_quote_favourite_added);
                ImageView imageView = (ImageView) itemDetailsActivity.findViewById(R$id.ivFavourite);
                // Scales up to 1.5 and back to 1.0 on both axes over 300 ms, as a short pulse.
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
