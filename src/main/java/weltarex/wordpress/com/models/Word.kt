package weltarex.wordpress.com.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A study word with its meaning; Parcelable so a flashcard page can receive it in its arguments.
 */
@Parcelize
data class Word(var id: Int, var word: String?, var meaning: String?) : Parcelable
