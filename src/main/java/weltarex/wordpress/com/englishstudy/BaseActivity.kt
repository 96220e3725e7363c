/*
 * Shared base for activities: it wraps the context through ViewPump when attached, logs the
 * concrete subclass name on creation, and offers two ad helpers. One loads a banner into a given
 * AdView, and the other preloads an interstitial into the interstitial field. That field stays
 * null until a load succeeds, because only the success callback assigns it.
 */
package weltarex.wordpress.com.englishstudy

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import weltarex.wordpress.com.models.AdsListener
import weltarex.wordpress.com.utils.AppLog

open class BaseActivity : AppCompatActivity() {
    /**
     * Subclasses can add this to a coroutine context; all it does with an uncaught exception is
     * print its stack trace.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
    var interstitial: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // javaClass is the runtime type, so a subclass logs its own name rather than BaseActivity.
        AppLog.logError("ClassName: ${this.javaClass.simpleName}")
    }

    fun loadBannerAds(adView: AdView) {
        // Create an ad request.
        val adRequest = AdRequest.Builder().build()
        // Start loading the ad in the background.
        adView.adListener = AdsListener(adView)
        adView.loadAd(adRequest)
    }

    fun loadFullAds() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this, getString(R.string.pub_inter_id), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    super.onAdLoaded(ad)
                    // Each successful load replaces any earlier ad held here.
                    interstitial = ad
                }
            })
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping at attach time applies ViewPump before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }
}
