package unnamed;

/**
 * An action the business module keeps to run later (the delayed jump to the inner-buy page).
 */
public interface PendingAction extends Runnable {
}
