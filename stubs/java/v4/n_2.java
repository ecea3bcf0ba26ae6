// Stand-in for the UMP consent SDK's consent-form loader: no form is ever available.
package v4;

import app.vpn.model.EventListener;

public class n_2 {
    /** loadConsentForm: reports that there is no form to load. */
    public void a(EventListener onLoaded, a6.g_2 onFailed) {
        onFailed.j(new a6.f_2("no consent form"));
    }
}
