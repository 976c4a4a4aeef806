/*
 * Keeps only text items whose text is non-empty; one stateless INSTANCE is shared.
 */
package app.section;

import android.text.TextUtils;

import app.core.content.TextItem;

import java8.util.function.Predicate;

public final class FooterTextFilter implements Predicate<TextItem> {
    public static final FooterTextFilter INSTANCE = new FooterTextFilter();

    @Override
    public boolean test(TextItem item) {
        // TextUtils.isEmpty is true for both null and zero-length text, so both fail the test.
        return !TextUtils.isEmpty(item.getText());
    }
}
