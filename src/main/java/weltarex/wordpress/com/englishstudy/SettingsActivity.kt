/*
 * The screen shows two SettingItems, and onItemClick chooses an action by each item's id. Turning
 * quick translation on without overlay permission first opens the system permission screen. The
 * overlayPermission launcher finishes the change when the user returns. setQuickTranslation is the
 * one place the choice changes: it updates the AppSettings singleton, saves the choice, starts or
 * stops ClipboardListener and redraws the first row. The config is loaded before the items are
 * built so the first row's text matches the saved state.
 */
package weltarex.wordpress.com.englishstudy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import weltarex.wordpress.com.adapters.SettingAdapter
import weltarex.wordpress.com.config.AppSettings
import weltarex.wordpress.com.englishstudy.databinding.ActivitySettingsBinding
import weltarex.wordpress.com.models.SettingItem
import weltarex.wordpress.com.services.ClipboardListener

/**
 * Settings list: quick translation on and off, and the dictionary settings screen.
 */
class SettingsActivity : BaseActivity() {

    private var binding: ActivitySettingsBinding? = null
    /**
     * Index 0 holds the quick translation item; setQuickTranslation updates that index directly.
     */
    private val data: ArrayList<SettingItem> = ArrayList()
    private var adapter: SettingAdapter? = null

    /**
     * The overlay permission screen returns no result code, so the permission itself is checked
     * on return and quick translation is turned on once it is granted.
     */
    private val overlayPermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Settings.canDrawOverlays(this)) {
                setQuickTranslation(true)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.settings)
        // Loaded before the items are built, since quickTranslationDesc reads the loaded flag.
        AppSettings.getInstance().loadConfig(this)
        data.add(
            SettingItem(
                1, getString(R.string.quick_translation), quickTranslationDesc(),
                R.drawable.ic_quick_translation
            )
        )
        data.add(
            SettingItem(
                2, getString(R.string.menu_configure_dict),
                getString(R.string.dictionary_setting_desc), R.drawable.ic_dictionary
            )
        )
        adapter = SettingAdapter(data) { onItemClick(it) }
        binding?.rvSetting?.layoutManager = LinearLayoutManager(this)
        binding?.rvSetting?.adapter = adapter
    }

    private fun onItemClick(pos: Int) {
        // Actions are chosen by id, not by position; id 1 is quick translation and id 2 is the
        // dictionary settings.
        when (data[pos].id) {
            1 -> {
                // on is the state the user asks for, the opposite of the current one.
                val on = !AppSettings.getInstance().isQuickTranslation
                // The overlay draws over other apps, so turning it on without that permission
                // opens the system screen that grants it first.
                if (on && !Settings.canDrawOverlays(this)) {
                    // The package: URI opens the permission page for this app rather than the list
                    // of all apps.
                    overlayPermission.launch(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:$packageName")
                        )
                    )
                } else {
                    // Turning the feature off, or turning it on with permission already granted,
                    // needs no detour.
                    setQuickTranslation(on)
                }
            }
            2 -> startActivity(Intent(applicationContext, DictionarySettingActivity::class.java))
        }
    }

    /**
     * Keeps the choice under QUICKTRANSLATION and starts the clipboard listener, or sends it its
     * stop action.
     */
    private fun setQuickTranslation(on: Boolean) {
        AppSettings.getInstance().isQuickTranslation = on
        // Saved under QUICKTRANSLATION so loadConfig finds the choice on the next start.
        AppSettings.getInstance().saveConfigBoolValue(applicationContext, "QUICKTRANSLATION", on)
        val intent = Intent(applicationContext, ClipboardListener::class.java)
        if (!on) {
            intent.action = "quick.dictionary.com.stop"
        }
        // Both cases go through startService; only the intent's action differs.
        startService(intent)
        // The row text is recomputed from the new flag, and only row 0 is redrawn.
        data[0].desc = quickTranslationDesc()
        adapter?.notifyItemChanged(0)
    }

    private fun quickTranslationDesc(): String = getString(
        if (AppSettings.getInstance().isQuickTranslation) R.string.quick_translation_on
        else R.string.quick_translation_off
    )

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
