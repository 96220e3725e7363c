/*
 * Reads all stored notifications from the app database on an IO coroutine, then switches to the
 * main thread to show them in a vertical list. Tapping a row sets an OK result and opens
 * PushContentActivity with that notification as the "message" extra. The toolbar's up arrow
 * finishes the screen.
 */
package weltarex.wordpress.com.englishstudy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weltarex.wordpress.com.adapters.NotificationCenterAdapter
import weltarex.wordpress.com.englishstudy.databinding.ActivityNotificationCenterBinding
import weltarex.wordpress.com.models.Notification
import weltarex.wordpress.com.repository.AppDatabase

class NotificationCenterActivity : BaseActivity() {
    private var binding : ActivityNotificationCenterBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationCenterBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupToolbar()
        loadNotifications()
    }
    private fun setupToolbar(){
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.notification))
    }

    private fun loadNotifications() {
        // The query runs on Dispatchers.IO to keep it off the main thread, and the list is passed
        // back on Dispatchers.Main because views may only be changed there; the scope is a new
        // CoroutineScope, not bound to this activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val list = AppDatabase.getInstance(this@NotificationCenterActivity).notificationDao().getAll()
            withContext(Dispatchers.Main){
                showNotifications(list)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun showNotifications(data : List<Notification>?){
        // A null list is shown as an empty one. The click lambda gets a row position and uses it
        // as an index into data, so tapping the third row (index 2) sends data[2].
        val adapter = NotificationCenterAdapter(data ?: emptyList()) { it ->
            setResult(Activity.RESULT_OK)
            val intent = Intent(this, PushContentActivity::class.java)
            intent.putExtra("message", data!![it])
            startActivity(intent)
        }
        binding?.rvNotification?.apply {
            setHasFixedSize(true)
            // With splitting off, touches cannot go to two rows at once, so two rows cannot be
            // tapped at the same time.
            isMotionEventSplittingEnabled = false
            layoutManager = LinearLayoutManager(
                this@NotificationCenterActivity, RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }
    }

}
