// Stand-in for the youth banner library (1.4 API): the listener for a tap on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * @param position 0-based index of the tapped picture in the list given to setImages
     */
    void OnBannerClick(int position);
}
