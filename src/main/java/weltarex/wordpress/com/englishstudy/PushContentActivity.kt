/*
 * Shows one notification received as the "message" extra and marks it read: isRead is set to 1 and
 * the record is updated on an IO coroutine. The notification's HTML content is then loaded into a
 * WebView. If the title is missing, the screen closes and opens WelcomeActivity instead. adsType
 * selects the ad: "1" shows and loads a banner, and "2" preloads an interstitial that is shown
 * when the user goes back. onNewIntent repeats the same steps for a new message, and the toolbar
 * either goes back or opens DictionaryActivity.
 */
package weltarex.wordpress.com.englishstudy

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import weltarex.wordpress.com.englishstudy.databinding.ActivityPushContentBinding
import weltarex.wordpress.com.models.AdsListener
import weltarex.wordpress.com.models.Notification
import weltarex.wordpress.com.repository.AppDatabase
import androidx.appcompat.app.AppCompatActivity

class PushContentActivity : AppCompatActivity() {
    private var binding : ActivityPushContentBinding? = null
    var interstitial: InterstitialAd? = null
    private var message: Notification? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPushContentBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupToolbar()
        message = intent.getParcelableExtra("message")
        // isRead is set before the update so the saved record carries the read flag. The handler
        // only prints errors, so a failed write does not end the app.
        message?.isRead = 1
        message?.let {
            val handler = CoroutineExceptionHandler{_,exception ->  exception.printStackTrace()  }
            CoroutineScope(Dispatchers.IO).launch(handler){
                AppDatabase.getInstance(this@PushContentActivity).notificationDao().update(it)
            }
        }
        // A missing title counts as no usable message. For example, a launch with no extra gives a
        // null message and a null title, so this screen finishes and WelcomeActivity opens.
        if (message?.title != null) {
            initData()
        } else {
            this@PushContentActivity.finish()
            startActivity(Intent(this@PushContentActivity, WelcomeActivity::class.java))
        }
        // The event is logged on every onCreate, including the fallback path, where the title
        // value is null.
        FirebaseAnalytics.getInstance(this).logEvent("open_notification", Bundle().apply {
            putString("title", message?.title)
        })
    }

    /**
     * A new intent replaces the message and redraws; like onCreate, it flags the message read and
     * saves it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        message = intent.getParcelableExtra("message")
        message?.isRead = 1
        message?.let {
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
                AppDatabase.getInstance(this@PushContentActivity).notificationDao().update(it)
            }
        }
        // Unlike onCreate, there is no title check here, so initData runs even for an intent
        // without a message, and the WebView then loads an empty page.
        initData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.push_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun initData(){
        // adsType is compared as a string. Any other value, including null, loads no ad and shows
        // only the content.
        if (message?.adsType == "2"){
            loadFullAds()
        }else if (message?.adsType == "1") {
            // The banner view is made visible before its ad is requested.
            binding?.adView?.visibility = View.VISIBLE
            binding?.adView?.let { loadBannerAds(it) }
        }
        showContent(message)

    }

    fun loadBannerAds(adView: AdView){
        val adRequest = AdRequest.Builder().build()
        adView.adListener = AdsListener(adView)
        adView.loadAd(adRequest)
    }

    private fun loadFullAds(){
        val adRequest = AdRequest.Builder().build()
        // interstitial stays null until a load succeeds. No failure callback is overridden, so a
        // failed load leaves it null and going back shows nothing.
        InterstitialAd.load(this, getString(R.string.pub_inter_id), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    interstitial = interstitialAd
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.actionDictionary -> {
                val intent = Intent(applicationContext,DictionaryActivity::class.java)
                intent.putExtra("showAds",false)
                startActivity(intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super.onBackPressed runs first, and only after that is the preloaded interstitial shown,
        // if one was loaded.
        super.onBackPressed()
        if (message?.adsType == "2") {
            interstitial?.show(this)
        }
    }

    private fun setupToolbar(){
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showContent(message : Notification?){
        binding?.webView?.visibility = View.VISIBLE
        // The content is rendered as UTF-8 HTML with no base URL, and a null content renders as an
        // empty page.
        binding?.webView?.loadDataWithBaseURL(null, message?.content ?: "", "text/html", "UTF-8", null)
    }
}
