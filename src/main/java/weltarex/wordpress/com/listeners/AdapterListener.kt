/*
 * Declares one callback that hands an implementer the clicked item's position.
 */
package weltarex.wordpress.com.listeners

interface AdapterListener {

    fun onItemClicked(position: Int)
}
