// Stand-in for the com.bigkoo ConvenientBanner library's click listener: the clicked item's
// index in the list given to setPages.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
