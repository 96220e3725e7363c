package weltarex.wordpress.com.englishstudy

class ReadingActivity : BaseActivity()
