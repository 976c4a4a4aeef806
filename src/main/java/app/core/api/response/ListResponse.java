/*
 * Models one page of a server list on top of a status response: items holds the current page and
 * total counts the whole list. The no-argument constructor leaves items null and total zero.
 * Iteration, getObjects and getFirst all read items through getItems, so each sees an empty list
 * instead of null.
 */
package app.core.api.response;

import app.network.StatusResponse;

import java8.util.Optional;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** One page of items and the total count of the list, with the icon and text an empty list shows. */
public class ListResponse<T> extends StatusResponse implements Iterable<T> {
    private List<T> items;
    private int total;
    private String icon;
    private String subtitle;

    public ListResponse() {
    }

    public ListResponse(List<T> items, int total) {
        this.items = items;
        this.total = total;
    }

    @Override
    public Iterator<T> iterator() {
        return getItems().iterator();
    }

    public String getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<T> getItems() {
        return items != null ? items : Collections.emptyList();
    }

    public List<T> getObjects() {
        return getItems();
    }

    public Optional<T> getFirst() {
        return Optional.ofNullable(getItems().isEmpty() ? null : getItems().get(0));
    }

    public int getTotal() {
        return total;
    }
}
