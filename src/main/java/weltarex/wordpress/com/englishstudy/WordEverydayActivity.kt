package weltarex.wordpress.com.englishstudy

class WordEverydayActivity : BaseActivity()
