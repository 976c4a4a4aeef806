/*
 * Carries the content of an in-video cue, with every field optional. The list getters turn a
 * missing list into an empty one, and the action comes wrapped in an Optional, so callers can
 * iterate or test for presence without null checks. The string getters still return null when a
 * value is absent.
 */
package app.core.catalog.cue;

import app.catalog.MediaItem;

import java8.util.Optional;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/** What a cue shows: a title image, the items it offers, categories, a description, an action and HTML text. */
public class CueDetails implements Serializable {
    private String titleImageUrl;
    private String productsTitle;
    private String description;
    private String htmlText;
    /**
     * Kept apart from previewItems; getItems returns only this list.
     */
    private List<MediaItem> items;
    private List<MediaItem> previewItems;
    private List<ProductCategory> categories;
    private Action action;

    public String getTitleImageUrl() {
        return titleImageUrl;
    }

    public String getProductsTitle() {
        return productsTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getHtmlText() {
        return htmlText;
    }

    public List<MediaItem> getItems() {
        return items != null ? items : Collections.emptyList();
    }

    public List<MediaItem> getPreviewItems() {
        return previewItems != null ? previewItems : Collections.emptyList();
    }

    public List<ProductCategory> getCategories() {
        return categories != null ? categories : Collections.emptyList();
    }

    public Optional<Action> getAction() {
        return Optional.ofNullable(action);
    }

    /** A button that opens a link. */
    public static class Action implements Serializable {
        private Boolean enabled;
        private String label;
        private String link;

        /**
         * A missing enabled value counts as enabled, so only an explicit false disables the
         * button.
         */
        public boolean isEnabled() {
            return enabled == null || enabled;
        }

        public String getLabel() {
            return label;
        }

        public String getLink() {
            return link;
        }
    }
}
