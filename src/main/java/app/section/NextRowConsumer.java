/*
 * Ignores the value it receives and has the owner apply its current position.
 */
package app.section;

import java8.util.function.Consumer;

public final class NextRowConsumer implements Consumer<Object> {
    public final BaseSectionFragment owner;

    public NextRowConsumer(BaseSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object moved) {
        owner.applyPosition();
    }
}
