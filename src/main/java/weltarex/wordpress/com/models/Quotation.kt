/*
 * Plain mutable class, so equality compares references rather than field values.
 */
package weltarex.wordpress.com.models

class Quotation(var id:Int,var title:String,var meaning:String,var author:String)
