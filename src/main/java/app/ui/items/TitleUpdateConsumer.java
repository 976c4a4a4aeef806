/*
 * Consumer for a like state that sets the presenter's like label to the liked or unliked text to
 * match.
 */
package app.ui.items;

import app.catalog.social.LikeState;

import java8.util.function.Consumer;

public final class TitleUpdateConsumer implements Consumer {
    public final ItemPresenter presenter;

    @Override
    public final void accept(Object obj) {
        this.presenter.likeView.setText(((LikeState) obj).isLiked() ? this.presenter.likedText : this.presenter.unlikedText);
    }

    public TitleUpdateConsumer(ItemPresenter itemPresenter) {
        this.presenter = itemPresenter;
    }
}
