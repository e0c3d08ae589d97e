package app.salesforce.chat

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.di5.PresentationComponentProvider
import com.salesforce.android.smi.ui.MessagingInappActivity

/**
 * The chat's destination (action_global_chat_fragment): starts the messaging session of its
 * arguments and, once the view model hands out its UIConfiguration, opens MessagingInappActivity
 * with it. It stays on the back stack while the chat is shown, so that the view model can still
 * send a held initial message, and leaves it when the chat closes.
 */
class SalesForceChatFragment : Fragment() {

    private val args by navArgs<SalesForceChatFragmentArgs>()

    private val viewModel: SalesForceChatViewModel by lazy {
        val component = PresentationComponentProvider.getPresentationComponent()
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                component.salesForceChatViewModel() as T
        })[SalesForceChatViewModel::class.java]
    }

    private val chat = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.uiConfigLiveData.observe(this) { configuration ->
            chat.launch(
                Intent(requireContext(), MessagingInappActivity::class.java)
                    .putExtra("configuration", configuration)
            )
        }
        if (savedInstanceState == null) {
            viewModel.initVM(args.initialMessage, args.messagingSessionType)
        }
    }
}
