package app.core.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.model.Section;

/** The section the TV screen shows. */
public class TvViewModel extends ViewModel {
    public final MutableLiveData<Section> sectionData = new MutableLiveData<>();
}
