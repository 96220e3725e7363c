package weltarex.wordpress.com.englishstudy

class ToeicActivity : BaseActivity()
