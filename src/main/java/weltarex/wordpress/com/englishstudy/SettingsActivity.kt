package weltarex.wordpress.com.englishstudy

class SettingsActivity : BaseActivity()
