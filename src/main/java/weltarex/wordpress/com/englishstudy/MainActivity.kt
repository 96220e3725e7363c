/*
 * Builds the app's home screen: a grid of study menus, a dot showing unread notifications, a
 * swipeable carousel of recent news items and a word-of-the-day card. onCreate sets up the view
 * binding, banner ads and the notification permission, and subscribes to two messaging topics if
 * they are not yet registered. It then starts the loads, each of which runs on its own: local
 * database and config work runs in IO coroutines and switches to Main before touching views, while
 * Firestore results arrive through task listeners. A menu tap is routed by the item's id, not its
 * position, after static fields on ConfigSettings are set. The notification screen is opened for a
 * result, so a RESULT_OK return recounts unread notifications.
 */
package weltarex.wordpress.com.englishstudy

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weltarex.wordpress.com.dialogs.ConfirmDialog
import weltarex.wordpress.com.dialogs.InfoDialog
import weltarex.wordpress.com.englishstudy.databinding.ActivityMainBinding
import weltarex.wordpress.com.englishstudy.pronunciation.PronunciationActivity
import weltarex.wordpress.com.kotlin.main.MainMenuAdapter
import weltarex.wordpress.com.kotlin.news_vocas.DetailNewsVocaActivity
import weltarex.wordpress.com.kotlin.news_vocas.NewsVoca
import weltarex.wordpress.com.kotlin.news_vocas.NewsVocaAdapter
import weltarex.wordpress.com.libs.AppSettings
import weltarex.wordpress.com.libs.Utilities
import weltarex.wordpress.com.models.Menu
import weltarex.wordpress.com.repository.AppDatabase
import weltarex.wordpress.com.utils.AppLog
import weltarex.wordpress.com.utils.invisible
import weltarex.wordpress.com.utils.show
import weltarex.wordpress.com.config.AppSettings as ConfigSettings

class MainActivity : BaseActivity() {

    /**
     * Holds the intent built most recently in onItemClick; each branch assigns it just before
     * starting it, so it is never read before it is set.
     */
    private lateinit var activityIntent: Intent
    /**
     * Set in onCreate, and every access goes through safe calls, so a view update is skipped if
     * the binding is null.
     */
    var binding: ActivityMainBinding? = null
    /**
     * Menu entries in display order, and the adapter's click positions index into this list.
     * loadMenu replaces it on an IO thread and then hands off to Main for showMainMenu.
     */
    private var data: ArrayList<Menu> = ArrayList()

