// Stand-in for the Google Mobile Ads SDK's bundled Volley BasicNetwork: no request is ever performed.
package com.google.android.gms.internal.ads;

import dialogs.RateDialogHelper;

public class as0 {
    public as0(RateDialogHelper httpStack) {
    }

    public b9_2 c(c9_2 request) {
        return null;
    }
}
