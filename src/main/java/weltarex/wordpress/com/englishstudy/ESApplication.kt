/*
 * Sets up process-wide libraries once, before any activity starts. ViewPump with a Calligraphy
 * interceptor gives inflated views Roboto by default, or the font named by their fontPath
 * attribute. Firebase and the Mobile Ads SDK are then initialized, and a list of test device ids
 * is applied to every later ad request.
 */
package weltarex.wordpress.com.englishstudy

import androidx.multidex.MultiDexApplication

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.FirebaseApp

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class ESApplication : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                            .setFontAttrId(R.attr.fontPath)
                            .build()
                    )
                )
                .build()
        )
        FirebaseApp.initializeApp(this)
        // The empty lambda ignores the initialization-complete callback.
        MobileAds.initialize(this){}
        val testDeviceIds = listOf("430897A0A983860B064B742E911A9456")
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        // The configuration must be set before ads are requested to apply to them.
        MobileAds.setRequestConfiguration(configuration)
    }
}
