// Stand-in for GDT's GDTAppDialogClickListener: the answer to its open-or-install dialog.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int choice);
}
