/*
 * Fills a ProductCueFragment from loaded CueDetails. It stores the details on the host, then sets
 * the title image, preview strip, timer, product tiles, prompt button, visible categories,
 * description, action button and HTML text, and finally binds the held playback if there is one.
 * Product tiles show at most three of the cue's items, after mapping through ProductMapper and
 * filtering by the purchase flow's product ids. One product gets a full-width card and several get
 * equal-width selectable tiles. Most sections hide themselves when their data is empty, so a new
 * bind replaces what an earlier one showed.
 */
package app.playback.cue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.codes.ui.view.custom.ProductsLayout;
import com.kidzbop.plus.R;

import app.catalog.MediaItem;
import app.core.catalog.cue.CueDetails;
import app.core.catalog.cue.ProductCategory;
import app.core.catalog.cue.ProductItem;
import app.core.purchase.ProductIdFilter;
import app.core.purchase.ProductMapper;
import app.core.ui.view.listener.ProductClickListener;
import app.util.ViewHelper;
import app.util.ViewUtils;
import java8.util.stream.StreamSupport;

import java8.util.function.Consumer;
import java8.util.stream.Collectors;

import java.util.List;
import java.util.Set;

public final class ProductsViewBinder implements Consumer {
    public final ProductCueFragment host;

    public ProductsViewBinder(final ProductCueFragment host) {
        this.host = host;
    }

    @Override
    public final void accept(final Object o) {
        bind(this.host, (CueDetails) o);
    }

