package unnamed;

/**
 * Told by a paging layout manager when its first page is laid out and when a page is selected.
 */
public interface OnViewPagerListener {
    void onInitComplete();

    /**
     * pos is the selected page's index. The two flags carry the scroll direction and whether this
     * is the last page.
     */
    void onPageSelected(boolean isScrollInc, int pos, boolean lastPos);
}
