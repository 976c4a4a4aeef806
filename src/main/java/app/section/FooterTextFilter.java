package app.section;

import android.text.TextUtils;

import app.core.content.TextItem;

import i.a.i0.n_2;

public final class FooterTextFilter implements n_2<TextItem> {
    public static final FooterTextFilter INSTANCE = new FooterTextFilter();

    @Override
    public boolean test(TextItem item) {
        return !TextUtils.isEmpty(item.getText());
    }
}
