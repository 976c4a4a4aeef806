package app.rows;

import i.a.i0.n_2;

public final class SliderIntervalFilter implements n_2<Long> {
    public static final SliderIntervalFilter INSTANCE = new SliderIntervalFilter();

    @Override
    public boolean test(Long seconds) {
        return seconds > 0;
    }
}
