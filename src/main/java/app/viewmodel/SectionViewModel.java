package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.model.Section;

/** The section whose rows the screen shows. */
public class SectionViewModel extends ViewModel {
    public final MutableLiveData<Section> rowsState = new MutableLiveData<>();
}
