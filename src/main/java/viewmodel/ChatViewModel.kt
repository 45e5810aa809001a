package viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The live chat panel's data-binding variable (chat_fragment.xml binds no field of it yet). */
class ChatViewModel @Inject constructor() : ViewModel()
