/*
 * Shows one word as a card, with the word on a front panel and its meaning on a back panel, and
 * flips between them when tapped. newInstance puts the Word into the arguments bundle. Once the
 * view is inflated, onViewCreated reads the word back in initView and then wires the clicks in
 * setEvent, so the text is set before any listener can run. The speak button passes the word to
 * the host FlashcardActivity.
 */
package weltarex.wordpress.com.kotlin.wordstudy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import weltarex.wordpress.com.anims.FlipAnimation
import weltarex.wordpress.com.englishstudy.FlashcardActivity
import weltarex.wordpress.com.englishstudy.databinding.FragmentFlashcardBinding
import weltarex.wordpress.com.models.Word

class FlashcardFragment : Fragment() {
    private var binding:FragmentFlashcardBinding? = null
    private var word:Word? = null
    private var flipAnimation: FlipAnimation?= null
    companion object{
        private const val KEY = "word"
        /**
         * @param word : this fragment need parameter is a word (Word)
         */
        fun newInstance(word:Word):FlashcardFragment{
            val fragment = FlashcardFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY,word)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFlashcardBinding.inflate(layoutInflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setEvent()
    }
    private fun initView(){
        /** get Parcelable from arguments */
        word = arguments?.getParcelable(KEY)

        binding?.tvWord?.text = word?.word
        binding?.tvMeaning?.text = word?.meaning
    }
    private fun setEvent(){
        binding?.btnSpeak?.setOnClickListener {
            // If any other activity hosts this fragment, a tap on the speak button does nothing.
            if(requireActivity() is FlashcardActivity){
                (requireActivity() as FlashcardActivity).speak(word?.word)
            }
        }
        binding?.frontPanel?.setOnClickListener {
            // Each tap builds a new animation. If the front panel is already GONE, the back is
            // showing, so the animation is reversed to turn the card back to the front.
            flipAnimation = FlipAnimation(binding?.frontPanel,binding?.backPanel)
            if(binding?.frontPanel?.visibility == View.GONE) flipAnimation?.reverse()
            binding?.rootLayout?.startAnimation(flipAnimation)
        }
        binding?.backPanel?.setOnClickListener {
            // This is the same flip as on the front panel, so tapping either face turns the card
            // over.
            flipAnimation = FlipAnimation(binding?.frontPanel,binding?.backPanel)
            if(binding?.frontPanel?.visibility == View.GONE) flipAnimation?.reverse()
            binding?.rootLayout?.startAnimation(flipAnimation)
        }
    }
}
