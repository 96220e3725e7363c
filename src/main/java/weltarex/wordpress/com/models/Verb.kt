package weltarex.wordpress.com.models

/**
 * The three forms of an irregular verb: base, past simple and past participle.
 */
data class Verb(var v1: String?, var v2: String?, var v3: String?)
