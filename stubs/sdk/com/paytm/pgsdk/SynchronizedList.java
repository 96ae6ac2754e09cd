// Stand-in for the Paytm payment SDK's order (the request parameters of one transaction), which
// can't be had here. Only the members the app uses.
package com.paytm.pgsdk;

import java.util.Map;

public final class SynchronizedList {
    public Map<String, String> params;
}
