/*
 * Fills the products cue once the playback service is bound. startCue takes the cue from the
 * active playback, or the one the fragment holds, offers its items through the purchase flow and
 * binds the details with ProductsViewBinder. Then it slides the view in. The slide's listener is
 * an AnimatorDelayListener, the type through which AnimationEndRunnable reaches onAnimationDone.
 * That call shows the close button fully and reports the impression to the playback's tracker.
 * When purchaseListener sees a paid result, it binds the details again.
 */
package app.playback.cue;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.catalog.MediaItem;
import app.core.catalog.cue.CueDetails;
import app.core.catalog.cue.InAppCue;
import app.core.catalog.cue.ProductItem;
import app.core.playback.player.Playback;
import app.core.purchase.PurchaseFlow;
import app.core.settings.DisplaySettings;
import app.util.ViewUtils;

import com.codes.app.App;
import com.codes.ui.view.custom.ProductsLayout;
import com.kidzbop.plus.R;

import app.util.ImageLoader;

import java8.util.Optional;

/**
 * The products cue over the paused video: the cue's items that the user may buy (up to three), its
 * categories, description, action and HTML text. Buying goes through the store's purchase flow.
 * It slides in; a while after, it counts as seen (its impression is reported) and its close button turns fully on.
 */
public class ProductCueFragment extends AbstractCueFragment implements CueFragment, AnimatedCue {
    /**
     * While this is null, purchaseListener does nothing.
     */
    public CueDetails cueDetails;
    public final PurchaseFlow purchaseFlow = new PurchaseFlow();
    /** A paid purchase shows the products again, unlocked. */
    public final Observer<Boolean> purchaseListener = paid -> {
        // A false value, missing details or a destroyed view make this a no-op.
        if (paid && cueDetails != null && getView() != null) new ProductsViewBinder(this).accept(cueDetails);
    };
    public final ImageLoader imageLoader = App.instance.services.getImageLoader();
    public final DisplaySettings.TextStyle htmlStyle = App.instance.services.getDisplaySettings().getTextStyle();
    /**
     * Field initializers run after the superclass constructor, so this copies whatever textColor
     * held at that point.
     */
    public final int htmlTextColor = textColor;
    public ImageView titleImage;
    public ProductsLayout productsLayout;
    public ViewGroup categoriesContainer;
    public ViewGroup previewContainer;
    public TextView descriptionView;
    public TextView actionButton;
    public TextView htmlTextView;
    public TextView timerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_cue, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view fields stay null until this point, so code that runs earlier must not touch
        // them.
        titleImage = view.findViewById(R.id.cueTitleImage);
        productsLayout = view.findViewById(R.id.productsLayout);
        categoriesContainer = view.findViewById(R.id.cueCategories);
        previewContainer = view.findViewById(R.id.cuePreview);
        descriptionView = view.findViewById(R.id.cueDescription);
        actionButton = view.findViewById(R.id.cueAction);
        htmlTextView = view.findViewById(R.id.cueHtml);
        timerView = view.findViewById(R.id.cueTimer);
        // The products layout gets its spacing and colors before startCue binds any products into
        // it.
        productsLayout.spacing = spacing;
        productsLayout.accentColor = accentColor;
        productsLayout.strokeColor = Color.WHITE;
        productsLayout.textColor = textColor;
        descriptionView.setTextColor(textColor);
        actionButton.setTextColor(textColor);
        actionButton.setBackgroundColor(ViewUtils.withAlpha(accentColor, 0.3f));
    }

    @Override
    public void onServiceBound() {
        startCue();
    }

    /** Shows the playback's cue (or the one given): its products are the items the user may not open yet. */
    @Override
    public void startCue() {
        // playbackMaybe is empty while the fragment is inactive, so then the fragment's own
        // inAppCue is used.
        InAppCue cue = playbackMaybe().map(Playback::getInAppCue).orElse(inAppCue);
        // Returns before anything is offered when there is no cue, it has no details, or the view
        // is gone.
        if (cue == null || cue.getDetails() == null || getView() == null) return;
        // The items are offered before the details are bound.
        purchaseFlow.offer(getContext(), cue.getItems());
        new ProductsViewBinder(this).accept(cue.getDetails());
        animateIn();
    }

    public void animateIn() {
        // The view moves from 200 dp below its place up to its place, over 300 ms.
        ObjectAnimator slide = ObjectAnimator.ofFloat(getView(), View.TRANSLATION_Y, ViewUtils.dpToPx(200), 0f);
        slide.setDuration(300);
        slide.addListener(new AnimatorDelayListener(this));
        slide.start();
    }

    @Override
    public void onAnimationDone() {
        // This delayed call can arrive after the view was destroyed, so it returns early then.
        if (getView() == null) return;
        closeButton.setAlpha(1f);
        Playback playback = playbackMaybe().orElse(null);
        // The impression is reported only while an active playback exists.
        if (playback != null) ImpressionTracker.INSTANCE.accept(playback.tracker);
    }

    /** Seconds left of the offer; negative hides the timer. */
    public void updateTimer(long seconds) {
        // A value of -1 hides the timer, and 90 shows it with formatDuration(90).
        timerView.setVisibility(seconds < 0 ? View.GONE : View.VISIBLE);
        // Negative values are clamped to 0, so even a hidden timer gets valid text.
        timerView.setText(ViewUtils.formatDuration((int) Math.max(seconds, 0)));
    }

    public void applyHtmlStyle(DisplaySettings.TextStyle style) {
        ViewUtils.applyTextStyle(htmlTextView, style);
    }

    /** Offers the selected product for sale. */
    @Override
    public void onPromptClick(View view) {
        int index = productsLayout.selectedIndex;
        // A negative selectedIndex, meaning nothing is selected, or one past the list returns
        // without a dialog.
        if (index < 0 || index >= productsLayout.items.size()) return;
        ProductItem product = productsLayout.items.get(index);
        // The positive button passes the chosen product to BuyClickListener, and cancel only
        // closes the dialog.
        new AlertDialog.Builder(getContext()).setTitle(product.getTitle()).setMessage(R.string.cue_buy_message)
                .setPositiveButton(R.string.cue_buy, new BuyClickListener(this, product))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** The item playing. */
    public Optional<MediaItem> getCurrentItem() {
        // Empty while the fragment is inactive or has no playback.
        return playbackMaybe().map(Playback::getVideo);
    }
}
