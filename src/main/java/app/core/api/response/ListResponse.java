package app.core.api.response;

import app.network.StatusResponse;

import i.a.s;

import java.util.Collections;
import java.util.List;

/** One page of items and the total count of the list. */
public class ListResponse<T> extends StatusResponse {
    private List<T> items;
    private int total;

    public List<T> getItems() {
        return items != null ? items : Collections.emptyList();
    }

    public List<T> getObjects() {
        return getItems();
    }

    public s<T> getFirst() {
        return s.h(getItems().isEmpty() ? null : getItems().get(0));
    }

    public int getTotal() {
        return total;
    }
}
