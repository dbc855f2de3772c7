// Stand-in for the com.bigkoo ConvenientBanner library's holder creator: the page layout and
// the Holder made for each inflated page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
