package unnamed

import android.view.View

/** What the balance bar's withdraw guide points at: the view and the insets (left, top, right, bottom) around it. */
class BalanceAnimTarget(val view: View, val insets: IntArray)
