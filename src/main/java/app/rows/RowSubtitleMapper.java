package app.rows;

import android.text.Html;

import i.a.i0.g_2;

/** The row subtitle's markup as styled text. */
public final class RowSubtitleMapper implements g_2<String, CharSequence> {
    public final BaseRowFragment fragment;

    public RowSubtitleMapper(BaseRowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public CharSequence apply(String subtitle) {
        return Html.fromHtml(subtitle);
    }
}