    private static void bind(final ProductCueFragment host, final CueDetails details) {
        host.cueDetails = details;
        final String titleImageUrl = host.cueDetails.getTitleImageUrl();
        // The title image is chosen as follows: a URL loads that image; no URL and no preview
        // items falls back to the bundled title drawable; no URL with preview items hides the
        // image.
        if (!TextUtils.isEmpty(titleImageUrl)) {
            host.titleImage.setVisibility(View.VISIBLE);
            host.imageLoader.load(titleImageUrl, host.titleImage);
        }
        else if (host.cueDetails.getPreviewItems().isEmpty()) {
            host.titleImage.setVisibility(View.VISIBLE);
            host.imageLoader.loadResource(R.drawable.title, host.titleImage);
        }
        else {
            host.titleImage.setVisibility(View.GONE);
        }
        final List previewItems = host.cueDetails.getPreviewItems();
        bindPreviewItems(host, previewItems);
        host.updateTimer(-1L);
        final List<MediaItem> items = host.cueDetails.getItems();
        String productsTitle = host.cueDetails.getProductsTitle();
        // Product ids offered by the purchase flow, handed to ProductIdFilter to decide which
        // mapped items become tiles.
        final Set productIds = StreamSupport.stream(host.purchaseFlow.products)
                .map(ProductItem::getProductId)
                .collect(Collectors.toSet());
        // Keeps at most the first three accepted products, in item order.
        final List products = StreamSupport.stream(items)
                .map(ProductMapper.INSTANCE)
                .filter(new ProductIdFilter(productIds))
                .limit(3L)
                .collect(Collectors.toList());
        final ProductsLayout layout = host.productsLayout;
        final View.OnClickListener listener = view -> host.onPromptClick(view);
        layout.items = products;
        // Old tiles are removed before new ones are added, so rebinding never stacks views.
        layout.removeAllViews();
        if (!products.isEmpty()) {
            layout.setVisibility(View.VISIBLE);
            int columns;
            // One product uses one column, and two or more use three columns, so two products
            // still get third-width tiles.
            if (products.size() == 1) {
                columns = products.size();
            } else {
                columns = 3;
            }
            // Example: three columns on a 1080px screen with 30px spacing give (1080 - 2 * 30) / 3
            // = 340px per tile.
            final int width = (ViewHelper.getScreenWidth() - (columns - 1) * layout.spacing) / columns;
            int height = ViewUtils.dpToPx(180.0f);
            if (width > 0) {
                final float widthF = width;
                // Height is capped at 1.5 times the width. Example: a 340px width and 180dp =
                // 540px on a 3x screen give a ratio of 1.59, so the height becomes 340 * 1.5 =
                // 510px.
                if ((float) height * 1.0f / (1.0f * widthF) > 1.5f) {
                    height = (int) (widthF * 1.5f);
                }
            }
            // A single product is 130dp tall whatever the width.
            final int itemHeight = products.size() == 1 ? ViewUtils.dpToPx(130.0f) : height;
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, itemHeight);
            params.setMargins(layout.spacing / 2, layout.spacing, layout.spacing / 2, layout.spacing);
            if (products.size() == 1) {
                final ProductItem product = (ProductItem) products.get(0);
                final int accentColor = layout.accentColor;
                final LinearLayout.LayoutParams singleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                singleParams.setMargins(layout.spacing / 2, layout.spacing, layout.spacing / 2, layout.spacing);
                final LinearLayout container = new LinearLayout(layout.getContext());
                container.setOrientation(LinearLayout.VERTICAL);
                container.setGravity(Gravity.CENTER);
                container.setId(LinearLayout.generateViewId());
                container.setBackgroundColor(ViewUtils.withAlpha(layout.accentColor, 0.1f));
                // The single product is marked as the layout's selected item at index 0.
                layout.selectedIndex = 0;
                // Tapping the single-product card routes to host.onPromptClick.
                container.setOnClickListener(listener);
                final int dimensionPixelSize = layout.getResources().getDimensionPixelSize(R.dimen.poll_choice_prompt_height);
                final TextView textView = new TextView(layout.getContext());
                textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dimensionPixelSize));
                textView.setBackgroundColor(layout.strokeColor);
                textView.setGravity(Gravity.CENTER);
                final int padding = layout.spacing;
                textView.setPadding(padding, padding, padding, padding);
                textView.setTextColor(accentColor);
                ViewUtils.applyTextStyle(textView, layout.font, layout.accentColor);
                // The products title heads the single-product card, which is why the prompt button
                // hides it below.
                textView.setText(productsTitle);
                textView.setLines(1);
                ViewHelper.setPadding(textView, layout.spacing);
                container.addView(textView);
                container.setLayoutParams(singleParams);
                final String badge = product.getBadge();
                if (!TextUtils.isEmpty(badge)) {
                    container.addView(layout.createBadgeView(badge, container));
                }
                container.addView(layout.createProductView(product, true));
                // The tag marks this as the single-product card; multi-product tiles carry
                // "item_product_view" instead.
                container.setTag("single_product_view");
                layout.addView(container);
            } else {
                for (final ProductItem productItem : (List<ProductItem>) products) {
                    final int textColor = layout.textColor;
                    final RelativeLayout relativeLayout = new RelativeLayout(layout.getContext());
                    relativeLayout.setId(LinearLayout.generateViewId());
                    final int accent = layout.accentColor;
                    final int background = ViewUtils.withAlpha(accent, 0.1f);
                    final int stroke = layout.strokeColor;
                    final int strokeWidth = ViewUtils.dpToPx(5.0f);
                    // The background changes with selection: selected tiles show solid accent with
                    // a 5dp stroke, others show the accent at 10% alpha, and both changes fade
                    // over 300 ms.
                    final StateListDrawable drawable = new StateListDrawable();
                    drawable.setExitFadeDuration(300);
                    drawable.setEnterFadeDuration(300);
                    final GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(accent);
                    gradientDrawable.setStroke(strokeWidth, stroke);
                    drawable.addState(new int[] { android.R.attr.state_selected }, gradientDrawable);
                    drawable.addState(new int[0], new ColorDrawable(background));
                    relativeLayout.setBackground(drawable);
                    // Tile selection is handled by ProductClickListener on the shared layout.
                    relativeLayout.setOnClickListener(new ProductClickListener(layout));
                    relativeLayout.setLayoutParams(params);
                    final LinearLayout linearLayout = new LinearLayout(layout.getContext());
                    linearLayout.setLayoutParams(layout.ruleParams(RelativeLayout.CENTER_IN_PARENT));
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setGravity(Gravity.CENTER);
                    final TextView titleView = new TextView(layout.getContext());
                    titleView.setLayoutParams(layout.wrapParams());
                    titleView.setTextColor(textColor);
                    titleView.setTypeface(layout.font.typeface);
                    titleView.setTextSize(layout.textSize);
                    titleView.setText(productItem.getTitle());
                    titleView.setLines(1);
                    final TextView subtitleView = new AppCompatTextView(layout.getContext(), null);
                    subtitleView.setLayoutParams(layout.wrapParams());
                    subtitleView.setTypeface(layout.font.typeface);
                    // The subtitle auto-sizes between 6dp and the layout's max text size in 2dp
                    // steps.
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(subtitleView, 6, (int) layout.maxTextSize, 2, TypedValue.COMPLEX_UNIT_DIP);
                    // These version checks keep the calls off older platform releases that lack
                    // the guarded behaviour.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        subtitleView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        subtitleView.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
                    }
                    subtitleView.setText(productItem.getSubtitle());
                    subtitleView.setTextColor(textColor);
                    subtitleView.setGravity(Gravity.CENTER);
                    linearLayout.addView(titleView);
                    linearLayout.addView(subtitleView);
                    ViewHelper.setPadding(linearLayout, layout.spacing);
                    relativeLayout.addView(linearLayout);
                    final String badge = productItem.getBadge();
                    if (!TextUtils.isEmpty(badge)) {
                        relativeLayout.addView(layout.createBadgeView(badge, relativeLayout));
                    }
                    relativeLayout.addView(layout.createProductView(productItem, false));
                    relativeLayout.setTag("item_product_view");
                    layout.addView(relativeLayout);
                    // Preselects a tile whose product is flagged as selected.
                    if (productItem.isSelected()) {
                        layout.select(relativeLayout);
                    }
                }
            }
        } else {
            layout.setVisibility(View.GONE);
        }
        // The prompt button shows the products title only when two or more products are shown.
        if (products.size() <= 1) {
            productsTitle = null;
        }
        if (!TextUtils.isEmpty(productsTitle)) {
            host.promptButton.setVisibility(View.VISIBLE);
            host.promptButton.setText(productsTitle);
        }
        else {
            host.promptButton.setVisibility(View.GONE);
        }
        final List<ProductCategory> categoryList = host.cueDetails.getCategories();
        host.categoriesContainer.removeAllViews();
        // peek runs CategoryBinder on each visible category during the collect, so binding happens
        // as the list is built.
        final List categories = StreamSupport.stream(categoryList)
                .filter(ProductCategory::isVisible)
                .peek(new CategoryBinder(host))
                .collect(Collectors.toList());
        if (!categories.isEmpty()) {
            host.categoriesContainer.setVisibility(View.VISIBLE);
            // Any category matching CategoryPredicate hides the close button; nothing in this
            // method shows it again.
            if (StreamSupport.stream(categories).filter(CategoryPredicate.INSTANCE).count() > 0L) {
                host.closeButton.setVisibility(View.GONE);
            }
        }
        final String description = host.cueDetails.getDescription();
        if (!TextUtils.isEmpty(description)) {
            host.descriptionView.setVisibility(View.VISIBLE);
            host.descriptionView.setText(description);
        }
        else {
            host.descriptionView.setVisibility(View.GONE);
        }
        final Object action = host.cueDetails.getAction().orElse(null);
        if (action != null) {
            final CueDetails.Action cueAction = (CueDetails.Action) action;
            // The action button needs both an enabled action and a non-empty label; otherwise it
            // is hidden.
            if (cueAction.isEnabled() && !TextUtils.isEmpty(cueAction.getLabel())) {
                host.actionButton.setVisibility(View.VISIBLE);
                host.actionButton.setText(cueAction.getLabel());
                host.actionButton.setOnClickListener(new ActionClickListener(host, cueAction));
                ViewHelper.applyClickEffect(host.actionButton);
            }
            else {
                host.actionButton.setVisibility(View.GONE);
            }
        }
        else {
            host.actionButton.setVisibility(View.GONE);
        }
        final String htmlText = host.cueDetails.getHtmlText();
        if (!TextUtils.isEmpty(htmlText)) {
            host.htmlTextView.setVisibility(View.VISIBLE);
            // The host's HTML style is applied only when the text contains a literal <body> tag.
            if (htmlText.contains("<body>")) {
                host.applyHtmlStyle(host.htmlStyle);
            }
            int color;
            // A "no colour" value is replaced by opaque white.
            if (ViewUtils.isNoColor(color = host.htmlTextColor)) {
                color = Color.WHITE;
            }
            host.htmlTextView.setText(ViewUtils.fromHtml(htmlText, 0.7f, color));
            // LinkMovementMethod makes links inside the HTML text respond to taps.
            host.htmlTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        else {
            host.htmlTextView.setVisibility(View.GONE);
        }
        // The playback is bound last, after all views are filled.
        final PlaybackBindConsumer playbackBinder = new PlaybackBindConsumer(host);
        final Object playback = host.playbackMaybe().orElse(null);
        if (playback != null) {
            playbackBinder.accept(playback);
        }
    }

    private static void bindPreviewItems(final ProductCueFragment host, final List list) {
        if (!list.isEmpty()) {
            host.previewContainer.setVisibility(View.VISIBLE);
            ViewHelper.setHeight(host.previewContainer, ViewUtils.dpToPx(50.0f));
            // Example: two items on a 1080px screen with 30px spacing are each 1080/2 - 30 = 510px
            // wide. At most three are shown, so more items are sized as three.
            final int width = ViewHelper.getScreenWidth() / Math.min(list.size(), 3) - host.spacing;
            // Several previews take their height from the first item's thumbnail aspect ratio, and
            // a single preview uses 16:9. Example: width 510px with ratio 1.5 gives 340px; a
            // single preview at 510px gives 286px.
            final int scaledHeight = (int) (width / ((MediaItem) list.get(0)).getThumbnailFormatCache().getAspectRatio());
            final int height;
            if (list.size() == 1) {
                height = (int) (width * 9.0 / 16.0);
            }
            else {
                height = scaledHeight;
            }
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            // Weight 1 shares the row width equally among the previews.
            layoutParams.weight = 1.0f;
            layoutParams.setMargins(host.spacing / 2, host.spacing, host.spacing / 2, host.spacing);
            host.previewContainer.removeAllViews();
            // Every preview shares this one params object; at most three items are passed to
            // PreviewItemConsumer, along with the full list.
            StreamSupport.stream(list).limit(3L).forEach(new PreviewItemConsumer(host, layoutParams, list));
        }
        else {
            host.previewContainer.setVisibility(View.GONE);
        }
    }
}