    /**
     * Registered while the activity is constructed, as the result API requires. Only RESULT_OK
     * triggers a recount, so a canceled return leaves the indicator as it was.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                showIndicator()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.adView?.let { loadBannerAds(it) }
        requestNotificationPermission()

        // Firebase Notification
        if (!AppSettings.getInstance(this).isWordDayRegister) {
            // The flag is saved only in the success listener, so a failed subscription is tried
            // again on the next launch; the complete listener does nothing.
            FirebaseMessaging.getInstance().subscribeToTopic("wordoftheday")
                .addOnSuccessListener {
                    AppSettings.getInstance(this@MainActivity).setWordDayTopic()
                }.addOnCompleteListener {
                }
        }
        // Firebase Notification
        if (!AppSettings.getInstance(this).isNewsRegister) {
            // The analytics event is logged in the complete listener, which runs on success and on
            // failure alike. It can therefore be logged on every launch until a subscription
            // succeeds and sets the flag.
            FirebaseMessaging.getInstance().subscribeToTopic("2020")
                .addOnSuccessListener {
                    AppSettings.getInstance(this@MainActivity).setNewsTopic()
                }.addOnCompleteListener {
                    val bundle = Bundle()
                    bundle.putString("title", "fcm_2020")
                    FirebaseAnalytics.getInstance(this).logEvent("fcm_topic", bundle)
                }
        }
        // Each of these calls starts asynchronous work, so the sections may fill in any order.
        loadMenu()
        showIndicator()
        setEvent()
        fetchNewsVocas()
        getWordOfDay()
    }

    /**
     * Asks only on API 33 and above, where posting notifications needs runtime consent, and only
     * while it is not granted; request code 1 comes back to onRequestPermissionsResult.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1
                )
            }
        }
    }

    /**
     * Reads the first stored word on IO; if the DAO returns null, the card keeps whatever the
     * layout shows. Errors go to exceptionHandler instead of crashing.
     */
    private fun getWordOfDay() {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val wordDay = AppDatabase.getInstance(applicationContext).wordDayDao().getFirstWord()
            withContext(Dispatchers.Main) {
                wordDay?.let {
                    binding?.tvWord?.text = wordDay.word
                    binding?.tvIPA?.text = wordDay.ipa
                    binding?.tvMeaning?.text = wordDay.meaning
                    binding?.tvExample?.text = wordDay.example
                }
            }

        }
    }

    /**
     * Firestore applies the ordering before the limit whatever the builder order, so this fetches
     * the 10 newest items by createdDate. On failure the error is only logged and the carousel
     * stays untouched.
     */
    private fun fetchNewsVocas() {
        val reference = Firebase.firestore.collection("news")
        val task = reference.limit(10)
            .orderBy("createdDate", Query.Direction.DESCENDING)
            .get()
        task.addOnSuccessListener {
            val list = it.toObjects(NewsVoca::class.java)
            showNewsVoca(list)
        }.addOnFailureListener {
            AppLog.logError(it)
        }
    }

    /**
     * An empty list changes nothing, so the title and carousel are shown only when there is at
     * least one item.
     */
    private fun showNewsVoca(data: List<NewsVoca>) {
        if (data.isNotEmpty()) {
            binding?.newsTitle?.show()
            binding?.rvNews?.show()
            binding?.rvNews?.setHasFixedSize(true)
            binding?.rvNews?.setMotionEventSplittingEnabled(false)
            binding?.rvNews?.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // The click callback gets an adapter position, which indexes the same list to open its
            // detail screen.
            val adapter = NewsVocaAdapter(data, this) {
                DetailNewsVocaActivity.open(this, data[it])
            }
            binding?.rvNews?.adapter = adapter

            // The snap helper stops the horizontal list on one item per swipe. The page indicator
            // gets the same helper so it can follow the snapped position.
            val helper = PagerSnapHelper()
            helper.attachToRecyclerView(binding?.rvNews)
            binding?.rvNews?.let { binding?.newsIndicator?.attachToRecyclerView(it, helper) }
        }

    }

    /**
     * Settings is opened plainly, but the bell goes through startForResult so the unread dot can
     * refresh when the user comes back.
     */
    private fun setEvent() {
        binding?.imvSettings?.setOnClickListener {
            startActivity(Intent(applicationContext, SettingsActivity::class.java))
        }

        binding?.bellPanel?.setOnClickListener {
            val intent = Intent(applicationContext, NotificationCenterActivity::class.java)
            startForResult.launch(intent)
        }
    }

    /**
     * Loads the config on IO before building the list. Ids are not in display order and 14 is
     * absent; for example, id 15 (TOEIC) sits sixth, so onItemClick must branch on id rather than
     * position.
     */
    private fun loadMenu() {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            ConfigSettings.getInstance().loadConfig(this@MainActivity)
            data = arrayListOf()
            data.add(Menu(1, this@MainActivity.getString(R.string.level_a), R.drawable.ic_levela))
            data.add(Menu(2, this@MainActivity.getString(R.string.level_b), R.drawable.ic_levelb))
            data.add(Menu(3, this@MainActivity.getString(R.string.level_c), R.drawable.ic_levelc))
            data.add(Menu(4, this@MainActivity.getString(R.string.toefl), R.drawable.ic_toefl))
            data.add(Menu(5, this@MainActivity.getString(R.string.reading), R.drawable.ic_comprehension))
            data.add(Menu(15, this@MainActivity.getString(R.string.toeic), R.drawable.ic_abc))
            data.add(Menu(6, this@MainActivity.getString(R.string.listening), R.drawable.ic_headphone))
            data.add(Menu(11, this@MainActivity.getString(R.string.quotation), R.drawable.ic_quotation))
            data.add(Menu(8, this@MainActivity.getString(R.string.grammar), R.drawable.ic_grammar))
            data.add(Menu(9, this@MainActivity.getString(R.string.irrverbs), R.drawable.ic_verb))
            data.add(
                Menu(
                    10,
                    this@MainActivity.getString(R.string.dictionary),
                    R.drawable.ic_dictionary
                )
            )
            data.add(Menu(16, this@MainActivity.getString(R.string.enews), R.drawable.ic_news))
            data.add(Menu(7, this@MainActivity.getString(R.string.essay), R.drawable.ic_essay))
            data.add(Menu(12, this@MainActivity.getString(R.string.word_study), R.drawable.ic_word))
            data.add(Menu(13, this@MainActivity.getString(R.string.score), R.drawable.ic_radio))
            data.add(
                Menu(
                    17,
                    this@MainActivity.getString(R.string.pronunciation),
                    R.drawable.ic_pronunciation
                )
            )

            withContext(Dispatchers.Main) {
                showMainMenu()
            }
        }
    }

    /**
     * Only logs the callback, so a denied notification permission changes nothing on this screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        System.out.println("onRequestPermissionsResult")
    }

    /**
     * Builds a new adapter from the current data on each call. With 16 entries and 3 columns, the
     * grid has 6 rows, and the last row holds one item.
     */
    internal fun showMainMenu() {
        binding?.rvMenu?.setHasFixedSize(true)
        binding?.rvMenu?.setMotionEventSplittingEnabled(false)
        binding?.rvMenu?.layoutManager = GridLayoutManager(this, 3)
        val adapter = MainMenuAdapter(data) { onItemClick(it) }
        binding?.rvMenu?.adapter = adapter
    }

    /**
     * SUBJECT and IsMoreVisible are reset on every tap before the id is examined. For example,
     * tapping position 5 reads id 15, sets SubjectId to TOEICID and opens the TOEIC screen. For
     * ids 1 to 3, SubjectId is the menu id itself; an id with no branch does nothing.
     */
    fun onItemClick(pos: Int) {
        ConfigSettings.SUBJECT = data[pos].name
        ConfigSettings.IsMoreVisible = false
        when (data[pos].id) {
            1, 2, 3 -> {
                ConfigSettings.SubjectId = data[pos].id
                activityIntent = Intent(applicationContext, LessonActivity::class.java)
                startActivity(activityIntent)
            }
            // TOEFL reuses the lesson screen but is the only entry that sets IsMoreVisible to true
            // and maps to a separate subject id.
            4 -> {
                ConfigSettings.IsMoreVisible = true
                ConfigSettings.SubjectId = ConfigSettings.TOEFLID
                activityIntent = Intent(applicationContext, LessonActivity::class.java)
                startActivity(activityIntent)
            }
            5 -> {
                activityIntent = Intent(applicationContext, ReadingActivity::class.java)
                startActivity(activityIntent)
            }
            6 -> {
                activityIntent = Intent(applicationContext, ListeningActivity::class.java)
                startActivity(activityIntent)
            }
            7 -> {
                activityIntent = Intent(applicationContext, EssayActivity::class.java)
                startActivity(activityIntent)
            }
            8 -> {
                activityIntent = Intent(applicationContext, GrammarActivity::class.java)
                startActivity(activityIntent)
            }
            9 -> {
                activityIntent = Intent(applicationContext, IrregularVerbActivity::class.java)
                startActivity(activityIntent)
            }
            10 -> {
                activityIntent = Intent(applicationContext, DictionaryActivity::class.java)
                startActivity(activityIntent)
            }
            11 -> {
                activityIntent = Intent(applicationContext, QuotationActivity::class.java)
                startActivity(activityIntent)
            }
            12 -> {
                activityIntent = Intent(applicationContext, WordStudyActivity::class.java)
                startActivity(activityIntent)
            }
            // Radio and news need a connection, so each checks first and shows an info dialog
            // instead of opening the screen when offline.
            13 -> {
                if (Utilities.getInstance().isOnline(applicationContext)) {
                    activityIntent = Intent(applicationContext, RadioActivity::class.java)
                    startActivity(activityIntent)
                } else {
                    val dialog = InfoDialog.newInstance(
                        getString(R.string.app_name),
                        this.getString(R.string.check_network)
                    )
                    dialog.show(supportFragmentManager, null)
                }
            }
            15 -> {
                ConfigSettings.SubjectId = ConfigSettings.TOEICID
                activityIntent = Intent(applicationContext, ToeicActivity::class.java)
                startActivity(activityIntent)
            }
            16 -> {
                if (Utilities.getInstance().isOnline(applicationContext)) {
                    activityIntent = Intent(applicationContext, NewsActivity::class.java)
                    startActivity(activityIntent)
                } else {
                    val dialog = InfoDialog.newInstance(
                        this.getString(R.string.app_name),
                        this.getString(R.string.check_network)
                    )
                    dialog.show(supportFragmentManager, null)
                }
            }
            17 -> {
                startActivity(Intent(this, PronunciationActivity::class.java))
            }
            else -> {
            }
        }
    }

    /**
     * super is deliberately not called, so the back key never closes the screen directly. Only
     * confirming the dialog calls finish, and dismissing it leaves the activity as it is.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        val dialog =
            ConfirmDialog.newInstance(getString(R.string.app_name), getString(R.string.ask_exit_app))
        dialog.listener = (object : ConfirmDialog.ConfirmDialogListener {
            override fun onDismissAction() {}

            override fun onConfirmAction() {
                finish()
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Counts unread notifications on IO. A count above zero shows the dot; zero makes it
     * invisible, which keeps its layout space. Runs in onCreate and after a RESULT_OK return from
     * the notification center.
     */
    private fun showIndicator() {
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val total = AppDatabase.getInstance(this@MainActivity)
                .notificationDao().getTotalUnreadNotification()
            withContext(Dispatchers.Main) {
                if (total > 0) {
                    binding?.indicator?.show()
                } else {
                    binding?.indicator?.invisible()
                }
            }
        }
    }
}
