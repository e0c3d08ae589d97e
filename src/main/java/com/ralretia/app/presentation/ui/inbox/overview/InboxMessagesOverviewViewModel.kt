/*
 * Keeps the inbox list for a screen: onMessages maps raw messages to display items with the mapper
 * inside viewModelScope and posts them to messages for observers.
 */
package com.ralretia.app.presentation.ui.inbox.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.DialogType
import app.inbox.mapper.InboxMessagesOverviewDisplayMapper
import inbox2.InboxItem
import inbox3.InboxMessage
import kotlinx.coroutines.launch

class InboxMessagesOverviewViewModel(
    private val displayMapper: InboxMessagesOverviewDisplayMapper
) : ViewModel() {

    private val mutableMessages = MutableLiveData<List<InboxItem>>()
    val messages: LiveData<List<InboxItem>> = mutableMessages

    private val mutableLoading = MutableLiveData<Boolean>()
    private val loading: LiveData<Boolean> = mutableLoading

    private val mutableState = MutableLiveData<DialogType>()
    private val state: LiveData<DialogType> = mutableState

    fun onMessages(message: List<InboxMessage>) {
        viewModelScope.launch {
            val displayMessages = displayMapper.map(message)
            // postValue delivers on the main thread later; when several posts arrive before that,
            // observers get only the last list.
            mutableMessages.postValue(displayMessages)
        }
    }
}
