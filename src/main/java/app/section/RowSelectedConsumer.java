package app.section;

import i.a.i0.d_2;

public final class RowSelectedConsumer implements d_2<Object> {
    public final BaseSectionFragment owner;

    public RowSelectedConsumer(BaseSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object moved) {
        owner.applyPosition();
    }
}
