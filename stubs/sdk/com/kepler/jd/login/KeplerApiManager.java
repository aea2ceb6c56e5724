// Stand-in for the JD Kepler SDK entry point: only the web-view service that ShopMainFragment uses.
package com.kepler.jd.login;

public final class KeplerApiManager {
    private static final KeplerWebViewService WEB_VIEW_SERVICE = new KeplerWebViewService();

    private KeplerApiManager() {
    }

    public static KeplerWebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }
}
