package weltarex.wordpress.com.englishstudy

class DetailNewsActivity : BaseActivity()
