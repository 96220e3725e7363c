package weltarex.wordpress.com.englishstudy

class LessonActivity : BaseActivity()
