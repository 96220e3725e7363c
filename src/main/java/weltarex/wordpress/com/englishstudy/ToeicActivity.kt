package weltarex.wordpress.com.englishstudy

/**
 * The TOEIC lessons: MainActivity sets AppSettings.SubjectId to TOEICID before opening it.
 */
class ToeicActivity : LessonActivity()
