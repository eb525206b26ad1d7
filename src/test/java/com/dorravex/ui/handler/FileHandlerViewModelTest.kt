/*
 * Builds a FileHandlerViewModel on a real FileHandler with a new OkHttpClient and the Robolectric
 * application context. It asks the view model to parse a URL on a stub server, then checks the
 * display state it ends in. The stub server starts with each test instance and is stopped after
 * each test.
 */
package com.dorravex.ui.handler

import androidx.test.core.app.ApplicationProvider
import app.files.FileDisplayState
import app.files.FileHandler
import app.retry.DispatcherProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/** A linked file is downloaded and shown by its type: a PDF's pages, an unknown type, or an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FileHandlerViewModelTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, and
     * stop() shuts it down afterwards.
     */
    private val server = StubServer.start()

    @After
    fun stop() = server.stop()

    private fun stateAfterParsing(path: String): FileDisplayState {
        val viewModel = FileHandlerViewModel(FileHandler(OkHttpClient(), ApplicationProvider.getApplicationContext(), DispatcherProvider()))
        // runBlocking returns only once parseFile has returned, so the state read on the next line
        // is the one that parseFile left.
        runBlocking { viewModel.parseFile(server.baseUrl() + path) }
        return viewModel.state.value
    }

    @Test
    fun aDownloadedFileThatIsNoPdfIsOfUnknownType() {
        // The path is served but is not a PDF.
        assertEquals(FileDisplayState.UnknownState, stateAfterParsing("/pages/terms"))
    }

    @Test
    fun aFileThatCannotBeDownloadedIsAnError() {
        // Nothing is served at this path, so the download itself fails.
        assertEquals(FileDisplayState.ErrorState, stateAfterParsing("/files/missing.pdf"))
    }
}
