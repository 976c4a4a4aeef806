package app.core.purchase;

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
        private final e.q.s<Boolean> paid = new e.q.s<>();

        /** The listener hears the answer while the owner lives. */
        public void start(e.q.m_2 owner, e.q.t<Boolean> listener) {
            paid.e(owner, listener);
        }

        void finish(boolean result) {
            paid.setValue(result);
        }
    }
}
