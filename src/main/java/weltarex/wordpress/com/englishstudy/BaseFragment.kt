/*
 * Empty base class that fragments can extend; it adds no behaviour.
 */
package weltarex.wordpress.com.englishstudy

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {
}
