/*
 * Shows the banner only after an ad has loaded, and hides it when loading fails.
 */
package weltarex.wordpress.com.models

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdsListener(private val adView:AdView): AdListener(){
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        adView.visibility = View.GONE
    }
    override fun onAdLoaded() {
        super.onAdLoaded()
        adView.visibility = View.VISIBLE
    }
}
