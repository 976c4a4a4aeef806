/*
 * Turns the row subtitle's HTML markup into a styled CharSequence with the platform's
 * Html.fromHtml, so tags such as bold show as styling in a TextView.
 */
package app.rows;

import android.text.Html;

import java8.util.function.Function;

/** The row subtitle's markup as styled text. */
public final class RowSubtitleMapper implements Function<String, CharSequence> {
    public final BaseRowFragment fragment;

    public RowSubtitleMapper(BaseRowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public CharSequence apply(String subtitle) {
        return Html.fromHtml(subtitle);
    }
}
