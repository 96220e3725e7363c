/*
 * Hosts a DictionaryFragment in a screen with a toolbar and a banner ad, and its options menu
 * opens DictionarySettingActivity or goes back. onCreate sets up the views and places the
 * fragment, onCreateOptionsMenu supplies the menu, and onOptionsItemSelected handles the chosen
 * item.
 */
package weltarex.wordpress.com.englishstudy

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import weltarex.wordpress.com.englishstudy.databinding.ActivityDictionaryBinding
import weltarex.wordpress.com.englishstudy.dictionary.DictionaryFragment

class DictionaryActivity : BaseActivity() {

    private var binding: ActivityDictionaryBinding? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDictionaryBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.title = getString(R.string.dictionary)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.adView?.let { loadBannerAds(it) }
        // replace puts a new fragment into R.id.main on every onCreate, including recreation after
        // a configuration change.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.main, DictionaryFragment())
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mnuConfigureDict -> {
                val intent =
                    Intent(applicationContext, DictionarySettingActivity::class.java)
                // The request code 100 identifies this launch if a result comes back.
                startActivityForResult(intent, 100)
            }
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Both handled items still fall through to super, so its return value decides whether the
        // item counts as consumed.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.dict_widget, menu)
        return true
    }
}
