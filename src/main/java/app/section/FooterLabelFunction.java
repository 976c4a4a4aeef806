package app.section;

import android.text.Html;

import i.a.i0.g_2;

/** The item's own footer text as plain text (its markup dropped). */
public final class FooterLabelFunction implements g_2<String, String> {
    public final TVSectionFragment owner;

    public FooterLabelFunction(TVSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public String apply(String text) {
        return Html.fromHtml(text).toString().trim();
    }
}
