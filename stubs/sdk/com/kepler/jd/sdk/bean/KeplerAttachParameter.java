// Stand-in for the JD Kepler SDK's attach parameters: ShopMainFragment passes an empty one.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
