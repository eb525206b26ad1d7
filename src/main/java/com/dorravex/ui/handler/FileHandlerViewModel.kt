/*
 * Downloads a file by URL and publishes what should be shown as a FileDisplayState through a
 * StateFlow that starts in LoadingState. parseFile is the only writer, and the UI collects state.
 */
package com.dorravex.ui.handler

import androidx.lifecycle.ViewModel
import app.files.FileDisplayState
import app.files.FileHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FileHandlerViewModel(
    private val fileRepository: FileHandler
) : ViewModel() {

    private val _state = MutableStateFlow<FileDisplayState>(
        FileDisplayState.LoadingState
    )
    val state: StateFlow<FileDisplayState> = _state

    /**
     * Exceptions from downloadFile are not caught here, so they reach the caller and leave the
     * state unchanged.
     */
    suspend fun parseFile(url: String) {
        val file = fileRepository.downloadFile(url = url)
        if (file.exists()) {
            // The extension is matched case-sensitively. A name with no dot gives "" and
            // "REPORT.PDF" gives "PDF", and both end in UnknownState.
            when (file.name.substringAfterLast('.', "")) {
                "pdf" -> {
                    try {
                        _state.value = FileDisplayState.PDF(
                            pdf = FileHandler.renderPdfPages(file)
                        )
                    } catch (ex: Exception) {
                        _state.value = FileDisplayState.ErrorState
                    }
                }
                else -> {
                    _state.value = FileDisplayState.UnknownState
                }
            }
        } else {
            _state.value = FileDisplayState.ErrorState
        }
    }

}
