// Stand-in for the ad SDK's content template: only the selection flag that SlidePlayPagePresenter sets.
package com.kwad.components.ct.response.model;

public class CtAdTemplate {
    public boolean mHasSelected;
}
