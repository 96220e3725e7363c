/*
 * Holds one multiple-choice question with four answer texts, the number of the right answer and
 * the number the user chose.
 */
package weltarex.wordpress.com.models

data class Question(var ques: String? = null,
                    var ans1: String? = null,
                    var ans2: String? = null,
                    var ans3: String? = null,
                    var ans4: String? = null,
                    var rightAns: Int = 0,
                    var userChoose: Int = 0)
