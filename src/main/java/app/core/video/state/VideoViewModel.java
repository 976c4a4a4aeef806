package app.core.video.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The height in px of the video playing above the rows; 0 when none. */
public class VideoViewModel extends ViewModel {
    public final MutableLiveData<Integer> videoHeight = new MutableLiveData<>();
}
