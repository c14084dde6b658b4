// Stand-in for the Feiwo banner ad SDK's listener, which is not served.
package com.feiwoone.banner;

public interface RecevieAdListener {

	void onSucessedRecevieAd(AdBanner adView);

	void onFailedToRecevieAd(AdBanner adView);
}
