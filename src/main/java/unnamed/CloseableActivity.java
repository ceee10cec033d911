package unnamed;

/**
 * Marks one of the app's own pages (a BaseActivity) that the close dialog may finish when the user closes it;
 * the app's other pages stay open, while pages of other modules are always finished (DramaCloseDialogView).
 */
public interface CloseableActivity {
}
