package unnamed;

/**
 * An {@link AdListener3} that also hears about errors with a code.
 */
public interface AdListener2 extends AdListener3 {
}
