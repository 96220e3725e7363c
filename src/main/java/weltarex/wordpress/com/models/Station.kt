/*
 * Station record with name and url; avatar and country are nullable.
 */
package weltarex.wordpress.com.models

data class Station (var name:String,var url:String,var avatar: String?,var country:String?=null,var id:Int=0){
}
