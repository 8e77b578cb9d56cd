/*
 * Stand-in for the Once library's Amount (jonathanfinerty.once), which no registry here serves: a rule on how
 * often a tag has been marked done.
 */
package jonathanfinerty.once;

public abstract class Amount {

    abstract boolean matches(int count);

    public static Amount exactly(final int times) {
        return new Amount() {
            @Override
            boolean matches(int count) {
                return count == times;
            }
        };
    }
}
