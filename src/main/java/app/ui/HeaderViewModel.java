package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The height in px of the header (a video) above a section's rows, 0 when none, and the header's title. */
public class HeaderViewModel extends ViewModel {
    public final MutableLiveData<Integer> headerState = new MutableLiveData<>();
    public final MutableLiveData<String> sectionData = new MutableLiveData<>();
}
