/*
 * Keeps only items the user may open. The item is cast to AccessItem, its id is wrapped in a
 * one-element set inside another one-element set, and the app's access manager checks that.
 */
package app.columns;

import java8.util.function.Predicate;

import app.access.AccessManager;
import app.catalog.access.AccessItem;

import com.codes.app.App;

import java.util.Collections;

public final class AccessibleItemFilter implements Predicate {
    public static final AccessibleItemFilter instance = new AccessibleItemFilter();

    @Override
    public final boolean test(Object item) {
        AccessManager accessManager = App.instance.services.getAccessManager();
        return accessManager.hasAccess(Collections.singleton(Collections.singleton(((AccessItem) item).getId())));
    }
}
