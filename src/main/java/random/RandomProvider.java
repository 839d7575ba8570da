/*
 * Supplies the Random for the RandomSource base by returning the calling thread's
 * ThreadLocalRandom, after a non-null check on it.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import lang.Intrinsics;
import randombase.RandomSource;

public final class RandomProvider extends RandomSource {

    @Override
    public final Random createRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }

}
