// Stand-in for the JD Kepler SDK's web-view service: opens the page URL with an ACTION_VIEW intent.
package com.kepler.jd.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerWebViewService {
    public interface OpenPageCallback {
        void onResult(int status, String url);
    }

    public void openAppWebViewPage(Activity activity, String url, KeplerAttachParameter parameter, OpenPageCallback callback) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        callback.onResult(0, url);
    }
}
