package app.section;

import android.text.Html;

import java8.util.function.Function;

/** The item's own footer text as plain text (its markup dropped). */
public final class FooterLabelFunction implements Function<String, String> {
    public final TVSectionFragment owner;

    public FooterLabelFunction(TVSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public String apply(String text) {
        return Html.fromHtml(text).toString().trim();
    }
}
