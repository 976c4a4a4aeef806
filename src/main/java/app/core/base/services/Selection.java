package app.core.base.services;

import androidx.lifecycle.MutableLiveData;

/** The id of the item picked last; screens may follow it. */
public class Selection extends MutableLiveData<String> {

    public void select(String id) {
        setValue(id);
    }
}
