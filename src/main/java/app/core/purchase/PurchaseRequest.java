package app.core.purchase;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.catalog.MediaItem;
import app.core.catalog.cue.ProductItem;

/** Buying a product while an item plays; its handler tells a listener the answer (true: paid). */
public class PurchaseRequest {
    public final ProductItem product;
    public final MediaItem item;
    public final Handler handler = new Handler();

    public PurchaseRequest(ProductItem product, MediaItem item) {
        this.product = product;
        this.item = item;
    }

    public static class Handler {
        private final MutableLiveData<Boolean> paid = new MutableLiveData<>();

        /** The listener hears the answer while the owner lives. */
        public void start(LifecycleOwner owner, Observer<Boolean> listener) {
            paid.observe(owner, listener);
        }

        void finish(boolean result) {
            paid.setValue(result);
        }
    }
}
