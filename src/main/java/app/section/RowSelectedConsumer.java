/*
 * Discards the value it gets and has the owner apply its current position.
 */
package app.section;

import java8.util.function.Consumer;

public final class RowSelectedConsumer implements Consumer<Object> {
    public final BaseSectionFragment owner;

    public RowSelectedConsumer(BaseSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object moved) {
        owner.applyPosition();
    }
}
